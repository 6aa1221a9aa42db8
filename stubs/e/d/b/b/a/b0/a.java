/* Stand-in for the Google Mobile Ads SDK (not served here): an interstitial ad. There is no full-screen ad here: d(activity) reports it shown, then dismissed at once. */
package e.d.b.b.a.b0;

import android.app.Activity;
import android.content.Context;

import e.d.b.b.a.StandIn;
import e.d.b.b.a.f_2;
import e.d.b.b.a.l_2;

public class a {
    public l_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, b callback) {
        StandIn.post(() -> {
            if (StandIn.refused(adUnitId)) {
                callback.a(StandIn.noAdUnitError());
            } else {
                callback.b(new a());
            }
        });
    }

    public void b(l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.d();
            callback.a();
        }
    }
}
