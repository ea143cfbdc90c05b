package callback;

/**
 * Single-method failure callback that takes a status code and a message. It can be written as a
 * lambda.
 */
public interface ErrorCallback {
    void onError(int code, String msg);
}
