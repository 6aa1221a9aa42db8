/*
 * Do-nothing ResultCallback exposed as one shared, stateless INSTANCE.
 */
package ads.banner;

public final class NoOpResultCallbackD implements AdLoaderHelper.ResultCallback {
    public static final NoOpResultCallbackD INSTANCE = new NoOpResultCallbackD();

    @Override 
    public final void onResult(boolean z) {
    }
}
