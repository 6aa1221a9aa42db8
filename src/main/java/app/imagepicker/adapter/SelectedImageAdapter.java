/*
 * Shows the strip of chosen images, each with a close button that removes its image through
 * SelectedRemoveClickListener. ImageAdapter.updateSelectionUi assigns the images list, and it must
 * be set before the RecyclerView asks for a count.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import imagetopdf.pdfconverter.jpgtopdf.R;

import app.imagepicker.model.ImageItem;

import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {


    /**
     * Declares no methods; SelectedRemoveClickListener casts it to
     * ImagePickerActivity.SelectedRemoveCallback to reach the picker's image adapter.
     */
    public interface SelectedRemoveListener {
    }

    public Context context;
    public SelectedRemoveListener removeListener;
    public List<ImageItem> images;

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(LayoutInflater.from(context).inflate(R.layout.image_picker_item_image_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {
        final ImageItem image = images.get(position);
        RequestManager requestManager = Glide.with(context);
        // Glide loads by file path and clears any earlier request on a recycled thumbnail view.
        requestManager.asDrawable().load(image.path).into(holder.thumbnail);
        // The close listener is bound to this image rather than its position, so it still removes
        // the right one after the list shifts.
        holder.closeButton.setOnClickListener(new SelectedRemoveClickListener(this, image));
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView closeButton;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            closeButton = itemView.findViewById(R.id.iv_close);
        }
    }

    public SelectedImageAdapter(Context c, List<ImageItem> images, SelectedRemoveListener removeListener) {
        this.context = c;
        this.images = images;
        this.removeListener = removeListener;
    }
}
