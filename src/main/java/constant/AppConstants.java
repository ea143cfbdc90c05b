package constant;

public class AppConstants extends config.AppConstants {
}
