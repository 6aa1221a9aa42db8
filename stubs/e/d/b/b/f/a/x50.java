/* Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter creator (no adapters here). */
package e.d.b.b.f.a;

public class x50 {
}
