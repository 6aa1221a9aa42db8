package app.files;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads.UpdateClickListener;
import app.prefs.AppPreferences;

/**
 * The rate button: remembers that the user rated, so the dialog is not shown again, and opens the
 * app's store page for a rating of four or five stars.
 */
public class RateClickListener implements View.OnClickListener {
    public final CustomRateDialog rateDialog;
    public final Dialog dialog;
    public final Activity activity;

    public RateClickListener(CustomRateDialog rateDialog, Dialog dialog, Activity activity) {
        this.rateDialog = rateDialog;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is stored before either branch, so low ratings also count as rated. apply()
        // changes the in-memory value at once.
        AppPreferences.sharedPreferences.edit().putInt("rate", 1).apply();
        // Ratings of four and five go to the store page. Lower ones get only a toast.
        if (rateDialog.rating >= 4) {
            // closes the dialog and opens the store page, as the update dialog does
            new UpdateClickListener(dialog, activity.getPackageName(), activity).onClick(view);
        } else {
            dialog.dismiss();
            Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
        }
    }
}
