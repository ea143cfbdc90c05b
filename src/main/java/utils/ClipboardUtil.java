package utils;

public class ClipboardUtil extends util.ClipboardUtil {
}
