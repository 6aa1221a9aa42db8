/*
 * Ignores the result; NativeAdFallbackCallbackA passes INSTANCE to its Google reload.
 */
package ads.banner;

public final class NoOpResultCallbackE implements AdLoaderHelper.ResultCallback {
    public static final NoOpResultCallbackE INSTANCE = new NoOpResultCallbackE();

    @Override 
    public final void onResult(boolean z) {
    }
}
