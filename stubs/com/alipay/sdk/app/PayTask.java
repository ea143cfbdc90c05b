// Stand-in for the Alipay SDK (com.alipay.sdk.app): no payment is made; pay() answers the result
// string of a cancelled payment, which alipay.PayResult reads as not paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String NOT_PAID = "resultStatus={6001};memo={支付未完成};result={}";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Test-only: the next pay() answers this result string (e.g. "resultStatus={9000};memo={};result={}"). */
    public static void setNextResultForTest(String result) {
        nextResult = result;
    }

    /**
     * Ignores orderInfo and showLoading; the real SDK pays orderInfo and blocks until done.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String result = nextResult == null ? NOT_PAID : nextResult;
        nextResult = null;
        return result;
    }
}
