/* Stand-in for the Google Mobile Ads SDK (not served here): turns a request into the one sent to the loader. */
package e.d.b.b.f.a;

import android.content.Context;

public class iq {
    public static final iq a = new iq();

    public ut a(Context context, ut request) {
        return request;
    }
}
