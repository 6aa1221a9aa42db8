/*
 * Declares no methods; ImageToPdfTask casts its host to RearrangeImagesActivity.
 */
package app.pdf.convert;

public interface ConvertHost {
}
