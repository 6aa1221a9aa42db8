/*
 * Ignores the result; GoogleNativeAdCallback passes INSTANCE when reloading Google native ads.
 */
package ads.banner;

public final class NoOpResultCallbackC implements AdLoaderHelper.ResultCallback {
    public static final NoOpResultCallbackC INSTANCE = new NoOpResultCallbackC();

    @Override 
    public final void onResult(boolean z) {
    }
}
