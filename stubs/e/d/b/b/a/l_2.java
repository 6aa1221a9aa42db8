/* Stand-in for the Google Mobile Ads SDK (not served here): the full-screen content callback: a() dismissed, b(error) failed to show, c() shown, d() impression. */
package e.d.b.b.a;

public abstract class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }

    public void d() {
    }
}
