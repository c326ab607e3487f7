package presenter;

import callback.ResultCallback;

/**
 * Result callback of a request.
 */
public interface ProfileListCallback extends ResultCallback {
}
