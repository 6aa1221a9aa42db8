/*
 * Receives the result of the call that FacebookInterstitialListener's fallback counterpart,
 * FacebookInterstitialFallbackListener, makes after a Facebook error. b stores the ad in
 * loadedGoogleAd, sets interstitialLoaded, and attaches a GoogleInterstitialCloseCallback. a
 * clears both fields and stops there, with no further fallback.
 */
package ads.banner;

import android.util.Log;

public class GoogleInterstitialFailCallback extends e.d.b.b.a.b0.b {
    public final InterstitialAdManager manager;

    public GoogleInterstitialFailCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override 
    public void b(e.d.b.b.a.b0.a googleAd) {
        Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
        this.manager.interstitialLoaded = true;
        this.manager.loadedGoogleAd = googleAd;
        googleAd.b(new GoogleInterstitialCloseCallback(this));
    }

    @Override 
    public void a(e.d.b.b.a.m loadAdError) {
        Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
        this.manager.interstitialLoaded = false;
        this.manager.loadedGoogleAd = null;
    }
}
