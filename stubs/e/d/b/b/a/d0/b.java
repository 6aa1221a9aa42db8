/* Stand-in for the Google Mobile Ads SDK (not served here): a native ad: a() body, b() call to action, c() headline, d() icon, e() media content, f() star rating, g() store. */
package e.d.b.b.a.d0;

import e.d.b.b.f.a.a90;

public abstract class b {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract a90 d();

    public abstract Object e();

    public abstract Double f();

    public abstract String g();

    /** Told of each native ad that loads. */
    public interface c_2 {
        void a(b ad);
    }
}
