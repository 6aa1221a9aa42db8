package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Result callback for the big "Facebook_Fail_Google" mode. If the Facebook banner was shown, the
 * next one is preloaded. If not, the Google native ad is shown.
 */
public final class NativeAdFallbackCallbackB implements AdLoaderHelper.ResultCallback {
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
            // Note that a Facebook banner is preloaded here, even though this is the big size. The
            // preload's result is ignored.
            AdLoaderHelper.loadFacebookNativeBannerAd(activity2, str, arrayList, NoOpCallbackJ.INSTANCE);
            return;
        }
        Activity activity3 = this.activity;
        LinearLayout linearLayout = this.container;
        int i = this.adLayoutRes;
        ArrayList arrayList2 = this.fallbackAds;
        // The layout and list passed here belong to Google. NoOpCallbackG ends the chain
        // with no further fallback.
        AdLoaderHelper.showGoogleAppInstallAd(activity3, linearLayout, i, arrayList2, NoOpCallbackG.INSTANCE);
    }

    public NativeAdFallbackCallbackB(Activity activity2, String str, ArrayList arrayList, LinearLayout linearLayout, int i, ArrayList arrayList2) {
        this.activity = activity2;
        this.placementId = str;
        this.adObjects = arrayList;
        this.container = linearLayout;
        this.adLayoutRes = i;
        this.fallbackAds = arrayList2;
    }
}
