/* Stand-in for the Google Mobile Ads SDK (not served here): an ad request and its builder. */
package e.d.b.b.a;

public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
