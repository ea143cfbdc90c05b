/*
 * Static helpers: an MD5 hex digest of a string, and the two-entry list of sex options.
 */
package util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class EncryptUtil {

    /** MD5 of the text as 32 hex digits. */
    public static String encrypt(String text) {
        try {
            // getBytes uses the platform's default charset, and a null text throws
            // NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            // Sign 1 keeps the number positive, and %032x pads leading zeros, so a digest that
            // starts with a 0 byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The position of an option is its sex value: 0 female, 1 male. */
    public static List<String> sexOptions() {
        return Arrays.asList("女", "男");
    }
}
