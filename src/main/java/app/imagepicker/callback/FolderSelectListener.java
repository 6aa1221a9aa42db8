/*
 * Reports a tapped album, and ImagePickerActivity answers by showing that album's images.
 */
package app.imagepicker.callback;

import app.imagepicker.model.ImageFolder;

public interface FolderSelectListener {
    void onFolderSelected(ImageFolder folder);
}
