/* Stand-in for the Google Mobile Ads SDK (not served here): its log helpers. */
package e.d.b.b.a.y;

import android.util.Log;

public class a {
    public static void E2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void w2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
