/*
 * Star-sign helpers keyed by a sign number or a sign name.
 */
package util;

import com.quarato.chatassistant.R;

import date.DateUtils;

/**
 * Star signs 1..12 as the star-sign API names them.
 */
public class ParamUtil {

    private static final String[] STARS = {"baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv",
            "tiancheng", "tianxie", "sheshou", "mojie", "shuiping", "shuangyu"};

    public static String getStarName(int index) {
        // Shifts 1..12 to array indices 0..11, so 1 gives the first name and 12 the last; 0 also
        // wraps to the last.
        return STARS[(index + 11) % 12];
    }

    /** Today's score of a sign, 60..99, the same all day. */
    public static int getStarScore(String star) {
        // hashCode % 40 lies in -39..39, so its absolute value adds 0..39 to 60, and the date in
        // the hashed text changes the score each day.
        return 60 + Math.abs((star + DateUtils.getCurrentDate("yyyyMMdd")).hashCode() % 40);
    }

    /** There is no icon per sign; every sign shows the same one. */
    public static int getStarIconRes(String star) {
        return R.mipmap.ic_loading_bg;
    }
}
