/*
 * Stateless ResultCallback singleton whose onResult ignores true and false alike.
 */
package ads.banner;

public final class NoOpCallbackG implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackG INSTANCE = new NoOpCallbackG();

    @Override
    public final void onResult(boolean b) {
    }
}
