package app.imagepicker.bridge;

import app.imagepicker.callback.ImagePickerView;

import imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity;

/**
 * The picker screen as its image adapter sees it.
 */
public class ImagePickerBridge implements ImagePickerView {
    /**
     * Adds no behaviour of its own. It gives the image adapter a handle on the activity.
     */
    public final ImagePickerActivity activity;

    public ImagePickerBridge(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
