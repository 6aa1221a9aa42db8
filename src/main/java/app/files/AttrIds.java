/*
 * Holds three shared tables of fixed int ids for lookups elsewhere. Each table rises in steps of
 * one, and groupBIds ends one below the value where groupCIds begins.
 */
package app.files;

public final class AttrIds {
    /**
     * Final fixes only the array reference; an element written here changes for every reader.
     */
    public static final int[] groupAIds = {
            0x7f030258,
            0x7f030259,
            0x7f03025a,
            0x7f03025b,
            0x7f03025c,
            0x7f03025d,
            0x7f03025e,
            0x7f03025f,
            0x7f030260,
            0x7f030261
    };
    public static final int[] groupBIds = {
            0x7f0303d0,
            0x7f0303d1,
            0x7f0303d2,
    };
    public static final int[] groupCIds = {
            0x7f0303d3,
            0x7f0303d4,
            0x7f0303d5,
            0x7f0303d6,
            0x7f0303d7,
            0x7f0303d8,
            0x7f0303d9,
            0x7f0303da,
            0x7f0303db,
            0x7f0303dc,
            0x7f0303dd,
            0x7f0303de,
            0x7f0303df
    };
}
