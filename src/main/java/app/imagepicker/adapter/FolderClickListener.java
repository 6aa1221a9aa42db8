/*
 * Forwards a tap on a folder row, with the folder bound to that row, to its adapter's
 * FolderSelectListener, which is read at the moment of the tap.
 */
package app.imagepicker.adapter;

import android.view.View;

import app.imagepicker.model.ImageFolder;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final ImageFolder folder;

    @Override
    public void onClick(View v) {
        adapter.listener.onFolderSelected(folder);
    }

    public FolderClickListener(FolderAdapter adapter, ImageFolder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }
}
