/*
 * Delivers the outcome of an AiChatPresenter request to its view, which must be an
 * AiDetailActivity or the casts throw ClassCastException. A string result is passed to
 * handleAction along with a key decoded from a literal. Failures are shown as errors, and errors
 * are shown only while the view is attached.
 */
package app.presenter;

import contract.AiDetailView;
import callback.ResultCallback;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

import java.util.Base64;

public final class AiDetailCallback implements ResultCallback {
    public final AiChatPresenter target;

    public AiDetailCallback(AiChatPresenter presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        String result = (String) obj;
        AiDetailView view = target.view;
        // The literal goes through unpackText three times, so each round's output must itself be
        // valid Base64 or the decoder throws IllegalArgumentException; the final text becomes
        // handleAction's first argument.
        String decoded = unpackText(unpackText(unpackText("IyxbLis8LjY4GBgbJBcIISQYDAwlLlJS")));
        ((AiDetailActivity) view).handleAction(decoded, result);
    }

    @Override
    public void onFailure(String msg) {
        ((AiDetailActivity) target.view).showError(msg);
    }

    @Override
    public void onError(String msg) {
        if (target.isViewAttached()) {
            ((AiDetailActivity) target.view).showError(msg);
        }
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String unpackText(String src) {
        byte[] decoded = Base64.getDecoder().decode(src);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6F);
        }
        return new String(decoded);
    }
}
