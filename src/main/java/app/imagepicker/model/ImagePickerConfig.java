/*
 * Settings the picker reads once in onCreate from the serialised extra. A null colour string
 * leaves that part of the screen in its layout colour. Titles are set as given, even when null.
 */
package app.imagepicker.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the callers ask of ImagePickerActivity, passed as the "ImagePickerConfig" extra. Colours
 * are "#RRGGBB" or "#AARRGGBB" strings.
 */
public class ImagePickerConfig implements Serializable {
    public boolean cameraOnly;
    public boolean multiSelect;
    public boolean folderMode;
    public boolean showCamera;
    public boolean showFolderMenu;
    public boolean alwaysShowDoneButton;
    public boolean keepScreenOn;
    public int maxSize = Integer.MAX_VALUE;
    public int requestCode;
    public String doneTitle;
    public String folderTitle;
    public String imageTitle;
    public String limitMessage;
    public ImagePickerMode savePath = ImagePickerMode.DEFAULT;
    /**
     * Starts empty rather than null, so the image adapter always gets a list even when the caller
     * preselects nothing.
     */
    public ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public String toolbarColor;
    public String statusBarColor;
    public String toolbarTextColor;
    public String toolbarIconColor;
    public String accentColor;
    public String backgroundColor;
}
