/*
 * Shared callback; onResult ignores the boolean, so reporting to it ends the chain.
 */
package ads.banner;

public final class SilentResultCallback implements AdLoaderHelper.ResultCallback {

    public static final SilentResultCallback INSTANCE = new SilentResultCallback();

    @Override
    public void onResult(boolean z) {
    }
}
