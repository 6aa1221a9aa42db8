/* Stand-in for the Google Mobile Ads SDK (not served here): a built request. */
package e.d.b.b.f.a;

import java.util.List;

public class ut {
    public final List<String> testDevices;

    public ut(tt builder) {
        this.testDevices = builder.d;
    }
}
