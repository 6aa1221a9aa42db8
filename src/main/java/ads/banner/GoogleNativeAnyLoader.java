/*
 * Waits for an earlier step's result and, only on success, starts a single Google native load with
 * the stored activity, placement ID and ad list. That load's own outcome is dropped by
 * IgnoredResultCallback.
 */
package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On true, loads via loadGoogleNativeAd with IgnoredResultCallback. False does nothing.
 */
public final class GoogleNativeAnyLoader implements AdLoaderHelper.ResultCallback {

    public final ArrayList<Object> adObjects;
    public final Activity activity;
    public final String placementId;

    
    public GoogleNativeAnyLoader(Activity activity, String placementId, ArrayList<Object> adObjects) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.placementId, this.adObjects, IgnoredResultCallback.INSTANCE);
        }
    }
}
