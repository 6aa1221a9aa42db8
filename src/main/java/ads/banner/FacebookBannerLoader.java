/*
 * Works in the opposite direction to FacebookBannerListener: the Facebook side reports here, and a
 * failed load is passed to BannerHelper.loadGoogleBanner. On success only visibility changes,
 * because this class never inserts the banner view into adLayout. Clicks and impressions are
 * ignored.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook banner listener whose failure hands off to a Google banner load with the same views and
 * size.
 */
public class FacebookBannerLoader implements AdListener {
    public final Activity activity;
    public final LinearLayout adLayout;
    public final String placementId;
    public final ViewGroup bannerContainer;
    public final e.d.b.b.a.g_2 googleSize;

    public FacebookBannerLoader(Activity activity, LinearLayout adLayout, String placementId, ViewGroup bannerContainer, e.d.b.b.a.g_2 googleSize) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.placementId = placementId;
        this.bannerContainer = bannerContainer;
        this.googleSize = googleSize;
    }

    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_BANNER_AD - Failed to Load" + adError);
        // The same placementId string is handed to the Google load, so one id serves both
        // networks.
        BannerHelper.loadGoogleBanner(this.activity, this.adLayout, this.placementId, this.bannerContainer, this.googleSize);
    }

    public void onAdLoaded(Ad ad) {
        Log.d("CustomAds", "FACEBOOK_BANNER_AD - Loaded");
        // A null container is allowed; in that case only adLayout becomes visible.
        if (this.bannerContainer != null) {
            this.bannerContainer.setVisibility(View.GONE);
        }
        this.adLayout.setVisibility(View.VISIBLE);
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
