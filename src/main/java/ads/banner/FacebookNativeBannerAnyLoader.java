package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On true, loads via loadFacebookNativeBanner with FacebookNativeBannerAnyResultCallback. False
 * does nothing.
 */
public final class FacebookNativeBannerAnyLoader implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String permission;
    public final ArrayList<String> permissions;

    
    public FacebookNativeBannerAnyLoader(Activity activity, String requestId, ArrayList<String> permissions) {
        this.activity = activity;
        // The field named permission holds the requestId argument.
        this.permission = requestId;
        this.permissions = permissions;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            AdLoaderHelper.loadFacebookNativeBanner(this.activity, this.permission, this.permissions, FacebookNativeBannerAnyResultCallback.INSTANCE);
        }
    }
}
