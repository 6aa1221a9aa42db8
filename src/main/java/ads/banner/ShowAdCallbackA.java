package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On a true result, loads a Facebook native ad into pages; a false result does nothing.
 */
public final class ShowAdCallbackA implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList pages;

    @Override
    public final void onResult(boolean z) {
        Activity activity = this.activity;
        String placementId = this.placementId;
        ArrayList pages = this.pages;
        // Only true triggers a load; the follow-up callback ignores its own result.
        if (z) {
            AdLoaderHelper.loadFacebookNativeAd(activity, placementId, pages, NoOpResultCallbackA.INSTANCE);
        }
    }

    public ShowAdCallbackA(Activity activity, String str, ArrayList arrayList) {
        this.activity = activity;
        this.placementId = str;
        this.pages = arrayList;
    }
}
