package http;

public interface ErrorCallback extends callback.ErrorCallback {
}
