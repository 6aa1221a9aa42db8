/*
 * Result hook for showAd's BIG Facebook_Fail_Google path, mirroring NativeAdFallbackCallbackA with
 * the networks swapped. Success refills adObjects with a new Facebook banner through
 * loadFacebookNativeBannerAd, and failure renders the Google ad held in fallbackAds.
 */
package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class NativeAdFallbackCallbackB implements AdLoaderHelper.ResultCallback {
    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;
    public final LinearLayout container;
    public final int adLayoutRes;
    public final ArrayList fallbackAds;

    @Override 
    public final void onResult(boolean success) {
        if (success) {
            // The reload writes into adObjects only when the load succeeds; after a failed load
            // the list keeps its current ad, which the next show can reuse.
            AdLoaderHelper.loadFacebookNativeBannerAd(this.activity, this.placementId, this.adObjects, NoOpCallbackJ.INSTANCE);
            return;
        }
        // The layout and list passed here belong to Google. NoOpCallbackG ends the chain
        // with no further fallback.
        AdLoaderHelper.showGoogleAppInstallAd(this.activity, this.container, this.adLayoutRes, this.fallbackAds, NoOpCallbackG.INSTANCE);
    }

    public NativeAdFallbackCallbackB(Activity activity, String placementId, ArrayList adObjects, LinearLayout container, int adLayoutRes, ArrayList fallbackAds) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
        this.container = container;
        this.adLayoutRes = adLayoutRes;
        this.fallbackAds = fallbackAds;
    }
}
