package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Chooses the next load from the result. True loads via loadGoogleNativeAd, and false falls back to
 * showFacebookNativeAd.
 */
public final class GoogleFailFacebookNativeCallback implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList<Object> adObjects;
    public final LinearLayout container;
    public final int adLayoutRes;
    public final ArrayList<Object> fallbackAds;

    
    public GoogleFailFacebookNativeCallback(
            Activity activity,
            String placementId, ArrayList<Object> adObjects,
            LinearLayout container, int adLayoutRes, ArrayList<Object> fallbackAds) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
        this.container = container;
        this.adLayoutRes = adLayoutRes;
        this.fallbackAds = fallbackAds;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.placementId, this.adObjects, SilentResultCallback.INSTANCE);
        } else {
            // The fallback uses container, adLayoutRes and fallbackAds rather than the
            // placementId and adObjects fields.
            AdLoaderHelper.showFacebookNativeAd(this.activity, this.container, this.adLayoutRes, this.fallbackAds, NoOpCallbackD.INSTANCE);
        }
    }
}
