/*
 * Loads interstitial ads from Google, Facebook or both, chosen by an adType string, and later
 * shows one on request. load() must run before show(), because it stores the type, ids, reload
 * flag and callback that show() and notifyDismissed() read. show() checks loadedGoogleAd and
 * facebookInterstitial, and when the chosen network has nothing ready it calls notifyDismissed()
 * at once, so the caller's InterstitialCallback still fires. Closing a Google ad from
 * loadGoogleInterstitial, or a Facebook ad from loadFacebookInterstitial, also ends in
 * notifyDismissed(), after an optional reload.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class InterstitialAdManager {
    public String googleAdUnitId;
    public String facebookPlacementId;
    public String adType;
    public Activity activity;
    public InterstitialAd facebookInterstitial;
    /**
     * Set by a successful Google load and cleared on failure or on close; show() treats null as
     * nothing to show.
     */
    public e.d.b.b.a.b0.a loadedGoogleAd;
    public boolean interstitialLoaded = false;
    /**
     * When true, closing an ad starts a new load on the same network, so a later show() can find
     * one.
     */
    public boolean reloadOnDismiss;
    public InterstitialCallback callback;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call overwrites the stored ids, flag and callback, so only the callback from the last
     * load is told of dismissals.
     */
    public void load(String adType, String googleAdUnitId, String facebookPlacementId, boolean reloadOnDismiss, InterstitialCallback callback) {
        this.adType = adType;
        this.googleAdUnitId = googleAdUnitId;
        this.facebookPlacementId = facebookPlacementId;
        this.callback = callback;
        this.reloadOnDismiss = reloadOnDismiss;
        switch (adType) {
            case "Google_Fail_Facebook": //If Primary Google Failed , try Facebook
                e.d.b.b.a.b0.a.a(this.activity, this.googleAdUnitId, new e.d.b.b.a.f_2(new e.d.b.b.a.f_2.a()), new GoogleInterstitialLoadCallback(this));
                break;
            case "Facebook_Fail_Google": //If Primary Facebook Failed, try Google
                facebookInterstitial = new InterstitialAd(this.activity, this.facebookPlacementId);
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialFallbackListener(this)).build());
                break;
            case "Any": // falls through: loads both networks
                loadGoogleInterstitial();
            case "Facebook":
                loadFacebookInterstitial();
                break;
            case "Google":
                loadGoogleInterstitial();
                break;
            // An unknown type starts no load, and show() then goes straight to notifyDismissed().
            default:
                break;
        }
    }

    /**
     * A fresh request is built on every call. On success the ad is stored and given an
     * InterstitialCloseListener, which clears it and may call this method again on close.
     */
    public final void loadGoogleInterstitial() {
        e.d.b.b.a.f_2 adRequest = new e.d.b.b.a.f_2(new e.d.b.b.a.f_2.a());
        e.d.b.b.a.b0.a.a(this.activity, this.googleAdUnitId, adRequest, new e.d.b.b.a.b0.b() {
            public void b(e.d.b.b.a.b0.a interstitialAd) {
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Loaded");
                InterstitialAdManager.this.interstitialLoaded = true;
                InterstitialAdManager.this.loadedGoogleAd = interstitialAd;
                interstitialAd.b(new InterstitialCloseListener(InterstitialAdManager.this));
            }

            public void a(e.d.b.b.a.m loadAdError) {
                Log.d("CustomAds", "GOOGLE_INTERSTITIAL_AD - Failed to load " + loadAdError);
                InterstitialAdManager.this.interstitialLoaded = false;
                InterstitialAdManager.this.loadedGoogleAd = null;
            }
        });
    }

    public void loadFacebookInterstitial() {
        // Each call replaces facebookInterstitial with a new instance, so show() can no longer
        // reach any earlier ad object.
        facebookInterstitial = new InterstitialAd(this.activity, this.facebookPlacementId);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Loaded ");
                InterstitialAdManager.this.interstitialLoaded = true;
            }

            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_INTERSTITIAL_AD - Failed to load " + adError);
                InterstitialAdManager.this.interstitialLoaded = false;
            }

            public void onAdClicked(Ad ad) {
            }

            // The reload reuses the same instance through loadAd() and runs before the callback,
            // so the next ad may already be loading when the caller resumes.
            public void onInterstitialDismissed(Ad ad) {
                if (InterstitialAdManager.this.reloadOnDismiss) {
                    InterstitialAdManager.this.facebookInterstitial.loadAd();
                }
                InterstitialAdManager.this.notifyDismissed();
            }

            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * In each case below, the code either displays a ready ad or calls notifyDismissed() directly.
     */
    public void show() {
        switch (adType) {
            case "Facebook": //For single Facebook
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    notifyDismissed();
                }
                return;
            // Google wins when both networks are ready; a Facebook ad is shown only when no Google
            // ad is held.
            case "Google_Fail_Facebook":
                if (loadedGoogleAd != null) {
                    loadedGoogleAd.d(this.activity);
                } else if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    notifyDismissed();
                } else {
                    facebookInterstitial.show();
                }
                return;
            case "Facebook_Fail_Google":
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (loadedGoogleAd != null) {
                    loadedGoogleAd.d(this.activity);
                } else {
                    notifyDismissed();
                }
                return;
            // nextInt(99) + 1 lies in 1..99, which gives 49 even values for Google and 50 odd ones
            // for Facebook. The losing network is not tried, even if it has an ad ready.
            case "Any":
                // picks one of the two networks at random
                if ((new Random().nextInt(99) + 1) % 2 == 0) {
                    if (loadedGoogleAd != null) {
                        loadedGoogleAd.d(this.activity);
                        return;
                    } else {
                        notifyDismissed();
                        return;
                    }
                } else if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                    notifyDismissed();
                } else {
                    facebookInterstitial.show();
                }
                return;
            case "Google":
                if (loadedGoogleAd != null) {
                    loadedGoogleAd.d(this.activity);
                } else {
                    notifyDismissed();
                }
                return;
        }
        // Reached only for an adType not named above.
        notifyDismissed();
    }

    /**
     * Resets the loaded flag and returns control through the callback stored by load(), so load()
     * must have been called first.
     */
    public void notifyDismissed() {
        interstitialLoaded = false;
        callback.onDismissed();
    }

    public interface InterstitialCallback {
        void onDismissed();
    }
}
