/*
 * Provides two static helpers: one reports whether a Wi-Fi or mobile network is connected, and one
 * plays a press animation when a view is touched. UpdateDialogTask uses the animation helper on
 * its update button.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import imagetopdf.pdfconverter.jpgtopdf.R;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArr = conMgr.getAllNetworkInfo();
            // Scans every network the ConnectivityManager reports. Either a connected WIFI or a
            // connected MOBILE entry is enough for a true result.
            for (NetworkInfo networkInfo : networkInfoArr) {
                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                    wifiConnected = true;
                }

                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                    mobileConnected = true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as the lookup throwing, is printed and reported as no network.
            System.err.println(e.toString());
            return false;
        }
        return wifiConnected || mobileConnected ? true : false;
    }

    public static void applyPressAnimation(Context context, View view) {

        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The animation resource is loaded again on each touch event, including move and
                // up events.
                v.startAnimation(AnimationUtils.loadAnimation(context,R.anim.press));

                // Returning false leaves the event unconsumed, so the view's own click listener
                // still fires.
                return false;
            }
        });
    }


}
