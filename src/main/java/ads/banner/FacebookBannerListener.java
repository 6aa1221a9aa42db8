package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;

/**
 * Google banner listener whose failure hands the same layout, container and size to a Facebook
 * banner load.
 */
public class FacebookBannerListener extends e.d.b.b.a.c_2 {
    public final AdSize adSize;
    public final e.d.b.b.a.i_2 adView;
    public final ViewGroup bannerContainer;
    public final LinearLayout bannerLayout;
    public final Activity activity;
    public final String placementId;

    public FacebookBannerListener(LinearLayout linearLayout, ViewGroup viewGroup, e.d.b.b.a.i_2 iVar, Activity activity, String str, AdSize adSize) {
        this.bannerLayout = linearLayout;
        this.bannerContainer = viewGroup;
        this.adView = iVar;
        this.activity = activity;
        this.placementId = str;
        this.adSize = adSize;
    }

    /**
     * The log text reads GOOGLE even though this listener then triggers the Facebook load.
     */
    public void c(e.d.b.b.a.m mVar) {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + mVar);
        e.d.e.t.f0.h_2.q(this.activity, this.bannerLayout, this.placementId, this.bannerContainer, this.adSize);
    }

    public void f() {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded");
        // Clears old children first so the ad view is added exactly once.
        this.bannerLayout.removeAllViews();
        // bannerContainer may be null; the layout is shown either way.
        if (this.bannerContainer != null) {
            this.bannerContainer.setVisibility(8);
        }
        this.bannerLayout.setVisibility(0);
        this.bannerLayout.addView(this.adView);
    }
}
