package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the ContentPresenter requests.
 */
public final class ContentPresenter {

    public interface ContentCallback extends ResultCallback {
    }

    private ContentPresenter() {
    }
}
