package ui;

public class ToastUtil extends toast.ToastUtil {
}
