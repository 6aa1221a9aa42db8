/*
 * Base class for the picker's RecyclerView adapters. It keeps the context, a LayoutInflater
 * created once from that context for item views, and the AdapterConfig whose loadImage draws
 * thumbnails.
 */
package app.imagepicker.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.bridge.AdapterConfig;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Context context;
    public final LayoutInflater inflater;
    public final AdapterConfig imageLoader;

    public BaseRecyclerAdapter(Context context, AdapterConfig config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = config;
    }
}
