/* Stand-in for the Google Mobile Ads SDK (not served here): a native ad loader: S0 sets the native ad listener, c1 the ad listener, b() builds it.
 * An empty or null ad unit id fails through the ad listener; any other id delivers a placeholder native ad. */
package e.d.b.b.f.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import e.d.b.b.a.StandIn;

public class as extends iu {
    public final String adUnitId;
    public d90 nativeListener;
    public aq adListener;

    public as(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void S0(d90 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void c1(aq listener) throws RemoteException {
        this.adListener = listener;
    }

    public hu b() throws RemoteException {
        return new hu(this);
    }

    @Override
    public void a0(ut request) {
        StandIn.post(() -> {
            if (StandIn.refused(adUnitId)) {
                if (adListener != null) {
                    adListener.a.c(StandIn.noAdUnitError());
                }
            } else {
                if (nativeListener != null) {
                    nativeListener.a.a(new PlaceholderAd());
                }
                if (adListener != null) {
                    adListener.a.f();
                }
            }
        });
    }

    static final class PlaceholderAd extends e.d.b.b.a.d0.b {
        public String a() {
            return "Placeholder ad body";
        }

        public String b() {
            return "Install";
        }

        public String c() {
            return "Placeholder ad";
        }

        public a90 d() {
            return new a90(new ColorDrawable(Color.rgb(66, 133, 244)));
        }

        public Object e() {
            return null;
        }

        public Double f() {
            return 4.0;
        }

        public String g() {
            return "Store";
        }
    }
}
