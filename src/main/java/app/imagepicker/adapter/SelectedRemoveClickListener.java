/*
 * Removes one image from the picker's selection when its close button in the strip is tapped, then
 * refreshes the grid and the selection UI.
 */
package app.imagepicker.adapter;

import android.view.View;

import app.imagepicker.model.ImageItem;

import imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.Iterator;

public class SelectedRemoveClickListener implements View.OnClickListener {
    public final SelectedImageAdapter adapter;
    public final ImageItem image;

    @Override
    public void onClick(View view) {
        SelectedImageAdapter.SelectedRemoveListener listener = adapter.removeListener;
        // Without a removeListener the tap does nothing.
        if (listener != null) {
            ImageAdapter imageAdapter = ((ImagePickerActivity.SelectedRemoveCallback) listener).outer.delegate.imageAdapter;
            Iterator<ImageItem> iterator = imageAdapter.selectedImages.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                // Matched by id, unlike the grid, which matches by path; only the first match is
                // removed.
                if (iterator.next().id == image.id) {
                    iterator.remove();
                    break;
                }
                index++;
            }
            imageAdapter.notifyItemChanged(index);
            // Rebinds every grid cell so each overlay matches the shorter selection;
            // updateSelectionUi then refreshes the strip, buttons and count.
            imageAdapter.notifyDataSetChanged();
            imageAdapter.updateSelectionUi();
        }
    }

    public SelectedRemoveClickListener(SelectedImageAdapter adapter, ImageItem image) {
        this.adapter = adapter;
        this.image = image;
    }
}
