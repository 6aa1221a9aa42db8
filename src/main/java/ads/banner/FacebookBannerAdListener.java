/*
 * Listens to a Facebook banner and only toggles visibility: a failed load animates the optional
 * placeholder container away, and a successful one hides it at once and shows adLayout. The click
 * and impression callbacks are empty, so they change nothing on screen.
 */
package ads.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerAdListener implements AdListener {
    public final ViewGroup bannerContainer;
    public final LinearLayout adLayout;

    public FacebookBannerAdListener(ViewGroup bannerContainer, LinearLayout adLayout) {
        this.bannerContainer = bannerContainer;
        this.adLayout = adLayout;
    }

    /**
     * The slide distance is the container's current height, so a 150-pixel container ends at
     * translationY -150 with alpha 0; its space stays reserved until GONE is set when the 1000 ms
     * animation ends.
     */
    public void onError(Ad ad, AdError adError) {
        Log.d("CustomAds", "FACEBOOK_BANNER_AD - Failed to Load" + adError);
        if (this.bannerContainer != null) {
            this.bannerContainer.animate().translationY(-((float) this.bannerContainer.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    FacebookBannerAdListener.this.bannerContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The ad view is not added here; adLayout is only made visible.
     */
    public void onAdLoaded(Ad ad) {
        Log.d("CustomAds", "FACEBOOK_BANNER_AD - Loaded");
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
