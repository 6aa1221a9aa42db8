/* Stand-in for the Google Mobile Ads SDK (not served here): the request builder; d lists the test device ids. */
package e.d.b.b.f.a;

import java.util.ArrayList;
import java.util.List;

public class tt {
    public final List<String> d = new ArrayList<>();
}
