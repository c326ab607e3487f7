package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the RatingPresenter requests.
 */
public final class RatingPresenter {

    public interface RatingCallback extends ResultCallback {
    }

    public interface RatingListCallback extends ResultCallback {
    }

    private RatingPresenter() {
    }
}
