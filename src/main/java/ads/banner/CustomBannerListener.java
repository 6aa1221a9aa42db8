/*
 * Handles the two outcomes of a banner load, as its log lines show: c logs the error and, if a
 * container was given, slides that container up and fades it out; f logs success, puts adView into
 * bannerLayout and hides the container. bannerLayout and adView must be non-null, while
 * bannerContainer may be null.
 */
package ads.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomBannerListener extends e.d.b.b.a.c_2 {
    public final e.d.b.b.a.i_2 adView;
    public final ViewGroup bannerContainer;
    public final LinearLayout bannerLayout;

    public CustomBannerListener(LinearLayout bannerLayout, ViewGroup bannerContainer, e.d.b.b.a.i_2 adView) {
        this.bannerLayout = bannerLayout;
        this.bannerContainer = bannerContainer;
        this.adView = adView;
    }

    public void c(e.d.b.b.a.m loadAdError) {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + loadAdError);
        // With a null container a failure only logs, and bannerLayout is left as it was.
        if (this.bannerContainer != null) {
            // Moves up by its own height and fades out over 1000 ms; becomes GONE only when the
            // animation ends.
            this.bannerContainer.animate().translationY(-((float) this.bannerContainer.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    CustomBannerListener.this.bannerContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    public void f() {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded ");
        // Clearing first detaches any adView added by an earlier call, since Android's addView
        // throws when the child still has a parent.
        this.bannerLayout.removeAllViews();
        this.bannerLayout.setVisibility(View.VISIBLE);
        if (this.bannerContainer != null) {
            // Hides the placeholder container once the real ad is shown.
            this.bannerContainer.setVisibility(View.GONE);
        }
        this.bannerLayout.addView(this.adView);
    }
}
