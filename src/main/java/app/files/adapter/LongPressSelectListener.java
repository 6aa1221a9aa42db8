/*
 * Turns on multi-select in the PDF list when a row is long-pressed. The pressed file becomes the
 * first selection and MainActivity switches into selection mode. The static count label and
 * select-all icon are then updated to match. A long press while selection mode is already on does
 * nothing.
 */
package app.files.adapter;

import android.view.View;

import com.bumptech.glide.Glide;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.R;

public class LongPressSelectListener implements View.OnLongClickListener {
    public final int position;
    public final PdfListAdapter adapter;

    public LongPressSelectListener(PdfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!adapter.selectionMode) {
            adapter.selectionMode = true;
            adapter.selectedFiles.add(adapter.files.get(position));
            adapter.notifyDataSetChanged();
            MainActivity activity = (MainActivity) adapter.listener;
            activity.toggleSelectionMode();
            // The activity's fileAdapter is also put in selection mode and redrawn, whether or not
            // it is this same adapter.
            PdfListAdapter pdfAdapter = activity.fileAdapter;
            pdfAdapter.selectionMode = true;
            pdfAdapter.notifyDataSetChanged();
            MainActivity.selectedCountText.setText(adapter.selectedFiles.size() + " Selected");
            // With one file in the list, the first pick already selects them all, so the icon
            // shows the all-selected state.
            if (adapter.selectedFiles.size() == adapter.files.size()) {
                Glide.with(adapter.context).load(R.drawable.ic_select).into(MainActivity.selectAllButton);
            } else {
                Glide.with(adapter.context).load(R.drawable.ic_select_all).into(MainActivity.selectAllButton);
            }
        }
        return false;
    }
}
