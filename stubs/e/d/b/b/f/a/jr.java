/* Stand-in for the Google Mobile Ads SDK (not served here): the client registry; f.b is the client that builds ad loaders. */
package e.d.b.b.f.a;

public class jr {
    public static final jr f = new jr();

    public final Object b = new Object();
}
