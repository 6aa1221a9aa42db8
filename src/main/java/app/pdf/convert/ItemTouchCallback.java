package app.pdf.convert;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.RearrangeImageAdapter;

import d.i.j.r;
import d.r.c.n;

import imagetopdf.pdfconverter.jpgtopdf.R;

/**
 * Drag and swipe callback for rearranging images; it tracks the move's start and end positions.
 */
public class ItemTouchCallback extends n.d_2 {
    public final ConvertMarker listener;
    public int fromPosition = RecyclerView.NO_POSITION;
    public int toPosition = RecyclerView.NO_POSITION;

    public ItemTouchCallback(ConvertMarker listener) {
        this.listener = listener;
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation instanceof Float) {
                r.I(itemView, (Float) originalElevation);
            }
            itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        }

        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);

        // Only a real move between two different valid positions triggers a full refresh.
        if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION && fromPosition != toPosition) {
            ((RearrangeImageAdapter) listener).mObservable.b();
        }
        fromPosition = RecyclerView.NO_POSITION;
        toPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void f(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // action state 1 is a swipe: fade the item out as it moves sideways
        if (actionState == 1) {
            viewHolder.itemView.setAlpha(1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth());
            viewHolder.itemView.setTranslationX(dX);
        } else {
            View itemView = viewHolder.itemView;

            // The original elevation is saved only once per drag, marked by the tag being null.
            // The dragged item is then lifted 1 above the highest sibling so it draws on top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive) {
                Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
                if (originalElevation == null) {
                    originalElevation = r.m(itemView);

                    float maxElevation = 0f;
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = recyclerView.getChildAt(i);

                        if (child == itemView) {
                            continue;
                        }

                        float elevation = r.m(child);

                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                    r.I(itemView, maxElevation + 1f);
                    itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }

    }
}
