/*
 * Declares no methods, so implementing it adds no behavior.
 */
package app.pdf.convert;

public interface ConvertListener {
}
