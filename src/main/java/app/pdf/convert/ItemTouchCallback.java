/*
 * Lets the user reorder images by dragging them in a grid. onMove moves the item inside the
 * adapter's images list at each step, and onChildDraw lifts the dragged cell above its neighbours
 * and makes it follow the finger. clearView puts the cell back and refreshes the whole list once
 * if the drag changed its place. fromPosition and toPosition hold the state of one drag and are
 * reset when it ends.
 */
package app.pdf.convert;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.files.adapter.SelectedImageAdapter;

import imagetopdf.pdfconverter.jpgtopdf.R;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Must be an app.files.adapter.SelectedImageAdapter, because onMove and clearView cast it.
     */
    public final ConvertMarker listener;
    public int fromPosition = RecyclerView.NO_POSITION;
    public int toPosition = RecyclerView.NO_POSITION;

    public ItemTouchCallback(ConvertMarker listener) {
        this.listener = listener;
    }

    /**
     * Images move in all four directions of the grid; there is no swipe.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Moves the image inside the adapter's list, which is the list the PDF is made from. The first
     * position of the drag and its latest target are kept for clearView.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (fromPosition == RecyclerView.NO_POSITION) {
            fromPosition = from;
        }
        toPosition = to;
        SelectedImageAdapter adapter = (SelectedImageAdapter) listener;
        // Removing and then inserting keeps the others in order, e.g. [A, B, C] from 0 to 2 gives
        // [B, C, A].
        adapter.images.add(to, adapter.images.remove(from));
        adapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking from the
        // new place.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The tag id is the one ItemTouchHelper itself uses; onChildDraw stored the elevation
            // from before the drag there.
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation instanceof Float) {
                ViewCompat.setElevation(itemView, (Float) originalElevation);
            }
            // Clearing the tag lets the next drag save a fresh elevation.
            itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        }

        // Undoes the translation that onChildDraw set, since overriding that method leaves the
        // reset to this code.
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);

        // A full refresh after a drag that ended elsewhere rebinds every cell with its new
        // position; a drag that returned to its start refreshes nothing.
        if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION && fromPosition != toPosition) {
            ((SelectedImageAdapter) listener).notifyDataSetChanged();
        }
        fromPosition = RecyclerView.NO_POSITION;
        toPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // action state 1 is a swipe: fade the item out as it moves sideways
        if (actionState == 1) {
            viewHolder.itemView.setAlpha(1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth());
            viewHolder.itemView.setTranslationX(dX);
        } else {
            View itemView = viewHolder.itemView;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive) {
                Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
                // The lift is computed once per drag; later frames find the saved tag and skip it.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(itemView);

                    float maxElevation = 0f;
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = recyclerView.getChildAt(i);

                        if (child == itemView) {
                            continue;
                        }

                        float elevation = ViewCompat.getElevation(child);

                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                    // One above the highest other cell, e.g. neighbours at 0 and 4 give 5, so the
                    // dragged image draws over all of them.
                    ViewCompat.setElevation(itemView, maxElevation + 1f);
                    itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            // Moves the cell with the finger; dX and dY are offsets from its place in the layout.
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
        }

    }
}
