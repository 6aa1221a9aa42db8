/*
 * GoogleInterstitialLoadCallback attaches this callback to each Google ad it receives. Its a()
 * clears loadedGoogleAd, starts the next round with a new GoogleInterstitialLoadCallback when
 * reloadOnDismiss is set, and only then calls notifyDismissed; b, c and d do nothing.
 */
package ads.banner;

public class InterstitialShowCallback extends e.d.b.b.a.l_2 {
    public final GoogleInterstitialLoadCallback loadCallback;

    public InterstitialShowCallback(GoogleInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override 
    public void a() {
        InterstitialAdManager manager = this.loadCallback.manager;
        manager.loadedGoogleAd = null;
        // Preload the next Google interstitial only when reloading is enabled
        if (manager.reloadOnDismiss) {
            // Because the new round uses GoogleInterstitialLoadCallback, it keeps that class's
            // Facebook fallback on failure.
            e.d.b.b.a.b0.a.a(manager.activity, manager.googleAdUnitId, new e.d.b.b.a.f_2(new e.d.b.b.a.f_2.a()), new GoogleInterstitialLoadCallback(manager));
        }
        manager.notifyDismissed();
    }

    @Override 
    public void b(e.d.b.b.a.a adError) {
    }

    @Override 
    public void c() {
    }

    @Override 
    public void d() {
    }
}
