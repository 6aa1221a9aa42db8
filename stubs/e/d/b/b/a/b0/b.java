/* Stand-in for the Google Mobile Ads SDK (not served here): the interstitial load callback: b(ad) loaded, a(error) failed. */
package e.d.b.b.a.b0;

import e.d.b.b.a.m;

public abstract class b {
    public void b(a ad) {
    }

    public void a(m error) {
    }
}
