package app.imagepicker.bridge;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * What the picker's adapters share: how a thumbnail is loaded.
 */
public class AdapterConfig {
    /**
     * Glide ties the request to the image view's context and its lifecycle.
     */
    public void loadImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).asDrawable().load(path).into(imageView);
    }
}
