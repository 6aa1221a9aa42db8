/*
 * Fills a folder list in the picker. Each row shows a folder's first image as its thumbnail, its
 * name and its image count, and a tap hands the folder to the FolderSelectListener through
 * FolderClickListener. The public folders list is read on every count and bind, so whoever fills
 * it must call a notify method afterwards. inflater and imageLoader come from BaseRecyclerAdapter.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imagetopdf.pdfconverter.jpgtopdf.R;

import app.imagepicker.base.BaseRecyclerAdapter;
import app.imagepicker.bridge.AdapterConfig;
import app.imagepicker.callback.FolderSelectListener;
import app.imagepicker.model.ImageFolder;
import app.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Read by FolderClickListener when a row is tapped, not when the row is bound.
     */
    public FolderSelectListener listener;

    public List<ImageFolder> folders = new ArrayList<>();

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(inflater.inflate(R.layout.imagepicker_item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderHolder = (FolderViewHolder) holder;
        ImageFolder folder = folders.get(position);
        // Precondition: every folder holds at least one image, since the first one is the
        // thumbnail; an empty images list throws here.
        ImageItem item = folder.images.get(0);
        imageLoader.loadImage(item.path,folderHolder.thumbnail);
        folderHolder.nameView.setText(folder.name);
        int size = folder.images.size();
        // Concatenating with an empty string turns the count into text; passing the int straight
        // to setText would be taken as a string resource id.
        folderHolder.countView.setText(size+"");

        // A new listener on each bind ties the tap to this row's folder, so a recycled row never
        // reports the folder it showed before.
        folderHolder.itemView.setOnClickListener(new FolderClickListener(this,folder));
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView countView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_folder_thumbnail);
            nameView = itemView.findViewById(R.id.text_folder_name);
            countView = itemView.findViewById(R.id.text_photo_count);
        }
    }

    public FolderAdapter(Context c, AdapterConfig config, FolderSelectListener listener) {
        super(c, config);
        this.listener = listener;
    }
}
