package utils;

import java.util.List;

public class EncryptUtil extends util.EncryptUtil {

    public static List<String> getKey() {
        return sexOptions();
    }
}
