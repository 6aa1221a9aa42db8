/*
 * Robolectric tests of the ad helpers on a plain Activity. They cover interstitial modes and
 * reloads through InterstitialAdManager, native ads shown from preloaded caches through
 * AdLoaderHelper, banners and their placeholders through BannerHelper, and AdManager's placement
 * config read from the stored JSON or from resources. The helpers work through the main looper, so
 * each test idles that looper before checking results. An empty id makes that network fail to
 * load, which exercises the fallback paths.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;

import app.ads.AdManager;
import app.prefs.AppPreferences;


import imagetopdf.pdfconverter.jpgtopdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own freshly set up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Loads and then shows an interstitial, and returns how many times the dismissal callback ran.
     * The assert requires a loaded ad exactly when at least one id is non-empty, so ("", "") must
     * report false.
     */
    private int showInterstitial(String mode, String googleId, String facebookId) {
        // A one-element array lets the lambda change the count, since a local int cannot be
        // reassigned inside a lambda.
        int[] dismissed = {0};
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        manager.load(mode, googleId, facebookId, false, () -> dismissed[0]++);
        // Runs the queued load work before interstitialLoaded is read.
        ShadowLooper.idleMainLooper();
        assertEquals(mode, !googleId.isEmpty() || !facebookId.isEmpty(), manager.interstitialLoaded);
        manager.show();
        ShadowLooper.idleMainLooper();
        return dismissed[0];
    }

    @Test
    public void everyInterstitialModeEndsInTheDismissalCallback() {
        for (String mode : new String[]{"Google", "Facebook", "Google_Fail_Facebook", "Facebook_Fail_Google", "Any"}) {
            // With both ids, each mode must call back exactly once, never zero times and never
            // once per network.
            assertEquals(mode, 1, showInterstitial(mode, "google-id", "facebook-id"));
        }
        // the first network refuses the empty id, the other one serves
        assertEquals(1, showInterstitial("Google_Fail_Facebook", "", "facebook-id"));
        assertEquals(1, showInterstitial("Facebook_Fail_Google", "google-id", ""));
        // no ad at all
        assertEquals(1, showInterstitial("Google", "", ""));
        // An unknown mode with no ids still calls back once, so the caller's follow-up action
        // still runs.
        assertEquals(1, showInterstitial("None", "", ""));
    }

    @Test
    public void aDismissedInterstitialReloadsWhenAsked() {
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        manager.load("Google", "google-id", "", true, () -> { });
        ShadowLooper.idleMainLooper();
        manager.show();
        // Right after show the ad is used up, and the reload only completes once the looper runs
        // again.
        assertFalse(manager.interstitialLoaded);
        ShadowLooper.idleMainLooper();
        assertTrue(manager.interstitialLoaded);
    }

    /**
     * Loads one native ad into a fresh cache list: "google" uses the Google loader, "facebook" the
     * Facebook native ad, and any other value the Facebook native banner. It then checks that the
     * callback reported success and exactly one ad was cached.
     */
    private ArrayList<Object> preloaded(String network) {
        ArrayList<Object> ads = new ArrayList<>();
        boolean[] reported = {false};
        AdLoaderHelper.ResultCallback done = result -> reported[0] = result;
        if (network.equals("google")) {
            AdLoaderHelper.loadGoogleNativeAd(activity, "google-id", ads, done);
        } else if (network.equals("facebook")) {
            AdLoaderHelper.loadFacebookNativeAd(activity, "facebook-id", ads, done);
        } else {
            AdLoaderHelper.loadFacebookNativeBannerAd(activity, "facebook-id", ads, done);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(reported[0]);
        assertEquals(1, ads.size());
        return ads;
    }

    /**
     * Shows a native ad in a new container, using the 300 dp layouts for BIG and the 100 dp
     * layouts for SMALL.
     */
    private LinearLayout show(String mode, NativeAdSize size, ArrayList<Object> google, ArrayList<Object> facebook) {
        LinearLayout container = new LinearLayout(activity);
        boolean big = size == NativeAdSize.BIG;
        AdLoaderHelper.showAd(activity, container, "google-id", "facebook-id", mode, size,
                big ? R.layout.ad_google_layout_300_dp : R.layout.ad_google_layout_100_dp,
                big ? R.layout.ad_facebook_layout_300_dp : R.layout.ad_facebook_layout_100_dp, google, facebook);
        ShadowLooper.idleMainLooper();
        return container;
    }

    /**
     * Reads the text of a view inside the first child that showAd added to the container.
     */
    private static String text(LinearLayout container, int id) {
        return ((TextView) container.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdsShowTheCachedAdOrFallBack() {
        ArrayList<Object> google = preloaded("google");
        LinearLayout big = show("Google", NativeAdSize.BIG, google, new ArrayList<>());
        assertEquals("Placeholder ad", text(big, R.id.appinstall_headline));
        assertEquals("Placeholder ad body", text(big, R.id.txtadbody));
        // Showing an ad does not remove it from the cache, so the list still holds one.
        assertEquals(1, google.size());

        LinearLayout small = show("Facebook", NativeAdSize.SMALL, new ArrayList<>(), preloaded("banner"));
        assertEquals("Sponsored", text(small, R.id.native_ad_sponsored_label));

        // the first network has nothing cached: the other one is shown
        LinearLayout bigFallback = show("Google_Fail_Facebook", NativeAdSize.BIG, new ArrayList<>(), preloaded("facebook"));
        assertEquals("Placeholder advertiser", text(bigFallback, R.id.native_ad_title));
        LinearLayout smallFallback = show("Facebook_Fail_Google", NativeAdSize.SMALL, preloaded("google"), new ArrayList<>());
        assertEquals("Placeholder ad", text(smallFallback, R.id.appinstall_headline));

        // With both caches empty, nothing is added to the container.
        assertEquals(0, show("Google", NativeAdSize.BIG, new ArrayList<>(), new ArrayList<>()).getChildCount());
    }

    /**
     * Builds a screen holding the banner layout, hidden at first, and a placeholder, then shows a
     * banner and advances the looper 2 seconds so that delayed steps finish. Returns the layout
     * first and the placeholder second.
     */
    private LinearLayout[] banner(String mode, String googleId, String facebookId) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setVisibility(View.GONE);
        LinearLayout placeholder = new LinearLayout(activity);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(layout);
        screen.addView(placeholder);
        activity.setContentView(screen);
        BannerHelper.showBanner(activity, layout, placeholder, googleId, facebookId, mode, e.d.b.b.a.g_2.h, AdSize.BANNER_HEIGHT_50);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return new LinearLayout[]{layout, placeholder};
    }

    @Test
    public void bannersShowOrTheirPlaceholderGoes() {
        for (String mode : new String[]{"Google", "Facebook", "Google_Fail_Facebook", "Facebook_Fail_Google", "Any"}) {
            LinearLayout[] shown = banner(mode, "google-id", "facebook-id");
            assertEquals(mode, View.VISIBLE, shown[0].getVisibility());
            // Exactly one ad view ends up in the layout, and the placeholder is gone.
            assertEquals(mode, 1, shown[0].getChildCount());
            assertEquals(mode, View.GONE, shown[1].getVisibility());
        }
        assertEquals(View.VISIBLE, banner("Google_Fail_Facebook", "", "facebook-id")[0].getVisibility());
        LinearLayout[] fallback = banner("Facebook_Fail_Google", "google-id", "");
        // Facebook fails on the empty id, so the child is the same view class that
        // loadGoogleBanner creates.
        assertTrue(fallback[0].getChildAt(0) instanceof e.d.b.b.a.i_2);

        LinearLayout[] failed = banner("Google", "", "");
        // With no ad from either network, both the layout and the placeholder end up gone.
        assertEquals(View.GONE, failed[0].getVisibility());
        assertEquals(View.GONE, failed[1].getVisibility());
        // An unknown mode loads nothing, so the placeholder stays visible.
        assertEquals(View.VISIBLE, banner("Unknown", "google-id", "facebook-id")[1].getVisibility());
    }

    @Test
    public void adConfigComesFromTheStoredJsonOrTheResources() {
        AppPreferences.putString("adsData", "[{\"placement_name\":\"Native_Share_Activity\",\"google_id\":\"g1\",\"facebook_id\":\"f1\",\"show\":\"Facebook\"},"
                + "{\"placement_name\":\"Somewhere_Else\",\"google_id\":\"g2\",\"facebook_id\":\"f2\",\"show\":\"Any\"}]");
        // This placement is absent from the stored JSON, and loading leaves it as it was, so it
        // stays empty.
        AdManager.mainInterShow = "";
        AdManager.loadAdConfig(RuntimeEnvironment.getApplication(), false);
        assertEquals("g1", AdManager.nativeShareGoogleId);
        assertEquals("f1", AdManager.nativeShareFacebookId);
        assertEquals("Facebook", AdManager.nativeShareShow);
        assertEquals("", AdManager.mainInterShow);

        // With an empty adsData string, loadAdConfig takes the ids from resources and uses the
        // "Google" show mode.
        AppPreferences.putString("adsData", "");
        AdManager.loadAdConfig(RuntimeEnvironment.getApplication(), false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.KEY_GOOGLE_INTER), AdManager.mainInterGoogleId);
        assertEquals("Google", AdManager.nativeShareShow);
        assertEquals("Google", AdManager.bannerRearrangeShow);
    }
}
