/*
 * Stateless ResultCallback whose onResult does nothing; use the shared INSTANCE.
 */
package ads.banner;

public final class NoOpResultCallbackB implements AdLoaderHelper.ResultCallback {
    public static final NoOpResultCallbackB INSTANCE = new NoOpResultCallbackB();

    @Override 
    public final void onResult(boolean z) {
    }
}
