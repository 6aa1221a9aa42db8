/*
 * Result hook for showAd's SMALL Google_Fail_Facebook path. A successful Google show triggers
 * loadGoogleNativeAd to refill adObjects, and a failed one renders the Facebook banner from
 * fallbackAds into the same container.
 */
package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class NativeAdFallbackCallbackA implements AdLoaderHelper.ResultCallback {
    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;
    public final LinearLayout container;
    public final int adLayoutRes;
    /**
     * fallbackAds is only read, by the fallback show, and is never reloaded here, so a Facebook ad
     * shown as fallback stays in that list for later calls.
     */
    public final ArrayList fallbackAds;

    @Override 
    public final void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.placementId, this.adObjects, NoOpResultCallbackE.INSTANCE);
            // Returning here keeps a success from also running the fallback render.
            return;
        }
        // The layout and list passed here belong to Facebook, even though the field names are
        // generic. NoOpCallbackF ends the chain with no further fallback.
        AdLoaderHelper.showFacebookNativeBannerAd(this.activity, this.container, this.adLayoutRes, this.fallbackAds, NoOpCallbackF.INSTANCE);
    }

    public NativeAdFallbackCallbackA(Activity activity, String placementId, ArrayList adObjects, LinearLayout container, int adLayoutRes, ArrayList fallbackAds) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
        this.container = container;
        this.adLayoutRes = adLayoutRes;
        this.fallbackAds = fallbackAds;
    }
}
