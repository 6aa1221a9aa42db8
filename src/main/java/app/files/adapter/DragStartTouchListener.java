/*
 * Starts a RecyclerView drag of an image row as soon as a finger touches its arrange handle,
 * without waiting for a long press. The adapter's selection listener must be a
 * RearrangeImagesActivity, whose ItemTouchHelper runs the drag.
 */
package app.files.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.pdf.convert.ConvertListener;

import imagetopdf.pdfconverter.jpgtopdf.RearrangeImagesActivity;

public class DragStartTouchListener implements View.OnTouchListener {
    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.ImageViewHolder viewHolder;

    public DragStartTouchListener(SelectedImageAdapter adapter, SelectedImageAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        this.viewHolder = vh;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ConvertListener listener = adapter.selection;
            ItemTouchHelper helper = ((RearrangeImagesActivity) listener).dragHelper;
            helper.startDrag(viewHolder);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
