package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Like ShowAdCallbackC, but the follow-up callback is NoOpCallbackA.
 */
public final class ShowAdCallbackD implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList pages;

    @Override
    public final void onResult(boolean z) {
        Activity activity = this.activity;
        String placementId = this.placementId;
        ArrayList pages = this.pages;
        // Only true triggers a load; a false result does nothing.
        if (z) {
            AdLoaderHelper.loadGoogleNativeAd(activity, placementId, pages, NoOpCallbackA.INSTANCE);
        }
    }

    public ShowAdCallbackD(Activity activity, String str, ArrayList arrayList) {
        this.activity = activity;
        this.placementId = str;
        this.pages = arrayList;
    }
}
