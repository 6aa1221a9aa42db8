/*
 * Handles the update button in the update dialog: it closes the dialog, then opens either the
 * app's store page or a web address, depending on the url it was given.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UpdateClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final String url;
    public final Activity activity;

    public UpdateClickListener(Dialog dialog, String url, Activity activity) {
        this.dialog = dialog;
        this.url = url;
        this.activity = activity;
    }

    public void onClick(View it) {

        dialog.dismiss();


        String updateUrl = this.url;
        // A url equal to this app's package name is treated as a request to open its store listing
        // through the market scheme.
        if (updateUrl.equals(this.activity.getPackageName())) {
            Intent intent = new Intent("android.intent.action.VIEW");

            intent.setData(Uri.parse("market://details?id=" + updateUrl));
            // Starts the store intent only if at least one activity can handle it; otherwise the
            // click closes the dialog and does nothing else.
            if (this.activity.getPackageManager().queryIntentActivities(intent, 65536).size() >= 1) {
                activity.startActivity(intent);
            }

        } else {

            Uri uri = Uri.parse(updateUrl);
            if (!updateUrl.startsWith("http://") && !updateUrl.startsWith("https://")) {
                uri = Uri.parse("http://" + updateUrl);
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.activity.startActivity(intent);
        }
    }
}
