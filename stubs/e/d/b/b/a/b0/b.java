/* Stand-in for the Google Mobile Ads SDK (not served here): the interstitial load callback: b(ad) loaded, a(error) failed.
 * A loaded ad reaches b(a) and, unless that is overridden, b(Object), so callbacks written either way get it. */
package e.d.b.b.a.b0;

import e.d.b.b.a.m;

public abstract class b {
    public void b(a ad) {
        b((Object) ad);
    }

    public void b(Object ad) {
    }

    public void a(m error) {
    }
}
