package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ChatCallbacks requests.
 */
public final class ChatCallbacks {

    public interface ReplyCallback extends ResultCallback {
    }

    private ChatCallbacks() {
    }
}
