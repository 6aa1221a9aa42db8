package app.imagepicker.model;

import java.io.Serializable;

/**
 * Where the picker saves camera shots: a folder name, or a full path when fullPath is set.
 */
public class ImagePickerMode implements Serializable {
    /**
     * Its fields are final, so every config can share this one instance.
     */
    public static final ImagePickerMode DEFAULT = new ImagePickerMode("Camera", false);

    public final String path;
    public final boolean fullPath;

    public ImagePickerMode(String path, boolean fullPath) {
        this.path = path;
        this.fullPath = fullPath;
    }
}
