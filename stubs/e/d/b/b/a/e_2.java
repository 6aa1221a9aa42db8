/* Stand-in for the Google Mobile Ads SDK (not served here): the ad loader: c loads a_4's request for context b. */
package e.d.b.b.a;

import android.content.Context;

import e.d.b.b.f.a.hu;
import e.d.b.b.f.a.iq;

public class e_2 {
    public final Context b;
    public final hu c;
    public final iq a_4;

    public e_2(Context context, hu loader, iq requests) {
        this.b = context;
        this.c = loader;
        this.a_4 = requests;
    }
}
