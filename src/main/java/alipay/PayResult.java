/*
 * Parses only the resultStatus part; the result and memo parts are skipped. Null or empty input
 * leaves the status null.
 */
package alipay;

import android.text.TextUtils;

/**
 * Reads the status of the Alipay result string "resultStatus={..};result={..};memo={..}". Status "9000" is paid,
 * "8000" is waiting for confirmation.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                // If several parts start with resultStatus, the last one wins.
                resultStatus = valueOf(part);
            }
        }
    }

    /**
     * Takes the text between the first "={" and the last "}", so "resultStatus={9000}" gives
     * "9000".
     */
    private static String valueOf(String part) {
        return part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
