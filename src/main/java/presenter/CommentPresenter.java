package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the CommentPresenter requests.
 */
public final class CommentPresenter {

    public interface CommentCallback extends ResultCallback {
    }

    private CommentPresenter() {
    }
}
