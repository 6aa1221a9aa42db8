package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Result callback for the small "Google_Fail_Facebook" mode. If the Google ad was shown, the next
 * one is preloaded. If not, the Facebook native banner is shown in the same container.
 */
public final class NativeAdFallbackCallbackA implements AdLoaderHelper.ResultCallback {
    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;
    public final LinearLayout container;
    public final int adLayoutRes;
    public final ArrayList fallbackAds;

    @Override 
    public final void onResult(boolean z) {
        if (z) {
            Activity activity2 = this.activity;
            String str = this.placementId;
            ArrayList arrayList = this.adObjects;
            // The preload goes into the same list that the next show call reads its last element
            // from.
            AdLoaderHelper.loadGoogleNativeAd(activity2, str, arrayList, NoOpResultCallbackE.INSTANCE);
            return;
        }
        Activity activity3 = this.activity;
        LinearLayout linearLayout = this.container;
        int i = this.adLayoutRes;
        ArrayList arrayList2 = this.fallbackAds;
        // The layout and list passed here belong to Facebook, even though the field names are
        // generic. NoOpCallbackF ends the chain with no further fallback.
        AdLoaderHelper.showFacebookNativeBannerAd(activity3, linearLayout, i, arrayList2, NoOpCallbackF.INSTANCE);
    }

    public NativeAdFallbackCallbackA(Activity activity2, String str, ArrayList arrayList, LinearLayout linearLayout, int i, ArrayList arrayList2) {
        this.activity = activity2;
        this.placementId = str;
        this.adObjects = arrayList;
        this.container = linearLayout;
        this.adLayoutRes = i;
        this.fallbackAds = arrayList2;
    }
}
