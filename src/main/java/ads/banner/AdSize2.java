package ads.banner;

/**
 * Two banner sizes, SMALL and BIG.
 */
public enum AdSize2 {
    SMALL,
    BIG;

    AdSize2() {
    }
}
