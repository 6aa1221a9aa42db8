/*
 * Chains one further banner load after a step that reports success, passing on the activity,
 * placement ID and ad list it was built with. The chained load's own result goes to
 * DiscardingResultCallback and is dropped.
 */
package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On true, loads via loadFacebookNativeBannerAd with DiscardingResultCallback. False
 * does nothing.
 */
public final class FacebookNativeBannerAnyLoader implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    /**
     * Passed to loadFacebookNativeBannerAd as is; this class never reads it.
     */
    public final ArrayList<Object> adObjects;

    
    public FacebookNativeBannerAnyLoader(Activity activity, String placementId, ArrayList<Object> adObjects) {
        this.activity = activity;
        this.placementId = placementId;
        this.adObjects = adObjects;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            AdLoaderHelper.loadFacebookNativeBannerAd(this.activity, this.placementId, this.adObjects, DiscardingResultCallback.INSTANCE);
        }
    }
}
