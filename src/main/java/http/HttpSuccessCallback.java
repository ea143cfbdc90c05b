package http;

public interface HttpSuccessCallback extends callback.HttpSuccessCallback {
}
