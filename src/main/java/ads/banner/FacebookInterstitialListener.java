/*
 * Facebook interstitial listener that only tracks the manager's interstitialLoaded flag and
 * forwards dismissals to notifyDismissed. Unlike FacebookInterstitialFallbackListener, it neither
 * reloads on dismiss nor falls back on error, so it ends the Google-then-Facebook chain that
 * GoogleInterstitialLoadCallback starts.
 */
package ads.banner;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;

    public FacebookInterstitialListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override 
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override 
    public void onInterstitialDismissed(Ad ad) {
        this.manager.notifyDismissed();
    }

    @Override 
    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
        // A failed load leaves interstitialLoaded false, and nothing here retries.
        this.manager.interstitialLoaded = false;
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
