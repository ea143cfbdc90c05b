package utils;

public class SpUtil extends util.SpUtil {
}
