/*
 * Shared stateless ResultCallback that ignores every result it is given.
 */
package ads.banner;

public final class NoOpCallbackD implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackD INSTANCE = new NoOpCallbackD();

    @Override
    public final void onResult(boolean b) {
    }
}
