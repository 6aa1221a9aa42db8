/* Stand-in for the Google Mobile Ads SDK (not served here): a native ad image; b_3 is its drawable. */
package e.d.b.b.f.a;

import android.graphics.drawable.Drawable;

public class a90 {
    public final Drawable b_3;

    public a90(Drawable drawable) {
        this.b_3 = drawable;
    }
}
