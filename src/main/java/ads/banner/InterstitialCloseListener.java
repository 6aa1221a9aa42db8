/*
 * Attached to each Google interstitial from InterstitialAdManager.loadGoogleInterstitial: a()
 * clears the manager's ad, reloads when reloadOnDismiss is set, then notifies. b, c and d do
 * nothing.
 */
package ads.banner;

public class InterstitialCloseListener extends e.d.b.b.a.l_2 {
    public final InterstitialAdManager manager;

    public InterstitialCloseListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    public void a() {
        this.manager.loadedGoogleAd = null;
        if (this.manager.reloadOnDismiss) {
            this.manager.loadGoogleInterstitial();
        }
        this.manager.notifyDismissed();
    }

    public void b(e.d.b.b.a.a adError) {
    }

    public void c() {
    }

    public void d() {
    }
}
