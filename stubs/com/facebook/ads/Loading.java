/* Stand-in for the Facebook Audience Network SDK (not served here): how the stand-in ads load. An empty or null placement id is refused, as the real SDK does;
 * any other id loads a placeholder ad. Results arrive on the main thread. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class Loading {
    static void load(Ad ad, String placementId, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onError(ad, new AdError(1002, "Invalid placement id"));
                }
            } else {
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
