package app.files.adapter;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.R;

/**
 * A long press enters selection mode with this row selected. It does nothing if selection mode is
 * already on.
 */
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
            adapter.a_4.b();
            // This cast requires the adapter's listener to be a MainActivity.
            MainActivity activity = (MainActivity) adapter.listener;
            activity.toggleSelectionMode();
            // The activity's main adapter is also switched into selection mode and redrawn.
            PdfListAdapter pdfAdapter = activity.pdfAdapter;
            pdfAdapter.selectionMode = true;
            pdfAdapter.a_4.b();
            MainActivity.selectedCountText.setText(adapter.selectedFiles.size() + " Selected");
            if (adapter.selectedFiles.size() == adapter.files.size()) {
                e.c.a.b.d(adapter.context).k(R.drawable.ic_select).w(MainActivity.selectAllButton);
            } else {
                e.c.a.b.d(adapter.context).k(R.drawable.ic_select_all).w(MainActivity.selectAllButton);
            }
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
