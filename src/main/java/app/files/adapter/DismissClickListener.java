/*
 * Closes the given dialog on tap, as a cancel button; the adapter passed to the constructor is not
 * kept.
 */
package app.files.adapter;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(PdfListAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
