/* Stand-in for the Google Mobile Ads SDK (not served here): the ad listener: c(error) failed to load, f() loaded. */
package e.d.b.b.a;

public abstract class c_2 {
    public void c(m error) {
    }

    public void f() {
    }
}
