/*
 * Adds onEmpty to the callback package's EmptyCallback so that HttpClient can tell the two apart.
 */
package http;

/**
 * Passed to error(): onEmpty runs when the request gives no result.
 */
public interface EmptyCallback extends callback.EmptyCallback {
    void onEmpty();
}
