/* Stand-in for the Google Mobile Ads SDK (not served here): wraps the native ad listener. */
package e.d.b.b.f.a;

public class d90 {
    public final e.d.b.b.a.d0.b.c_2 a;

    public d90(e.d.b.b.a.d0.b.c_2 listener) {
        this.a = listener;
    }
}
