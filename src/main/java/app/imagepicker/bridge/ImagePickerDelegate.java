package app.imagepicker.bridge;

import android.content.Context;

import app.imagepicker.adapter.ImageAdapter;
import app.imagepicker.model.ImagePickerConfig;

/**
 * What the image clicks need of the picker: its config, its image adapter and its context.
 */
public class ImagePickerDelegate {
    public final Context context;
    public final ImagePickerConfig config;
    /**
     * Not final: ImagePickerActivity assigns it after building the adapter, so it is null until
     * then.
     */
    public ImageAdapter imageAdapter;

    public ImagePickerDelegate(Context context, ImagePickerConfig config) {
        this.context = context;
        this.config = config;
    }
}
