/*
 * Result hook for Google native shows. After a successful show, it reloads adObjects for
 * placementId through loadGoogleNativeAd with a no-op callback. After a failure it does nothing,
 * so an empty list is not refilled by this class.
 */
package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

public final class GoogleNativeAdCallback implements AdLoaderHelper.ResultCallback {
    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;

    @Override 
    public final void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.placementId, this.adObjects, NoOpResultCallbackC.INSTANCE);
        }
    }

    public GoogleNativeAdCallback(Activity activity, String placementId, ArrayList adObjects) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
    }
}
