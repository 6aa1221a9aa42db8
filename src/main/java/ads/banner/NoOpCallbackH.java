/*
 * Shared instance for callers that need a ResultCallback but discard the outcome.
 */
package ads.banner;

public final class NoOpCallbackH implements AdLoaderHelper.ResultCallback {

    public static final NoOpCallbackH INSTANCE = new NoOpCallbackH();

    @Override
    public final void onResult(boolean b) {
    }
}
