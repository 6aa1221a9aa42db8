/*
 * Empty ResultCallback singleton, passed by ShowBannerCallback for its fallback app-install ad.
 */
package ads.banner;

public final class NoOpCallbackI implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackI INSTANCE = new NoOpCallbackI();

    @Override
    public final void onResult(boolean b) {
    }
}
