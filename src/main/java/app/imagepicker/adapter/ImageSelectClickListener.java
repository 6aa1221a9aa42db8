package app.imagepicker.adapter;

import android.view.View;
import android.widget.Toast;

import app.imagepicker.bridge.ImagePickerDelegate;
import app.imagepicker.callback.ImagePickerCallbacks;
import app.imagepicker.model.ImageItem;
import app.imagepicker.model.ImagePickerConfig;

import imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity;

/**
 * Handles a tap on a picker image. In multi-select a selected image is deselected, and at the
 * limit it only warns; in single-select it clears the previous choice. Otherwise it then adds the
 * image.
 */
public class ImageSelectClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final ImageAdapter.ImageViewHolder viewHolder;
    public final int position;
    public final boolean silent;
    public final ImageItem image;

    @Override
    public void onClick(View view) {
        ImagePickerCallbacks callbacks = adapter.callbacks;
        viewHolder.getAdapterPosition();
        // Despite the name, silent holds whether the image was already selected at bind time; the
        // toast shows only when it was not.
        boolean silent = this.silent;
        ImagePickerDelegate delegate = ((ImagePickerActivity.PickerCallbacks) callbacks).outer.delegate;
        if (delegate.config.multiSelect) {
            // A tap on a selected image deselects it, matched by path as in the adapter's bind.
            if (silent) {
                for (int i = adapter.selectedImages.size() - 1; i >= 0; i--) {
                    if (adapter.selectedImages.get(i).path.equals(image.path)) {
                        adapter.selectedImages.remove(i);
                    }
                }
                adapter.notifyItemRangeChanged(position, 1);
                adapter.updateSelectionUi();
                return;
            }
            int size = delegate.imageAdapter.selectedImages.size();
            ImagePickerConfig config = delegate.config;
            int maxSize = config.maxSize;
            // At the limit the image is not added; only the message shows.
            if (size >= maxSize) {
                String message = String.format(config.limitMessage, Integer.valueOf(maxSize));
                Toast.makeText(delegate.context, message, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (delegate.imageAdapter.getItemCount() > 0) {
            // single selection: drop the previous choice first
            ImageAdapter imageAdapter = delegate.imageAdapter;
            imageAdapter.selectedImages.clear();
            imageAdapter.notifyDataSetChanged();
            imageAdapter.updateSelectionUi();
        }
        adapter.selectedImages.add(image);
        adapter.notifyItemRangeChanged(position, 1);
        adapter.updateSelectionUi();
    }

    public ImageSelectClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder viewHolder, boolean silent, ImageItem image, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.silent = silent;
        this.image = image;
        this.position = position;
    }
}
