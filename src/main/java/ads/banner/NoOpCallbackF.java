/*
 * One shared instance that accepts a result and does nothing with it.
 */
package ads.banner;

public final class NoOpCallbackF implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackF INSTANCE = new NoOpCallbackF();

    @Override
    public final void onResult(boolean z) {
    }
}
