package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On a true result, loads a Facebook native ad into adObjects; a false result does nothing.
 */
public final class ShowAdCallbackA implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList adObjects;

    @Override
    public final void onResult(boolean success) {
        // Only true triggers a load; the follow-up callback ignores its own result.
        if (success) {
            AdLoaderHelper.loadFacebookNativeAd(this.activity, this.placementId, this.adObjects, NoOpResultCallbackA.INSTANCE);
        }
    }

    public ShowAdCallbackA(Activity activity, String placementId, ArrayList adObjects) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
    }
}
