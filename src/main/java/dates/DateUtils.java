package dates;

public class DateUtils extends date.DateUtils {

    public static String format(String pattern) {
        return getCurrentDate(pattern);
    }
}
