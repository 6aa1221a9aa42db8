/*
 * Plays the bounce animation from R.anim.bounce on the whole row when an image in the
 * selected-images list is long-pressed. Dragging itself is started separately by the arrange
 * handle's touch listener.
 */
package app.files.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import imagetopdf.pdfconverter.jpgtopdf.R;

public class LongPressBounceListener implements View.OnLongClickListener {
    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.ImageViewHolder viewHolder;

    public LongPressBounceListener(SelectedImageAdapter adapter, SelectedImageAdapter.ImageViewHolder vh) {
        this.adapter = adapter;
        this.viewHolder = vh;
    }

    @Override
    public boolean onLongClick(View v) {
        Vibrator vibrator = (Vibrator) adapter.context.getSystemService(Context.VIBRATOR_SERVICE);
        Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce);
        viewHolder.itemView.startAnimation(animation);
        // Returning false leaves the long press unconsumed, so the view may go on to its default
        // long-press handling.
        return false;
    }
}
