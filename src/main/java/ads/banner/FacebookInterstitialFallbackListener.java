package ads.banner;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for the Facebook-first interstitial flow. On dismissal it reloads the same ad object.
 * On an error it falls back once to Google.
 */
public class FacebookInterstitialFallbackListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;

    public FacebookInterstitialFallbackListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override 
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override 
    public void onInterstitialDismissed(Ad ad) {
        if (this.manager.reloadOnDismiss) {
            // The existing InterstitialAd is reused with a plain loadAd(), so this listener stays
            // attached to it.
            this.manager.facebookInterstitial.loadAd();
        }
        // Dismissal is reported after the reload is requested, whether or not reloading is
        // enabled.
        this.manager.notifyDismissed();
    }

    @Override 
    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
        this.manager.interstitialLoaded = false;
        // The Google fail callback used below does not fall back to Facebook again, so the two
        // networks cannot bounce back and forth forever.
        // Fall back to a Google interstitial
        e.d.b.b.a.b0.a.a(this.manager.activity, this.manager.googleAdUnitId, new e.d.b.b.a.f_2(new e.d.b.b.a.f_2.a()), new GoogleInterstitialFailCallback(this.manager));
    }

    @Override 
    public void onAdLoaded(Ad ad) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
        this.manager.interstitialLoaded = true;
    }

    @Override 
    public void onAdClicked(Ad ad) {
    }

    @Override 
    public void onLoggingImpression(Ad ad) {
    }
}
