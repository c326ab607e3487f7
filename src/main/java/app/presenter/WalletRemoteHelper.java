/*
 * Holds a BaseView and a GsonBeanParser for the wallet callbacks. It issues no requests itself.
 */
package app.presenter;

import com.lantelor.lovespouse.http.model.GsonBeanParser;

import contract.BaseView;

public final class WalletRemoteHelper {

    public final BaseView callback;
    public final GsonBeanParser api = new GsonBeanParser();

    public WalletRemoteHelper(BaseView callback) {
        this.callback = callback;
    }

    /**
     * callback is final, so this stays fixed per instance.
     */
    public boolean isAttached() {
        return callback != null;
    }
}
