/*
 * Every method has an empty default, so an implementer may override none of them.
 */
package callback;

/**
 * Implementers override only the event they need: onFailure when the request fails, onComplete
 * and onFinish after every request.
 */
public interface EmptyCallback {
    default void onFailure() {
    }

    default void onComplete() {
    }

    default void onFinish() {
    }
}
