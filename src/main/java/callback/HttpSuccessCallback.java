/*
 * Receives the raw response body as a string. Implementers parse it themselves, for example with
 * JsonParser.
 */
package callback;

public interface HttpSuccessCallback {
    void onSuccess(String response);
}
