/*
 * Singleton ResultCallback whose onResult returns at once without reading its argument.
 */
package ads.banner;

public final class NoOpCallbackJ implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackJ INSTANCE = new NoOpCallbackJ();

    @Override
    public final void onResult(boolean b) {
    }
}
