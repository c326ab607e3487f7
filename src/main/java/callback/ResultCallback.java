package callback;

/**
 * Result of a request handed on by the response handlers: the parsed bean on success, the
 * server's message on failure.
 */
public interface ResultCallback {

    void onSuccess(Object data);

    void onFailure(String message);

    default void onSuccess(String message) {
        onSuccess((Object) message);
    }

    default void onError(String message) {
        onFailure(message);
    }
}
