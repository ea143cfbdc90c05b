/*
 * Parses trimmed text as an int: " 42 " gives 42, while "4.2" or null gives 0.
 */
package util;

public class NumberUtil {

    /** 0 when the text is not a number. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
