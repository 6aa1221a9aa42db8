/* Stand-in for the Google Mobile Ads SDK (not served here): an ad size; h is the 320x50 banner. */
package e.d.b.b.a;

public class g_2 {
    public static final g_2 h = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
