/*
 * Shows the images picked for conversion as a reorderable list of thumbnails. Each row loads its
 * image file with Glide and wires three controls. The arrange handle starts a drag, a long press
 * bounces the row, and the edit button reports the image's absolute path and position to the
 * OnItemActionListener. The remove button deletes a row from the path list but never the last one.
 * The list passed in is kept rather than copied, so removals here change the caller's list too.
 */
package app.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.pdf.convert.ConvertListener;
import app.pdf.convert.ConvertMarker;

import imagetopdf.pdfconverter.jpgtopdf.R;

import java.io.File;
import java.util.ArrayList;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ImageViewHolder> implements ConvertMarker {

    public Context context;
    /**
     * Paths of the images, one per row, in display order.
     */
    public ArrayList<String> images;
    /**
     * Must be a RearrangeImagesActivity for dragging to work, since DragStartTouchListener casts
     * it.
     */
    public ConvertListener selection;
    public OnItemActionListener listener;

    public SelectedImageAdapter(Context context, ArrayList<String> images, OnItemActionListener listener, ConvertListener selection) {
        this.context = context;
        this.images = images;
        this.selection = selection;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_image_layout, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // An error while binding one row, such as an index past the end, is printed and leaves
        // that row partly bound instead of crashing the list.
        try {
            Glide.with(context).asDrawable().load(new File(images.get(position))).into(holder.imageView);

            holder.arrangeButton.setOnTouchListener(new DragStartTouchListener(this, holder));
            holder.itemView.setOnLongClickListener(new LongPressBounceListener(this, holder));

            new File(images.get(position));
            // The edit listener keeps the position of this bind; rows shifted by a removal get a
            // fresh listener when they are rebound.
            holder.editButton.setOnClickListener(new SelectedImageClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws one row, as after its image was replaced by a crop.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Receives the absolute path and list position of the image whose edit button was tapped.
     */
    public interface OnItemActionListener {
        void onItemAction(String path, int position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, removeButton, editButton, arrangeButton;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.selectedimage);
            removeButton = itemView.findViewById(R.id.image_cross);
            editButton = itemView.findViewById(R.id.image_edit);
            arrangeButton = itemView.findViewById(R.id.image_arrange);

            // Attached once when the holder is created, so one listener serves whatever row the
            // holder is later rebound to.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal is refused while only one image is left: with 2 images a tap removes
                    // one, with 1 it shows the toast.
                    if (images.size() > 1) {
                        // The holder's current position is read at click time, so it stays correct
                        // after earlier removals. A second tap while the row is being removed has
                        // no position and is ignored.
                        int position = ImageViewHolder.this.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        images.remove(position);
                        SelectedImageAdapter.this.notifyItemRangeRemoved(position, 1);
                        // Rebinding from the removed slot onward gives the shifted rows new
                        // positions for their edit listeners.
                        SelectedImageAdapter.this.notifyItemRangeChanged(position, SelectedImageAdapter.this.getItemCount());
                    } else {
                        Toast.makeText(context, "You need to have at least one image.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
