/*
 * Formats packed colour ints as hex strings.
 */
package cn.landatix.biblelib.utils;

public class BibleColorUtils {

    public static String toHex(int intColor) {
        // The mask drops alpha: 0xFF336699 gives #336699.
        int color = 0xffffff & intColor;
        return String.format("#%06X", color);
    }
}
