/* Stand-in for the Google Mobile Ads SDK (not served here): a load error. */
package e.d.b.b.a;

public class m extends a {
    public m(int code, String message) {
        super(code, message);
    }
}
