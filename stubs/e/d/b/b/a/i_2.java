/* Stand-in for the Google Mobile Ads SDK (not served here): the banner view. A banner that loaded is an empty view. */
package e.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public g_2 adSize;
    public String adUnitId;
    public c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * Throws here if no listener was set; the SDK loads without one.
     */
    public void b(f_2 request) {
        StandIn.post(() -> {
            if (StandIn.refused(adUnitId)) {
                listener.c(StandIn.noAdUnitError());
            } else {
                listener.f();
            }
        });
    }
}
