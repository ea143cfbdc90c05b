package device;

public class DeviceInfo extends DeviceUtil {
}
