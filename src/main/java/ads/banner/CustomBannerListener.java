package ads.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Google banner listener: on load, swaps the ad view into bannerLayout; on failure, slides the
 * container up and hides it.
 */
public class CustomBannerListener extends e.d.b.b.a.c_2 {
    public final e.d.b.b.a.i_2 adView;
    public final ViewGroup bannerContainer;
    public final LinearLayout bannerLayout;

    public CustomBannerListener(LinearLayout linearLayout, ViewGroup viewGroup, e.d.b.b.a.i_2 iVar) {
        this.bannerLayout = linearLayout;
        this.bannerContainer = viewGroup;
        this.adView = iVar;
    }

    /**
     * bannerContainer may be null; then a failure changes no view.
     */
    public void c(e.d.b.b.a.m mVar) {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Failed to Load " + mVar);
        if (this.bannerContainer != null) {
            // Moves up by its own height and fades out over 1000 ms; becomes GONE (8) only when
            // the animation ends.
            this.bannerContainer.animate().translationY(-((float) this.bannerContainer.getHeight())).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    CustomBannerListener.this.bannerContainer.setVisibility(8);
                }
            });
        }
    }

    public void f() {
        Log.d("CustomAds", "GOOGLE_BANNER_AD - Loaded ");
        // Clears old children first so repeated loads never stack ad views.
        this.bannerLayout.removeAllViews();
        this.bannerLayout.setVisibility(0);
        if (this.bannerContainer != null) {
            // Hides the placeholder container (8 is GONE) once the real ad is shown.
            this.bannerContainer.setVisibility(8);
        }
        this.bannerLayout.addView(this.adView);
    }
}
