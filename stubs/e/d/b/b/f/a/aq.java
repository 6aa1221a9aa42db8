/* Stand-in for the Google Mobile Ads SDK (not served here): wraps the ad listener. */
package e.d.b.b.f.a;

public class aq {
    public final e.d.b.b.a.c_2 a;

    public aq(e.d.b.b.a.c_2 listener) {
        this.a = listener;
    }
}
