package contract;

/**
 * A screen that a presenter reports to: the loaded data, or the error text. A screen overrides
 * the calls it handles; the other names hand on to onResult and onFailure.
 */
public interface BaseView {

    default void onResult(Object data) {
        onResponse(data);
    }

    default void onFailure(String message) {
        showToast(message);
    }

    default void onResponse(Object data) {
        onDataLoaded(data);
    }

    default void onDataLoaded(Object data) {
        onEventReceived(data);
    }

    default void onEventReceived(Object data) {
        handleResult(data);
    }

    default void handleResult(Object data) {
        onUnreadUpdated(data);
    }

    default void onUnreadUpdated(Object data) {
        applyUserInfo(data);
    }

    default void applyUserInfo(Object data) {
        onSuccess2(data);
    }

    default void onSuccess2(Object data) {
        onRequestSuccess(data);
    }

    default void onRequestSuccess(Object data) {
        onQueryResult(data);
    }

    default void onQueryResult(Object data) {
        onSuccess3(data);
    }

    default void onSuccess3(Object data) {
        onSuccess(data);
    }

    default void showToast(String message) {
        onLoadError(message);
    }

    default void onLoadError(String message) {
        handleStringEvent(message);
    }

    default void handleStringEvent(String message) {
        onMessageReceived(message);
    }

    default void onMessageReceived(String message) {
        onError8(message);
    }

    default void onError8(String message) {
        onTitleChanged(message);
    }

    default void onTitleChanged(String message) {
        onLoadSuccess(message);
    }

    default void onLoadSuccess(String message) {
    }

    /** The last name the data reaches (some screens take it here). */
    default void onSuccess(Object data) {
    }

    default void onSuccess(String message) {
        onSuccess((Object) message);
    }

    default void render(Object data) {
        onResult(data);
    }

    default void onError(String message) {
        onFailure(message);
    }

    default void showError(String message) {
        onFailure(message);
    }

    default void onRequestFailed(String message) {
        onFailure(message);
    }

    default void showResult(Object data) {
        onResult(data);
    }

    default void showData(Object data) {
        onResult(data);
    }

    default void showCollect(Object data) {
        onResult(data);
    }

    default void showMatching(Object data) {
        onResult(data);
    }

    default void showGiftList(Object data) {
        onResult(data);
    }

    default void showUnlock(Object data) {
        onResult(data);
    }

    default void onValue(Object data) {
        onResult(data);
    }

    default void onResult(String message) {
        onResult((Object) message);
    }
}
