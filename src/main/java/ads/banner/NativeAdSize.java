/*
 * Two constants, SMALL and BIG; the enum holds no fields or behavior.
 */
package ads.banner;

public enum NativeAdSize {
    SMALL,
    BIG;

    NativeAdSize() {
    }
}
