package constants;

public class AppConstants extends config.AppConstants {
}
