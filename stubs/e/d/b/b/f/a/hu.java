/* Stand-in for the Google Mobile Ads SDK (not served here): the loader an AdLoader runs. */
package e.d.b.b.f.a;

import android.os.RemoteException;

public class hu {
    public final iu loader;

    public hu(iu loader) {
        this.loader = loader;
    }

    public void a0(ut request) throws RemoteException {
        loader.a0(request);
    }
}
