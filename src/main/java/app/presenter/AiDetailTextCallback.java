/*
 * Passes a String result to AiDetailActivity.handleAction, with a first argument produced by three
 * nested decode calls. Errors and failures reach the activity's onError, and onFailure first
 * returns when the presenter reports no attached view. The presenter's view must be an
 * AiDetailActivity, or the cast fails.
 */
package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

import java.util.Base64;

public final class AiDetailTextCallback implements ResultCallback {

    public final AiChatPresenter detailHolder;

    public AiDetailTextCallback(AiChatPresenter detailHolder) {
        this.detailHolder = detailHolder;
    }

    @Override
    public void onSuccess(Object data) {
        String content = (String) data;
        ((AiDetailActivity) detailHolder.view).handleAction(decode(decode(decode(""))), content);
    }

    @Override
    public void onError(String msg) {
        ((AiDetailActivity) detailHolder.view).onError(msg);
    }


    @Override
    public void onFailure(String msg) {
        if (!detailHolder.isViewAttached()) return;
        ((AiDetailActivity) detailHolder.view).onError(msg);
    }

    // Base64-decodes the input and XORs every byte with 111
    public static String decode(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) b[i] ^= 111;
        return new String(b);
    }

}
