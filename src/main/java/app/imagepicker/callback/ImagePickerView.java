/*
 * Marker type with no methods, which ImageAdapter receives as its presenter.
 */
package app.imagepicker.callback;

public interface ImagePickerView {
}
