/*
 * placementId and adObjects are used only on the true path, and container, adLayoutRes and
 * fallbackAds only on the false path. All six are fixed at construction, and the nested load
 * reports to NoOpResultCallbackD.INSTANCE or NoOpCallbackI.INSTANCE.
 */
package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * true loads a Facebook native banner; false falls back to a Google app-install ad shown in
 * container from adLayoutRes.
 */
public final class ShowBannerCallback implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;
    public final LinearLayout container;
    public final int adLayoutRes;
    public final ArrayList fallbackAds;

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadFacebookNativeBannerAd(this.activity, this.placementId, this.adObjects, NoOpResultCallbackD.INSTANCE);
        } else {
            // The fallback ignores placementId and adObjects and uses only the separate
            // fallbackAds list and the layout resource id.
            AdLoaderHelper.showGoogleAppInstallAd(this.activity, this.container, this.adLayoutRes, this.fallbackAds, NoOpCallbackI.INSTANCE);
        }
    }

    public ShowBannerCallback(Activity activity, String placementId, ArrayList adObjects, LinearLayout container, int adLayoutRes, ArrayList fallbackAds) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
        this.container = container;
        this.adLayoutRes = adLayoutRes;
        this.fallbackAds = fallbackAds;
    }
}
