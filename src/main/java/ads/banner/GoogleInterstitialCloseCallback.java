/*
 * GoogleInterstitialFailCallback passes this callback to the loaded ad's b(). Its a() clears the
 * manager's loadedGoogleAd and calls notifyDismissed without starting a reload, unlike
 * InterstitialShowCallback; its other overrides are empty.
 */
package ads.banner;

public class GoogleInterstitialCloseCallback extends e.d.b.b.a.l_2 {
    public final GoogleInterstitialFailCallback loadCallback;

    public GoogleInterstitialCloseCallback(GoogleInterstitialFailCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override 
    public void a() {
        this.loadCallback.manager.loadedGoogleAd = null;
        this.loadCallback.manager.notifyDismissed();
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
