package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On true, loads via loadGoogleNative with GoogleNativeAnyResultCallback. False does nothing.
 */
public final class GoogleNativeAnyLoader implements AdLoaderHelper.ResultCallback {

    public final ArrayList<String> permissions;
    public final Activity activity;
    public final String permission;

    
    public GoogleNativeAnyLoader(Activity activity, String requestId, ArrayList<String> permissions) {
        this.activity = activity;
        // The field named permission holds the requestId argument.
        this.permission = requestId;
        this.permissions = permissions;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            AdLoaderHelper.loadGoogleNative(this.activity, this.permission, this.permissions, GoogleNativeAnyResultCallback.INSTANCE);
        }
    }
}
