package app.files.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import app.pdf.convert.ConvertListener;

import d.r.c.n;

import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;

/**
 * Starts a drag on the row as soon as its arrange handle is pressed, so the user does not have to
 * long-press first.
 */
public class DragStartTouchListener implements View.OnTouchListener {
    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.ImageViewHolder viewHolder;

    public DragStartTouchListener(SelectedImageAdapter adapter, SelectedImageAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        this.viewHolder = vh;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press starts a drag. Move and up events are ignored here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ConvertListener listener = adapter.selection;
            // This cast requires the adapter's selection listener to be a RearrangeImagesActivity.
            n helper = ((RearrangeImagesActivity) listener).dragHelper;
            int flags = helper.m.d(helper.r_2, viewHolder);
            // the drag direction flags sit in the third byte of the movement flags
            if (!((16711680 & flags) != 0)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (!(viewHolder.itemView.getParent() == helper.r_2)) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                // Any existing tracker is recycled before a new one is obtained, so the old one is
                // not leaked.
                VelocityTracker velocityTracker = helper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                helper.t = VelocityTracker.obtain();
                // The accumulated drag offsets are reset so the new drag starts from zero.
                helper.i = 0.0f;
                helper.h = 0.0f;
                // The argument 2 is passed as the action state for the drag.
                helper.r(viewHolder, 2);
            }
        }
        // Returning false leaves the event for other listeners.
        return false;
    }
}
