package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the CryptoUtils requests.
 */
public final class CryptoUtils {

    public interface CryptoCallback extends ResultCallback {
    }

    private CryptoUtils() {
    }
}
