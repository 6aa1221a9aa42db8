/* Stand-in for the Facebook Audience Network SDK (not served here): what native ads share: loading, the texts shown, view registration. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    public final String placementId;
    public View registeredView;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        Loading.load(this, placementId, config.listener, () -> { });
    }

    /**
     * These four getters return fixed texts even before a load, unlike the SDK, which returns the
     * loaded ad's own texts.
     */
    public String getAdvertiserName() {
        return "Placeholder advertiser";
    }

    public String getAdSocialContext() {
        return "Placeholder";
    }

    public String getAdBodyText() {
        return "Placeholder ad body";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public void registerViewForInteraction(View view, View media, List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    /** Its own builder: withAdListener(l).build(). */
    public static class NativeLoadAdConfig {
        AdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
