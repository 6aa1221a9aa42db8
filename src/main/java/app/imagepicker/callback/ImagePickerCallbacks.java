/*
 * Marker type with no methods, implemented by PickerCallbacks for the image adapter.
 */
package app.imagepicker.callback;

public interface ImagePickerCallbacks {
}
