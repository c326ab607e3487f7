package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ReviewPresenter requests.
 */
public final class ReviewPresenter {

    public interface ReviewListener extends ResultCallback {
    }

    private ReviewPresenter() {
    }
}
