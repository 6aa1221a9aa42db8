/*
 * One shared instance whose onResult ignores the result it is given.
 */
package ads.banner;

public final class IgnoredResultCallback implements AdLoaderHelper.ResultCallback {

    public static final IgnoredResultCallback INSTANCE = new IgnoredResultCallback();

    @Override
    public void onResult(boolean z) {
    }
}
