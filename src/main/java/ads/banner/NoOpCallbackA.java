/*
 * Shared stateless ResultCallback whose onResult ignores its argument; ShowAdCallbackD uses it.
 */
package ads.banner;

public final class NoOpCallbackA implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackA INSTANCE = new NoOpCallbackA();

    @Override
    public final void onResult(boolean b) {
    }
}
