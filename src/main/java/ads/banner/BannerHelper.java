package ads.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Random;

/**
 * Banner helper. showBanner shows a banner in bannerLayout by the show mode ("Google", "Facebook",
 * "Google_Fail_Facebook", "Facebook_Fail_Google" or "Any"); an unknown mode shows nothing. The
 * placeholder view, when given, is hidden once a banner loads and slides away when none can.
 */
public class BannerHelper {

    /**
     * show is matched exactly and case-sensitively. A null show makes the String switch throw
     * NullPointerException.
     */
    public static void showBanner(Activity activity, LinearLayout bannerLayout, ViewGroup placeholder, String googleId, String facebookId, String show, e.d.b.b.a.g_2 googleSize, AdSize facebookSize) {
        switch (show) {
            case "Google":
                loadGoogleBanner(activity, bannerLayout, googleId, placeholder, googleSize);
                break;
            case "Facebook":
                loadFacebookBanner(activity, bannerLayout, facebookId, placeholder, facebookSize);
                break;
            case "Google_Fail_Facebook": {
                // The listener receives the Facebook id, size, layout and placeholder, so the
                // second network can be tried from it.
                e.d.b.b.a.i_2 adView = new e.d.b.b.a.i_2(activity);
                adView.setAdListener(new FacebookBannerListener(bannerLayout, placeholder, adView, activity, facebookId, facebookSize));
                load(adView, googleId, googleSize);
                break;
            }
            case "Facebook_Fail_Google":
                // Facebook is tried first. The loader carries the Google id, size and placeholder
                // so Google can take over.
                loadFacebook(activity, bannerLayout, facebookId, facebookSize, new FacebookBannerLoader(activity, bannerLayout, googleId, placeholder, googleSize));
                break;
            case "Any":
                // picks one of the two networks at random
                if ((new Random().nextInt(99) + 1) % 2 == 0) {
                    loadGoogleBanner(activity, bannerLayout, googleId, placeholder, googleSize);
                } else {
                    loadFacebookBanner(activity, bannerLayout, facebookId, placeholder, facebookSize);
                }
                break;
            default:
                break;
        }
    }

    /** Loads a Facebook banner into layout. */
    public static void loadFacebookBanner(Activity activity, LinearLayout layout, String placementId, ViewGroup placeholder, AdSize facebookSize) {
        loadFacebook(activity, layout, placementId, facebookSize, new FacebookBannerAdListener(placeholder, layout));
    }

    /** Loads a Google banner; the listener adds it to layout once it has loaded. */
    public static void loadGoogleBanner(Activity activity, LinearLayout layout, String placementId, ViewGroup placeholder, e.d.b.b.a.g_2 googleSize) {
        e.d.b.b.a.i_2 adView = new e.d.b.b.a.i_2(activity);
        adView.setAdListener(new CustomBannerListener(layout, placeholder, adView));
        load(adView, placementId, googleSize);
    }

    private static void load(e.d.b.b.a.i_2 adView, String placementId, e.d.b.b.a.g_2 googleSize) {
        adView.setAdSize(googleSize);
        adView.setAdUnitId(placementId);
        adView.b(new e.d.b.b.a.f_2(new e.d.b.b.a.f_2.a()));
    }

    /**
     * The placeholder is not passed here. Only the listener handed in can act on it.
     */
    private static void loadFacebook(Activity activity, LinearLayout layout, String placementId, AdSize facebookSize, AdListener listener) {
        AdView adView = new AdView(activity, placementId, facebookSize);
        // The new view replaces whatever the layout held. It is added before its load starts, so
        // it sits in the layout even if that load fails.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }
}
