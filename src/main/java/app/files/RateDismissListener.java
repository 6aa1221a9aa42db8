package app.files;

import android.content.DialogInterface;

/**
 * Stops the rate dialog's pending star animation once it closes.
 */
public class RateDismissListener implements DialogInterface.OnDismissListener {
    public final CustomRateDialog rateDialog;

    public RateDismissListener(CustomRateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing null drops every pending message, so no star animates on a closed dialog.
        rateDialog.handler.removeCallbacksAndMessages(null);
    }
}
