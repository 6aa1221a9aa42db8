/*
 * Reports a tap on an image row's edit button. It reads the path at the position fixed at bind
 * time, makes the path absolute and passes both to the adapter's OnItemActionListener.
 */
package app.files.adapter;

import android.view.View;

import java.io.File;

public class SelectedImageClickListener implements View.OnClickListener {
    public final int position;
    public final SelectedImageAdapter adapter;

    public SelectedImageClickListener(SelectedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String path = adapter.images.get(position);
        String absolutePath = new File(path).getAbsolutePath();
        adapter.listener.onItemAction(absolutePath, position);
    }
}
