/*
 * Shows cached native ads from two networks inside a caller's LinearLayout and refills those
 * caches, reporting through a ResultCallback. Each network has a caller-owned ArrayList. The
 * Facebook load methods clear it and add one new ad. The show methods read only its last element
 * and leave it in place. showAd picks a show method from the size and the show string and hands it
 * a callback object; callbacks such as NativeAdFallbackCallbackA reload the same network after a
 * successful show and render the other network's cached ad after a failed one. An empty list, or a
 * last item of the wrong type, makes a show report false.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import e.d.b.b.f.a.aq;
import e.d.b.b.f.a.as;
import e.d.b.b.f.a.cr;
import e.d.b.b.f.a.d90;
import e.d.b.b.f.a.hu;
import e.d.b.b.f.a.iq;
import e.d.b.b.f.a.iu;
import e.d.b.b.f.a.jr;
import e.d.b.b.f.a.tt;
import e.d.b.b.f.a.ut;
import e.d.b.b.f.a.x50;

import imagetopdf.pdfconverter.jpgtopdf.R;

import java.util.ArrayList;
import java.util.Random;

public class AdLoaderHelper {

    /**
     * Sets up and starts a Google native ad request for googlePlacementId. Each step that can
     * throw RemoteException has its own catch that only logs, so a failure while wiring one
     * listener does not stop the later steps. The method never calls callback itself; results
     * arrive only through the listeners wired here.
     */
    public static void loadGoogleNativeAd(Activity activity, String googlePlacementId, ArrayList<Object> googleAdObjects, final ResultCallback callback) {
        ImagePickerUtils.checkNotNull(activity, "context cannot be null");
        as googleAdLoader = new cr(jr.f.b, activity, googlePlacementId, new x50()).d(activity, false);
        // googleAdObjects is handed only to CallbackHolder; nothing else in this method writes to
        // the list.
        CallbackHolder googleListener = new CallbackHolder(callback, googleAdObjects);
        try {
            googleAdLoader.S0(new d90(googleListener));
        } catch (RemoteException ex) {
            e.d.b.b.a.y.a.E2("Failed to add google native ad listener", ex);
        }
        // Only c is overridden, and it passes true to callback. GoogleNativeAdCallback and
        // NativeAdFallbackCallbackA pass no-op callbacks to this method, so for them the flag has
        // no effect.
        e.d.b.b.a.c_2 adListener = new e.d.b.b.a.c_2() {
            @Override 
            public void c(e.d.b.b.a.m loadAdError) {
                Log.d("CustomAds", "GOOGLE_NATIVE_PRE_LOADING_AD - Failed to load " + loadAdError);
                callback.onResult(true);
            }
        };
        try {
            googleAdLoader.c1(new aq(adListener));
        } catch (RemoteException ex2) {
            e.d.b.b.a.y.a.E2("Failed to set AdListener.", ex2);
        }
        e.d.b.b.a.e_2 adBuilder;
        try {
            adBuilder = new e.d.b.b.a.e_2(activity, googleAdLoader.b(), iq.a);
        } catch (RemoteException ex3) {
            e.d.b.b.a.y.a.w2("Failed to build AdLoader.", ex3);
            // If building from googleAdLoader throws, a builder over new hu(new iu()) is used
            // instead, so adBuilder is always assigned before the load step below.
            adBuilder = new e.d.b.b.a.e_2(activity, new hu(new iu()), iq.a);
        }
        tt builder = new tt();
        // The fixed string is added to builder.d before ut is constructed, and ut takes builder as
        // its only input.
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ut request = new ut(builder);
        try {
            adBuilder.c.a0(adBuilder.a_4.a(adBuilder.b, request));
        } catch (RemoteException ex4) {
            e.d.b.b.a.y.a.w2("Failed to load ad.", ex4);
        }
    }

    /**
     * Dispatches on adSize, then on show. BIG and SMALL accept the same five show values, but
     * SMALL uses the banner renderer for every Facebook path, while BIG uses the full native
     * renderer for Any and Facebook. A null show throws NullPointerException from the string
     * switch, and a null adSize throws from equals. The fallback paths hand the other network's
     * layout and list to their callback so it can render into the same container.
     */
    public static void showAd(Activity activity, LinearLayout container, String googlePlacementId, String facebookPlacementId, String show, NativeAdSize adSize, int layoutGoogle, int layoutFacebook, ArrayList<Object> googleAdObjects, ArrayList<Object> facebookAdObjects) {
        ResultCallback callback;
        ResultCallback callback2;
        if (adSize.equals(NativeAdSize.BIG)) {
            switch (show) {
                case "Facebook_Fail_Google":
                    // NativeAdFallbackCallbackB gets the Google layout and list because its
                    // failure path renders googleAdObjects, while its success path reloads
                    // facebookAdObjects. The first attempt here uses the banner renderer even in
                    // BIG size.
                    callback2 = new NativeAdFallbackCallbackB(activity, facebookPlacementId, facebookAdObjects, container, layoutGoogle, googleAdObjects);
                    showFacebookNativeBannerAd(activity, container, layoutFacebook, facebookAdObjects, callback2);
                    return;
                case "Google_Fail_Facebook":
                    callback2 = new GoogleFailFacebookNativeCallback(activity, googlePlacementId, googleAdObjects, container, layoutFacebook, facebookAdObjects);
                    showGoogleAppInstallAd(activity, container, layoutGoogle, googleAdObjects, callback2);
                    return;
                case "Any":
                    // Pick Google or Facebook at random
                    int r = new Random().nextInt(99) + 1;
                    // nextInt(99) + 1 lies in 1 to 99, so 49 even values choose Google and 50 odd
                    // values choose Facebook; for example r = 42 shows Google and r = 99 shows
                    // Facebook.
                    if (r % 2 == 0) {
                        callback = new ShowAdCallbackC(activity, googlePlacementId, googleAdObjects);
                        showGoogleAppInstallAd(activity, container, layoutGoogle, googleAdObjects, callback);
                    } else {
                        callback = new ShowAdCallbackA(activity, facebookPlacementId, facebookAdObjects);
                        showFacebookNativeAd(activity, container, layoutFacebook, facebookAdObjects, callback);
                    }
                    return;
                case "Facebook":
                    ShowAdCallbackB facebookNativeLoader = new ShowAdCallbackB(activity, facebookPlacementId, facebookAdObjects);
                    showFacebookNativeAd(activity, container, layoutFacebook, facebookAdObjects, facebookNativeLoader);
                    return;
                case "Google":
                    // There is no fallback network here: an empty or mismatched Google list just
                    // reports false to GoogleNativeAdCallback.
                    GoogleNativeAdCallback googleCallback = new GoogleNativeAdCallback(activity, googlePlacementId, googleAdObjects);
                    showGoogleAppInstallAd(activity, container, layoutGoogle, googleAdObjects, googleCallback);
                    return;
                // Unrecognised show strings end here without rendering anything or calling any
                // callback.
                default:
                    return;
            }
        } else if (adSize.equals(NativeAdSize.SMALL)) {
            switch (show) {
                case "Facebook_Fail_Google":
                    ShowBannerCallback bannerCallback = new ShowBannerCallback(activity, facebookPlacementId, facebookAdObjects, container, layoutGoogle, googleAdObjects);
                    showFacebookNativeBannerAd(activity, container, layoutFacebook, facebookAdObjects, bannerCallback);
                    return;
                case "Google_Fail_Facebook":
                    // NativeAdFallbackCallbackA receives the Facebook layout and list, so a failed
                    // Google show is replaced by the Facebook banner in the same container.
                    NativeAdFallbackCallbackA fallbackCallback = new NativeAdFallbackCallbackA(activity, googlePlacementId, googleAdObjects, container, layoutFacebook, facebookAdObjects);
                    showGoogleAppInstallAd(activity, container, layoutGoogle, googleAdObjects, fallbackCallback);
                    return;
                case "Any":
                    // Pick Google or Facebook at random
                    int r = new Random().nextInt(99) + 1;
                    // This is the same 1 to 99 draw as in BIG size, but the odd branch uses the
                    // Facebook banner renderer.
                    if (r % 2 == 0) {
                        callback2 = new GoogleNativeAnyLoader(activity, googlePlacementId, googleAdObjects);
                        showGoogleAppInstallAd(activity, container, layoutGoogle, googleAdObjects, callback2);
                    } else {
                        callback2 = new FacebookNativeBannerAnyLoader(activity, facebookPlacementId, facebookAdObjects);
                        showFacebookNativeBannerAd(activity, container, layoutFacebook, facebookAdObjects, callback2);
                    }
                    return;
                case "Facebook":
                    FacebookNativeBannerLoader facebookBannerLoader = new FacebookNativeBannerLoader(activity, facebookPlacementId, facebookAdObjects);
                    showFacebookNativeBannerAd(activity, container, layoutFacebook, facebookAdObjects, facebookBannerLoader);
                    return;
                case "Google":
                    ShowAdCallbackD googleCallbackD = new ShowAdCallbackD(activity, googlePlacementId, googleAdObjects);
                    showGoogleAppInstallAd(activity, container, layoutGoogle, googleAdObjects, googleCallbackD);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Renders the last item of objects when it is a Facebook NativeAd and reports true; otherwise
     * it reports false and leaves container untouched. The layout is inflated before the list is
     * checked and is dropped when nothing is shown. Its root must be a LinearLayout, and it must
     * contain each id looked up below, since those results are used without null checks.
     */
    public static void showFacebookNativeAd(Activity activity, LinearLayout container, int resourceId, ArrayList<Object> objects, ResultCallback callback) {
        LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(resourceId, null);
        if (!objects.isEmpty()) {
            // Only the last element counts, and it is not removed. For a list [a, b] only b is
            // tried, so if b is a NativeBannerAd the result is false even when a is a NativeAd,
            // and repeated calls without a reload reuse b.
            Object object = objects.get(objects.size() - 1);
            if (object instanceof NativeAd) {
                NativeAd facebookNativeAd = (NativeAd) object;
                // Because the ad stays in the list, it may still be registered with a view
                // inflated by an earlier call; it is unregistered before being bound to the new
                // one.
                facebookNativeAd.unregisterView();
                ImageView adIcon = adView.findViewById(R.id.native_ad_icon);
                TextView adTitle = adView.findViewById(R.id.native_ad_title);
                MediaView adMedia = adView.findViewById(R.id.native_ad_media);
                TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView adBody = adView.findViewById(R.id.native_ad_body);
                TextView adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                adTitle.setText(facebookNativeAd.getAdvertiserName());
                adSocialContext.setText(facebookNativeAd.getAdSocialContext());
                adBody.setText(facebookNativeAd.getAdBodyText());
                adCallToAction.setText(facebookNativeAd.getAdCallToAction());
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The NativeAdLayout given to AdOptionsView is created here and never added to the
                // view hierarchy.
                adChoicesContainer.addView(new AdOptionsView(activity, facebookNativeAd, new NativeAdLayout(activity)));
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(adCallToAction);
                clickableViews.add(adTitle);
                facebookNativeAd.registerViewForInteraction(adView, adMedia, adIcon, clickableViews);
                // Clearing first keeps exactly one ad view in container, replacing whatever an
                // earlier show call of either network put there.
                container.removeAllViews();
                container.addView(adView);
                // True is reported only after the view is attached, so a callback that reloads the
                // list does not replace the ad already bound to this view.
                callback.onResult(true);
                return;
            }
        }
        callback.onResult(false);
    }

    /**
     * Banner counterpart of showFacebookNativeAd: it accepts only a NativeBannerAd as the last
     * list item and fills a sponsored label in addition to the same text fields. It registers the
     * icon without a media view, so the layout needs no native_ad_media. Result rules and
     * container handling match showFacebookNativeAd.
     */
    public static void showFacebookNativeBannerAd(Activity activity, LinearLayout container, int adLayoutRes, ArrayList<Object> adObjects, ResultCallback callback) {
        LinearLayout adView = (LinearLayout) activity.getLayoutInflater().inflate(adLayoutRes, null);
        if (!adObjects.isEmpty()) {
            Object object = adObjects.get(adObjects.size() - 1);
            if (object instanceof NativeBannerAd) {
                NativeBannerAd facebookNativeAd = (NativeBannerAd) object;
                ImageView adIcon = adView.findViewById(R.id.native_ad_icon);
                TextView adTitle = adView.findViewById(R.id.native_ad_title);
                TextView adSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView adBody = adView.findViewById(R.id.native_ad_body);
                TextView adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                adTitle.setText(facebookNativeAd.getAdvertiserName());
                adSocialContext.setText(facebookNativeAd.getAdSocialContext());
                adBody.setText(facebookNativeAd.getAdBodyText());
                adSponsoredLabel.setText(facebookNativeAd.getSponsoredTranslation());
                adCallToAction.setText(facebookNativeAd.getAdCallToAction());
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                adChoicesContainer.addView(new AdOptionsView(activity, facebookNativeAd, new NativeAdLayout(activity)));
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(adCallToAction);
                clickableViews.add(adTitle);
                facebookNativeAd.registerViewForInteraction(adView, adIcon, clickableViews);
                container.removeAllViews();
                container.addView(adView);
                callback.onResult(true);
                return;
            }
        }
        callback.onResult(false);
    }

    /**
     * Renders the last list item when it is an e.d.b.b.a.d0.b, reporting true after the view is
     * placed in container and false for an empty list or another item type. The inflated root must
     * be a NativeAdView, or the cast throws ClassCastException. Asset views are first assigned
     * from fixed ids and then filled from the ad: a() goes to txtadbody, c() to the headline, b()
     * to the call-to-action, e() to the media view, g() to the store name and f() to the rating.
     */
    public static void showGoogleAppInstallAd(Activity activity, LinearLayout container, int adLayoutRes, ArrayList<Object> adObjects, ResultCallback callback) {
        NativeAdView googleNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(adLayoutRes, null);
        if (!adObjects.isEmpty()) {
            Object object = adObjects.get(adObjects.size() - 1);
            if (object instanceof e.d.b.b.a.d0.b) {
                e.d.b.b.a.d0.b googleNativeAd = (e.d.b.b.a.d0.b) object;
                googleNativeAdView.setHeadlineView(googleNativeAdView.findViewById(R.id.appinstall_headline));
                googleNativeAdView.setCallToActionView(googleNativeAdView.findViewById(R.id.appinstall_call_to_action));
                googleNativeAdView.setIconView(googleNativeAdView.findViewById(R.id.appinstall_app_icon));
                googleNativeAdView.setStarRatingView(googleNativeAdView.findViewById(R.id.appinstall_stars));
                googleNativeAdView.setStoreView(googleNativeAdView.findViewById(R.id.appinstall_store));
                TextView tvHeadline = (TextView) googleNativeAdView.getHeadlineView();
                googleNativeAdView.setBodyView(googleNativeAdView.getBodyView());
                ImageView imgGoogleLogo = googleNativeAdView.findViewById(R.id.imggoogle);
                TextView txtAdBody = googleNativeAdView.findViewById(R.id.txtadbody);
                if (txtAdBody != null) {
                    txtAdBody.setText(googleNativeAd.a());
                }
                // All binding after the body text, including setNativeAd, sits inside this check.
                // A layout without appinstall_headline therefore shows only the body text, yet it
                // is still added to container and reported as true.
                if (tvHeadline != null) {
                    tvHeadline.setText(googleNativeAd.c());
                    TextView smallButtonTextView = (TextView) googleNativeAdView.getCallToActionView();
                    if (smallButtonTextView != null) {
                        smallButtonTextView.setText(googleNativeAd.b());
                    }
                    // Any exception while setting the icon, including a ClassCastException when
                    // the icon view is not an ImageView, is caught below rather than aborting the
                    // render.
                    try {
                        if (googleNativeAdView.getIconView() != null && googleNativeAd.d() != null) {
                            ((ImageView) googleNativeAdView.getIconView()).setImageDrawable(googleNativeAd.d().b_3);
                        }
                    } catch (Exception ex) {
                        // If the icon drawable cannot be read, the icon is hidden instead of left
                        // blank.
                        if (googleNativeAdView.getIconView() != null) {
                            googleNativeAdView.getIconView().setVisibility(View.GONE);
                        }
                    }
                    com.google.android.gms.ads.nativead.MediaView googleMediaView = googleNativeAdView.findViewById(R.id.appinstall_media);
                    // Without a media view or e() content, setMediaView is skipped and the
                    // NativeAdView keeps no media view.
                    if (!(googleMediaView == null || googleNativeAd.e() == null)) {
                        googleMediaView.setMediaContent(googleNativeAd.e());
                        googleNativeAdView.setMediaView(googleMediaView);
                    }
                    TextView txtStoreName = (TextView) googleNativeAdView.getStoreView();
                    if (txtStoreName != null && imgGoogleLogo != null) {
                        // The Google logo and the store name are shown or hidden together, and
                        // only when both views exist.
                        if (googleNativeAd.g() == null) {
                            txtStoreName.setVisibility(View.GONE);
                            imgGoogleLogo.setVisibility(View.GONE);
                        } else {
                            txtStoreName.setVisibility(View.VISIBLE);
                            imgGoogleLogo.setVisibility(View.VISIBLE);
                            txtStoreName.setText(googleNativeAd.g());
                        }
                    }
                    RatingBar ratingBar = (RatingBar) googleNativeAdView.getStarRatingView();
                    if (ratingBar != null) {
                        // f() is null-checked and then read with floatValue(); a value of 4.5
                        // reaches the bar as setRating(4.5f).
                        if (googleNativeAd.f() == null) {
                            ratingBar.setVisibility(View.GONE);
                        } else {
                            ratingBar.setRating(googleNativeAd.f().floatValue());
                            ratingBar.setVisibility(View.VISIBLE);
                        }
                    }
                    googleNativeAdView.setNativeAd(googleNativeAd);
                }
                container.removeAllViews();
                container.addView(googleNativeAdView);
                callback.onResult(true);
                return;
            }
        }
        callback.onResult(false);
    }

    /**
     * Starts a Facebook NativeAd load for placementId. The listener reports the outcome to
     * callback and, on success, replaces the contents of adObjects with the new ad. On error the
     * list is left as it was, so an earlier ad stays available to showFacebookNativeAd.
     */
    public static void loadFacebookNativeAd(Context context, String placementId, final ArrayList<Object> adObjects, final ResultCallback callback) {
        final NativeAd nativeAd = new NativeAd(context, placementId);
        NativeAdListener adListener = new NativeAdListener() {
            @Override 
            public void onMediaDownloaded(Ad ad) {
            }

            @Override 
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_PRE_LOADING_AD - Failed to load " + adError);
                callback.onResult(false);
            }

            @Override 
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_PRE_LOADING_AD - Loaded ");
                // callback runs before the list is replaced, so a callback that reads adObjects
                // synchronously still sees the previous contents.
                callback.onResult(true);
                // Clear then add leaves exactly one element, which is the last element the show
                // methods read.
                adObjects.clear();
                adObjects.add(nativeAd);
            }

            @Override 
            public void onAdClicked(Ad ad) {
            }

            @Override 
            public void onLoggingImpression(Ad ad) {
            }
        };
        NativeAdBase.NativeLoadAdConfig config = nativeAd.buildLoadAdConfig().withAdListener(adListener).build();
        nativeAd.loadAd(config);
    }

    /**
     * Follows the same pattern as loadFacebookNativeAd for a NativeBannerAd, whose list is read by
     * showFacebookNativeBannerAd; an error also leaves the list unchanged.
     */
    public static void loadFacebookNativeBannerAd(Context context, String placementId, final ArrayList<Object> adObjects, final ResultCallback callback) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, placementId);
        NativeAdListener adListener = new NativeAdListener() {
            @Override 
            public void onMediaDownloaded(Ad ad) {
            }

            @Override 
            public void onError(Ad ad, AdError adError) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_BANNER_PRE_LOADING_AD - Failed to load " + adError);
                callback.onResult(true);
            }

            @Override 
            public void onAdLoaded(Ad ad) {
                Log.d("CustomAds", "FACEBOOK_NATIVE_BANNER_PRE_LOADING_AD - Loaded ");
                // Only a callback for this call's own NativeBannerAd updates the list and calls
                // callback; any other Ad object is ignored.
                if (nativeBannerAd == ad) {
                    callback.onResult(true);
                    adObjects.clear();
                    adObjects.add(nativeBannerAd);
                }
            }

            @Override 
            public void onAdClicked(Ad ad) {
            }

            @Override 
            public void onLoggingImpression(Ad ad) {
            }
        };
        NativeAdBase.NativeLoadAdConfig config = nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build();
        nativeBannerAd.loadAd(config);
    }

    /**
     * Single-flag hook: show methods pass true only after an ad view was put into the container,
     * and load methods call it from their SDK listeners.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
