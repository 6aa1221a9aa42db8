/*
 * Shows the picker's image grid and keeps the list of chosen images. Each bind checks the image's
 * path against selectedImages to draw the dimmed overlay and, in multi-select, the round marker.
 * It then attaches an ImageSelectClickListener that changes the selection. updateSelectionUi
 * pushes the selection into ImagePickerActivity: toolbar, the strip of chosen images, export
 * button, done text and count. It does nothing until presenter is set.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import imagetopdf.pdfconverter.jpgtopdf.R;
import imagetopdf.pdfconverter.jpgtopdf.imagepicker.ui.imagepicker.ImagePickerActivity;
import imagetopdf.pdfconverter.jpgtopdf.imagepicker.widget.ImagePickerToolbar;

import app.imagepicker.base.BaseRecyclerAdapter;
import app.imagepicker.bridge.AdapterConfig;
import app.imagepicker.bridge.ImagePickerBridge;
import app.imagepicker.callback.ImagePickerCallbacks;
import app.imagepicker.callback.ImagePickerView;
import app.imagepicker.model.ImageItem;
import app.imagepicker.model.ImagePickerConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter <ImageAdapter.ImageViewHolder>{
    /**
     * Null until set from outside, and while null updateSelectionUi changes nothing; it must be an
     * ImagePickerBridge, because updateSelectionUi casts it.
     */
    public  ImagePickerView presenter;
    public   ImagePickerCallbacks callbacks;
    public ImagePickerConfig config;

    public List<ImageItem> images = new ArrayList<>();
    /**
     * Matched by path in onBindViewHolder, so two items with equal paths count as the same image.
     */
    public List<ImageItem> selectedImages = new ArrayList<>();

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.imagepicker_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageItem image = images.get(position);
        boolean selected = false;
        // Linear scan, so each bind costs one comparison per chosen image.
        for (ImageItem item : selectedImages) {
            if (item.path.equals(image.path)) {
                selected = true;
                break;
            }
        }



        imageLoader.loadImage(image.path,holder.thumbnail);

        String path = image.path;
        // Takes everything after the last dot, e.g. "/dcim/a.GIF" gives "GIF", which the
        // case-insensitive check below accepts; a path with no dot yields the whole path.
        String ext = path.substring(path.lastIndexOf(".") + 1, image.path.length());
        holder.gifIndicator.setVisibility(ext.equalsIgnoreCase("gif") ? View.VISIBLE : View.GONE);
        // Selected cells are dimmed to half opacity; the alpha is set in both cases, so a recycled
        // cell drops an old overlay.
        holder.alphaOverlay.setAlpha(selected ? 0.5f : 0.0f);

        // The foreground and round marker are touched only in multi-select; in single-select they
        // stay as the layout inflates them.
        if (config.multiSelect) {
            Drawable foreground = selected ? ContextCompat.getDrawable(context, R.drawable.round_select_image) : null;
            holder.frame.setForeground(foreground);
        }

        if(config.multiSelect)
            if (selected)
                holder.selectedBackground.setVisibility(View.VISIBLE);
            else holder.selectedBackground.setVisibility(View.GONE);




// The current selected state goes in as the listener's silent flag, so in multi-select a tap on a
// chosen image removes it instead of adding it again.
holder.itemView.setOnClickListener(new ImageSelectClickListener(this,holder,selected,image,position));
    }
    /**
     * config goes to BaseRecyclerAdapter and config2 becomes this adapter's picker config. The
     * given selection is copied into this adapter's own list, so later taps do not change the
     * caller's list.
     */
    public ImageAdapter(Context c, AdapterConfig config, List < ImageItem > selectedImages, ImagePickerCallbacks callback , ImagePickerConfig config2 ) {
        super(c, config);
        this.callbacks=callback;
        this.config=config2;
        if (selectedImages != null && !selectedImages.isEmpty()) {
            Log.e("SelectedImage", "addSelectedImage: "+ this.selectedImages.size());
            this.selectedImages.addAll(selectedImages);
        }
    }


    public final void updateSelectionUi() {
        ImagePickerView selectionView = presenter;
        if (selectionView != null) {
            List<ImageItem> selected = this.selectedImages;
            ImagePickerBridge bridge = (ImagePickerBridge) selectionView;
            // The toolbar is refreshed on every change, in both modes.
            bridge.activity.updateToolbar();
            // In single-select the first chosen image ends the picking at once.
            if (!bridge.activity.config.multiSelect && !selected.isEmpty()) {
                bridge.activity.finishPicking();
            }
            ImagePickerActivity activity = bridge.activity;
            // The activity and the strip adapter get this list itself, not a copy, so after a
            // notify they show the current selection.
            activity.selectedImages = selected;
            if (activity.config.multiSelect) {
                SelectedImageAdapter selectedAdapter = activity.selectedImageAdapter;
                selectedAdapter.images = selected;
                selectedAdapter.notifyDataSetChanged();
                // Scrolls the strip to the image chosen last, which sits at the end because taps
                // append.
                bridge.activity.selectedRecyclerView.scrollToPosition(selected.size() - 1);
                List<ImageItem> activitySelected;
                TextView doneText;
                Resources resources;
                int colorRes;
                // With at least one chosen image, the export button and done text become active
                // and red. With none, they turn gray and inactive, and the export button is
                // hidden.
                if (bridge.activity.selectedImages.size() != 0 && (activitySelected = bridge.activity.selectedImages) != null && activitySelected.size() >= 0) {
                    bridge.activity.exportButton.setClickable(true);
                    ImagePickerActivity pickerActivity = bridge.activity;
                    pickerActivity.exportButton.setBackground(pickerActivity.getResources().getDrawable(R.drawable.round_corner_export_red));
                    bridge.activity.exportButton.setVisibility(View.VISIBLE);
                    ImagePickerToolbar.doneText.setClickable(true);
                    doneText = ImagePickerToolbar.doneText;
                    resources = bridge.activity.getResources();
                    colorRes = R.color.red;
                } else {
                    bridge.activity.exportButton.setClickable(false);
                    ImagePickerActivity pickerActivity = bridge.activity;
                    pickerActivity.exportButton.setBackground(pickerActivity.getResources().getDrawable(R.drawable.round_corner_export_gray));
                    bridge.activity.exportButton.setVisibility(View.GONE);
                    ImagePickerToolbar.doneText.setClickable(false);
                    doneText = ImagePickerToolbar.doneText;
                    resources = bridge.activity.getResources();
                    colorRes = R.color.gray;
                }
                doneText.setTextColor(resources.getColor(colorRes));
                // e.g. three chosen images show "3 Selected".
                ImagePickerActivity.selectedCountText.setText(String.valueOf(bridge.activity.selectedImages.size()) + " Selected");
            }
        }

    }
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frame;
        public ImageView thumbnail;
        public ImageView selectedBackground;
        public View alphaOverlay;
        public View gifIndicator;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a FrameLayout or this cast throws; onBindViewHolder
            // draws the selection foreground on it.
            frame = (FrameLayout)itemView;
            thumbnail = itemView.findViewById(R.id.image_thumbnail);
            selectedBackground = itemView.findViewById(R.id.bg_round);
            ImageView selectedCountBg = itemView.findViewById(R.id.bg_round_count);
            alphaOverlay = itemView.findViewById(R.id.view_alpha);
            gifIndicator = itemView.findViewById(R.id.gif_indicator);
        }
    }
}
