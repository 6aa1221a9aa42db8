/*
 * Handles a tap on a row of the PDF list. In selection mode the tap toggles the row's file in the
 * adapter's selection and updates the select-all icon and the count label on MainActivity.
 * Otherwise it opens the file in a PDF viewer the user picks. The position is fixed when the
 * listener was built, so it must still index the same file in adapter.files.
 */
package app.files.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.R;

import java.io.File;

public class OpenFileClickListener implements View.OnClickListener {
    public final int position;
    public final PdfListAdapter adapter;

    public OpenFileClickListener(PdfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        File file = new File(adapter.files.get(position).getAbsolutePath());

        if (adapter.selectionMode) {
            // contains and remove match by path, since File.equals compares paths, so a second tap
            // on the same row unselects it.
            if (adapter.selectedFiles.contains(adapter.files.get(position))) {
                adapter.selectedFiles.remove(adapter.files.get(position));
            } else {
                adapter.selectedFiles.add(adapter.files.get(position));
            }
            adapter.notifyDataSetChanged();
            // The icon shows the all-selected state only when every file is picked: 3 of 3 loads
            // ic_select, 2 of 3 loads ic_select_all.
            if (adapter.selectedFiles.size() == adapter.files.size()) {
                Glide.with(adapter.context).load(R.drawable.ic_select).into(MainActivity.selectAllButton);
            } else {
                Glide.with(adapter.context).load(R.drawable.ic_select_all).into(MainActivity.selectAllButton);
            }
            MainActivity.selectedCountText.setText(adapter.selectedFiles.size() + " Selected");
        } else {
            String filePath = file.getAbsolutePath();
            File f = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri path;
            if (Build.VERSION.SDK_INT > 23) {
                path = FileProvider.getUriForFile(adapter.context, "imagetopdf.pdfconverter.jpgtopdf.provider", f);
            } else {
                path = Uri.fromFile(f);
            }
            // Setting data and type in one call keeps the MIME type, whereas setData alone would
            // clear it.
            intent.setDataAndType(path, "application/pdf");
            try {
                adapter.context.startActivity(Intent.createChooser(intent, "Open File"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(adapter.context, "No app to read PDF File", Toast.LENGTH_LONG).show();
            }
        }
    }
}
