package ads.banner;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

/**
 * Load callback for the Google-first interstitial flow. A successful load keeps the ad. A failed
 * load switches to Facebook.
 */
public class GoogleInterstitialLoadCallback extends e.d.b.b.a.b0.b {
    public final InterstitialAdManager state;

    public GoogleInterstitialLoadCallback(InterstitialAdManager manager) {
        this.state = manager;
    }

    @Override 
    public void b(e.d.b.b.a.b0.a googleAd) {
        Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded ");
        this.state.interstitialLoaded = true;
        this.state.loadedGoogleAd = googleAd;
        // The show callback is attached to each ad as it loads, so a dismissal reaches this
        // manager.
        googleAd.b(new InterstitialShowCallback(this));
    }

    @Override 
    public void a(e.d.b.b.a.m loadAdError) {
        Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
        this.state.interstitialLoaded = false;
        // The previous ad is cleared so a stale Google ad is not shown after the failure.
        this.state.loadedGoogleAd = null;
        // Fall back to a Facebook interstitial
        this.state.facebookInterstitial = new InterstitialAd(this.state.activity, this.state.facebookPlacementId);
        InterstitialAd interstitialAd = this.state.facebookInterstitial;
        // The Facebook listener used here reports dismissal but never reloads and never falls back
        // again, so the chain stops after this one attempt.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this.state)).build());
    }
}
