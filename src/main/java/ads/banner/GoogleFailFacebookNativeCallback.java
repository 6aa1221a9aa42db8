package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Chooses the next load from the result. True loads via loadGoogleNativeAd, and false falls back to
 * showFacebookNativeAd.
 */
public final class GoogleFailFacebookNativeCallback implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String permission;
    public final ArrayList<Object> permissions;
    public final LinearLayout container;
    public final int slotIndex;
    public final ArrayList<Object> deniedPermissions;

    
    public GoogleFailFacebookNativeCallback(
            Activity activity,
            String requestId, ArrayList<Object> permissions,
            LinearLayout container, int slotIndex, ArrayList<Object> deniedPermissions) {
        this.activity = activity;
        // The field named permission holds the requestId argument.
        this.permission = requestId;
        this.permissions = permissions;
        this.container = container;
        this.slotIndex = slotIndex;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            AdLoaderHelper.loadGoogleNativeAd(this.activity, this.permission, this.permissions, SilentResultCallback.INSTANCE);
        } else {
            // The fallback uses container, slotIndex and deniedPermissions rather than the
            // requestId and permissions fields.
            AdLoaderHelper.showFacebookNativeAd(this.activity, this.container, this.slotIndex, this.deniedPermissions, NoOpCallbackD.INSTANCE);
        }
    }
}
