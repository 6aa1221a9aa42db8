package app.files;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.NetworkUtils;

import imagetopdf.pdfconverter.jpgtopdf.MainActivity;

/**
 * The no-internet dialog's retry: closes the dialog and, after a short delay, shows it again
 * while the network is still down.
 */
public class DismissDelayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final Context context;

    public DismissDelayClickListener(MainActivity activity, Dialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the check, so a repeated dialog comes from the delayed
        // check.
        dialog.dismiss();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 500 ms after the tap on the main looper. If the network is back by
                // then, nothing more is shown.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    activity.showNoInternetDialog(context);
                }
            }
        }, 500);
    }
}
