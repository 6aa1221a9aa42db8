/* Stand-in for the Facebook Audience Network SDK (not served here): a native ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView media, ImageView icon, List<View> clickableViews) {
        // The icon view stays empty here; the SDK fills it.
        registerViewForInteraction(view, media, clickableViews);
    }
}
