/*
 * Result callback that ignores its flag, shared through the INSTANCE singleton.
 */
package ads.banner;

public final class NoOpResultCallbackA implements AdLoaderHelper.ResultCallback {
    public static final NoOpResultCallbackA INSTANCE = new NoOpResultCallbackA();

    @Override 
    public final void onResult(boolean z) {
    }
}
