package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Same as ShowAdCallbackA but passes NoOpResultCallbackB to the Facebook native load.
 */
public final class ShowAdCallbackB implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList pages;

    @Override
    public final void onResult(boolean z) {
        Activity activity = this.activity;
        String str = this.placementId;
        ArrayList pages = this.pages;
        // Only true triggers a load; a false result does nothing.
        if (z) {
            AdLoaderHelper.loadFacebookNativeAd(activity, str, pages, NoOpResultCallbackB.INSTANCE);
        }
    }

    public ShowAdCallbackB(Activity activity, String str, ArrayList arrayList) {
        this.activity = activity;
        this.placementId = str;
        this.pages = arrayList;
    }
}
