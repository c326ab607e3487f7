package presenter;

import callback.ResultCallback;

/**
 * Result callbacks of the MemberPresenter requests.
 */
public final class MemberPresenter {

    public interface MemberDetailListener extends ResultCallback {
    }

    public interface MemberOrderListener extends ResultCallback {
    }

    private MemberPresenter() {
    }
}
