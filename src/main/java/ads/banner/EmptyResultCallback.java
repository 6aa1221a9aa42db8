/*
 * Single shared instance; onResult drops the result, so no follow-up step runs.
 */
package ads.banner;

public final class EmptyResultCallback implements AdLoaderHelper.ResultCallback {

    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    @Override
    public void onResult(boolean z) {
    }
}
