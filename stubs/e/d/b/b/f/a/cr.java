/* Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader builder for one ad unit. */
package e.d.b.b.f.a;

import android.content.Context;

public class cr {
    public final String adUnitId;

    public cr(Object client, Context context, String adUnitId, x50 adapters) {
        this.adUnitId = adUnitId;
    }

    public as d(Context context, boolean remote) {
        return new as(adUnitId);
    }
}
