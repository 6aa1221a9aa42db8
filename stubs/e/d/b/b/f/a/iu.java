/* Stand-in for the Google Mobile Ads SDK (not served here): an ad loader that loads nothing. */
package e.d.b.b.f.a;

import android.os.RemoteException;

public class iu {
    public void a0(ut request) throws RemoteException {
    }
}
