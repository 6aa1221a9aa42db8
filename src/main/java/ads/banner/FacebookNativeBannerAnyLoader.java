package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On true, loads via loadFacebookNativeBannerAd with DiscardingResultCallback. False
 * does nothing.
 */
public final class FacebookNativeBannerAnyLoader implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String permission;
    public final ArrayList<Object> permissions;

    
    public FacebookNativeBannerAnyLoader(Activity activity, String requestId, ArrayList<Object> permissions) {
        this.activity = activity;
        // The field named permission holds the requestId argument.
        this.permission = requestId;
        this.permissions = permissions;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            AdLoaderHelper.loadFacebookNativeBannerAd(this.activity, this.permission, this.permissions, DiscardingResultCallback.INSTANCE);
        }
    }
}
