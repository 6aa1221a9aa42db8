/*
 * Declares no methods; ItemTouchCallback casts its listener to a SelectedImageAdapter.
 */
package app.pdf.convert;

public interface ConvertMarker {
}
