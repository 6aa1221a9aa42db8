/*
 * Shared callback whose onResult ignores the boolean it receives, so nothing follows.
 */
package ads.banner;

public final class DiscardingResultCallback implements AdLoaderHelper.ResultCallback {

    public static final DiscardingResultCallback INSTANCE = new DiscardingResultCallback();

    @Override
    public void onResult(boolean z) {
    }
}
