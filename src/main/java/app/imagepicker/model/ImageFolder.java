package app.imagepicker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the media store: its name and its images.
 */
public class ImageFolder {
    public final String name;
    /**
     * The field is final but the list is mutable: loadFolders and the merged all-images folder add
     * to it.
     */
    public final List<ImageItem> images = new ArrayList<>();

    public ImageFolder(String name) {
        this.name = name;
    }
}
