package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the AudioCallbacks requests.
 */
public final class AudioCallbacks {

    public interface AudioCallback extends ResultCallback {
    }

    private AudioCallbacks() {
    }
}
