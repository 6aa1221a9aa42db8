/*
 * On a true result, starts a Facebook native ad load for placementId into adObjects and reports it
 * to NoOpResultCallbackB.INSTANCE. A false result does nothing, so no second network is tried.
 */
package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

public final class ShowAdCallbackB implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;

    @Override
    public final void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadFacebookNativeAd(this.activity, this.placementId, this.adObjects, NoOpResultCallbackB.INSTANCE);
        }
    }

    public ShowAdCallbackB(Activity activity, String placementId, ArrayList adObjects) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
    }
}
