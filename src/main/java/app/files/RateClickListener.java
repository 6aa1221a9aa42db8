package app.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
        AppPreferences.sharedPreferences.edit().putInt("rate", 1).apply();
        dialog.dismiss();
        if (rateDialog.rating >= 4) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY; without a store app nothing opens.
            if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() >= 1) {
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
        }
    }
}
