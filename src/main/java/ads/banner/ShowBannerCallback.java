package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * true loads a Facebook native banner; false falls back to a Google app-install ad shown in layout
 * at index.
 */
public final class ShowBannerCallback implements AdLoaderHelper.ResultCallback {

    public final Activity activity;
    public final String placementId;
    public final ArrayList pages;
    public final LinearLayout layout;
    public final int index;
    public final ArrayList items;

    @Override
    public final void onResult(boolean z) {
        Activity activity = this.activity;
        String placementId = this.placementId;
        ArrayList pages = this.pages;
        LinearLayout layout = this.layout;
        int index = this.index;
        ArrayList items = this.items;
        // Both branches pass do-nothing follow-up callbacks, so no further chaining happens here.
        if (z) {
            AdLoaderHelper.loadFacebookNativeBannerAd(activity, placementId, pages, NoOpResultCallbackD.INSTANCE);
        } else {
            AdLoaderHelper.showGoogleAppInstallAd(activity, layout, index, items, NoOpCallbackI.INSTANCE);
        }
    }

    public ShowBannerCallback(Activity activity, String str, ArrayList arrayList, LinearLayout linearLayout, int i, ArrayList arrayList2) {
        this.activity = activity;
        this.placementId = str;
        this.pages = arrayList;
        this.layout = linearLayout;
        this.index = i;
        this.items = arrayList2;
    }
}
