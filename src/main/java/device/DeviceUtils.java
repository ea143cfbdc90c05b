package device;

public class DeviceUtils extends DeviceUtil {
}
