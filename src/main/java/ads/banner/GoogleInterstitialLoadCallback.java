/*
 * Result receiver whose b records the ad in the manager, sets interstitialLoaded, and attaches an
 * InterstitialShowCallback, which may start another round with a new instance of this class. Its a
 * clears both fields and then falls back to a fresh Facebook InterstitialAd for
 * facebookPlacementId, listened to by FacebookInterstitialListener, whose error path does not
 * return to Google.
 */
package ads.banner;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

public class GoogleInterstitialLoadCallback extends e.d.b.b.a.b0.b {
    public final InterstitialAdManager manager;

    public GoogleInterstitialLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override 
    public void b(e.d.b.b.a.b0.a googleAd) {
        Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
        this.manager.interstitialLoaded = true;
        this.manager.loadedGoogleAd = googleAd;
        googleAd.b(new InterstitialShowCallback(this));
    }

    @Override 
    public void a(e.d.b.b.a.m loadAdError) {
        Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
        this.manager.interstitialLoaded = false;
        this.manager.loadedGoogleAd = null;
        // Fall back to a Facebook interstitial
        this.manager.facebookInterstitial = new InterstitialAd(this.manager.activity, this.manager.facebookPlacementId);
        this.manager.facebookInterstitial.loadAd(this.manager.facebookInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this.manager)).build());
    }
}
