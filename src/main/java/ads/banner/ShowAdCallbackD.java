/*
 * On a true result, starts a Google native ad load for placementId into adObjects, with its result
 * going to NoOpCallbackA, whose onResult is empty. A false result does nothing.
 */
package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

public final class ShowAdCallbackD implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.placementId, this.adObjects, NoOpCallbackA.INSTANCE);
        }
    }

    public ShowAdCallbackD(Activity activity, String placementId, ArrayList adObjects) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
    }
}
