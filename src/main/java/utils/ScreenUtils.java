package utils;

public class ScreenUtils extends util.ScreenUtils {
}
