/*
 * Carries one media-store image, its id and path, between screens: parcelled into result intents
 * or serialised inside ImagePickerConfig.
 */
package app.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One image of the device's media store: its id and file path.
 */
public class ImageItem implements Parcelable, Serializable {
    public long id;
    public String path;

    public ImageItem(long id, String path) {
        this.id = id;
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel, which reads the long and then the string.
        // Changing only one side corrupts every item that is read back.
        dest.writeLong(id);
        dest.writeString(path);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source.readLong(), source.readString());
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
