/* Stand-in for the Google Mobile Ads SDK (not served here): what the stand-in ads share. An empty or null ad unit id is refused, as the real SDK does;
 * any other id loads a placeholder ad. Results arrive on the main thread. */
package e.d.b.b.a;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    public static boolean refused(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty();
    }

    public static m noAdUnitError() {
        return new m(1, "Invalid request: the ad unit id is empty");
    }

    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
