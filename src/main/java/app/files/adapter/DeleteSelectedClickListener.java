/*
 * Runs when the user confirms deleting the files picked in the PDF list's selection mode. It
 * leaves selection mode and deletes each selected file from storage. Each deleted file is dropped
 * from the adapter's list and the media scanner is asked to rescan its path. Finally it closes the
 * dialog, clears the selection and hands control back to MainActivity, which must be the adapter's
 * listener or the cast throws.
 */
package app.files.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;

import java.io.File;

public class DeleteSelectedClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final Dialog dialog;

    public DeleteSelectedClickListener(PdfListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        adapter.selectionMode = false;
        for (int i = 0; i < adapter.selectedFiles.size(); i++) {
            File file = adapter.selectedFiles.get(i);
            // Deletion goes through a copy built from the path, while removal uses the original
            // entry; List.remove matches it because File.equals compares paths.
            File files = new File(adapter.selectedFiles.get(i).getPath());
            // A selected file that is already gone from storage is skipped with no message.
            if (files.exists()) {
                if (files.delete()) {
                    adapter.files.remove(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(adapter.selectedFiles.get(i)));
                    adapter.context.sendBroadcast(intent);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(adapter.context, "File Not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
        }
        dialog.dismiss();
        Toast.makeText(adapter.context, "File Delete Successfully", Toast.LENGTH_SHORT).show();
        // Clearing has to wait until after the loop, because the loop reads this list by index.
        adapter.selectedFiles.clear();
        MainActivity activity = (MainActivity) adapter.listener;
        MainActivity.selectedCountText.setText("0 Selected");
        activity.toggleSelectionMode();
    }
}
