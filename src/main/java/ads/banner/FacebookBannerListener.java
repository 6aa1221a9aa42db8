/*
 * Banner listener whose failure path hands off to BannerHelper.loadFacebookBanner, passing the
 * stored activity, layout, placement id, container and Facebook size. activity, placementId and
 * adSize exist only for that call. f clears bannerLayout, hides the optional container and inserts
 * adView.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;

public class FacebookBannerListener extends e.d.b.b.a.c_2 {
    public final AdSize adSize;
    public final e.d.b.b.a.i_2 adView;
    public final ViewGroup bannerContainer;
    public final LinearLayout bannerLayout;
    public final Activity activity;
    public final String placementId;

    public FacebookBannerListener(LinearLayout bannerLayout, ViewGroup bannerContainer, e.d.b.b.a.i_2 adView, Activity activity, String placementId, AdSize adSize) {
        this.bannerLayout = bannerLayout;
        this.bannerContainer = bannerContainer;
        this.adView = adView;
        this.activity = activity;
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void c(e.d.b.b.a.m loadAdError) {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + loadAdError);
        BannerHelper.loadFacebookBanner(this.activity, this.bannerLayout, this.placementId, this.bannerContainer, this.adSize);
    }

    public void f() {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded");
        // Removing old views first lets f run again with the same adView without Android rejecting
        // a child that already has a parent.
        this.bannerLayout.removeAllViews();
        if (this.bannerContainer != null) {
            this.bannerContainer.setVisibility(View.GONE);
        }
        this.bannerLayout.setVisibility(View.VISIBLE);
        this.bannerLayout.addView(this.adView);
    }
}
