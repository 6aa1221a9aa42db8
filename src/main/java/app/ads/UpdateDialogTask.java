/*
 * Builds and shows the app-update dialog as a Runnable, so it can be posted to run later. It puts
 * the given message into the dialog text, and wires the update button to a press animation and to
 * an UpdateClickListener with the same url.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.R;

public final class UpdateDialogTask implements Runnable {

    public final Activity activity;
    public final String message;
    public final String updateUrl;

    public UpdateDialogTask(Activity activity, String message, String updateUrl) {
        this.activity = activity;
        this.message = message;
        this.updateUrl = updateUrl;
    }

    public void run() {

        Activity activity = this.activity;
        String message = this.message;
        String updateUrl= this.updateUrl;


        // Skips the dialog if the activity is finishing, because a dialog shown on a closing
        // activity can fail to attach to a window.
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.updateapp_dialog);
            // Back and outside taps cannot close it, so the update button is the only way to
            // dismiss it.
            dialog.setCancelable(false);
            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            TextView txtMessage = dialog.findViewById(R.id.txtDescription);
            txtMessage.setText(message);
            NetworkUtils.applyPressAnimation(activity, dialog.findViewById(R.id.btnupdate));
            dialog.findViewById(R.id.btnupdate).setOnClickListener(new UpdateClickListener(dialog, updateUrl, activity));
            dialog.show();
        }
    }
}
