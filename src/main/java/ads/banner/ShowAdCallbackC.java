package ads.banner;

import android.app.Activity;

import java.util.ArrayList;

/**
 * On a true result, loads a Google native ad for placementId into pages.
 */
public final class ShowAdCallbackC implements AdLoaderHelper.ResultCallback {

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
            AdLoaderHelper.loadGoogleNativeAd(activity, placementId, pages, NoOpResultCallbackC.INSTANCE);
        }
    }

    public ShowAdCallbackC(Activity activity, String str, ArrayList arrayList) {
        this.activity = activity;
        this.placementId = str;
        this.pages = arrayList;
    }
}
