package utils;

public class ParamUtil extends util.ParamUtil {

    public static String getStarParam(int index) {
        return getStarName(index);
    }
}
