package app.chat;

/**
 * Result of an IM chat operation (load, send, pick): the data on success, or the IM error code and text.
 */
public interface MessageCallback {
    void onSuccess(Object data);

    void onError(int code, String desc);
}
