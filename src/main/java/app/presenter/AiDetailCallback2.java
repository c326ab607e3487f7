/*
 * Standalone ResultCallback bound to an AiChatPresenter. A String result is passed with a decoded
 * tag to the view's handleAction, and failures and errors become showError calls. The view is cast
 * to AiDetailActivity in each branch, so it must be one.
 */
package app.presenter;

import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import contract.AiDetailView;
import callback.ResultCallback;

import java.util.Base64;

// AI 伴侣详情页的字符串结果回调
public final class AiDetailCallback2 implements ResultCallback {
    public final AiChatPresenter presenter;

    public AiDetailCallback2(AiChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        String str = (String) data;
        AiDetailView detailView = presenter.view;
        // The tag is recomputed on every success through three nested decodeString calls.
        String decodedTag = decodeString(decodeString(decodeString("")));
        ((AiDetailActivity) detailView).handleAction(decodedTag, str);
    }

    public static String decodeString(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (((byte) (bytes[i] ^ 111)) & 255);
        }
        return new String(bytes);
    }

    @Override
    public final void onFailure(String errorMessage) {
        AiDetailView detailView = presenter.view;
        ((AiDetailActivity) detailView).showError(errorMessage);
    }

    @Override
    public final void onError(String errorMessage) {
        AiChatPresenter m = presenter;
        // Only onError checks isViewAttached; onFailure reads the view without the check.
        if (m.isViewAttached()) {
            AiDetailView detailView = m.view;
            ((AiDetailActivity) detailView).showError(errorMessage);
        }
    }
}
