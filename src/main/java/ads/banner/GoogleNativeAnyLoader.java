package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On true, loads via loadGoogleNativeAd with IgnoredResultCallback. False does nothing.
 */
public final class GoogleNativeAnyLoader implements AdLoaderHelper.ResultCallback {

    public final ArrayList<Object> permissions;
    public final Activity activity;
    public final String permission;

    
    public GoogleNativeAnyLoader(Activity activity, String requestId, ArrayList<Object> permissions) {
        this.activity = activity;
        // The field named permission holds the requestId argument.
        this.permission = requestId;
        this.permissions = permissions;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.permission, this.permissions, IgnoredResultCallback.INSTANCE);
        }
    }
}
