/*
 * Receives the result of an IM SDK call on behalf of a fragment. On error it logs the code and
 * message, then passes the code to the application's login error handler. On success it logs and
 * broadcasts a login-success intent through the fragment's activity.
 */
package app.base2;

import android.content.Intent;

import util.Logger2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.Base64;

public final class ImCallback implements V2TIMCallback {
    public final BaseFragment fragment;

    public ImCallback(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    /**
     * Same transform as BaseFragment.decodeText: Base64 decoding, then XOR with 111 on every byte.
     */
    public static String decodeText(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }

    @Override
    public final void onError(int i, String str) {
        String decoded1 = decodeText(decodeText(decodeText("")));
        String decoded2 = decodeText(decodeText(decodeText("")));
        Logger2.log(decoded1 + i + decoded2 + str);
        MyApplication.instance.getClass();
        MyApplication.handleLoginError(i);
    }

    @Override
    public final void onSuccess() {
        Logger2.log(decodeText(decodeText(decodeText(""))));
        BaseFragment baseFragment = this.fragment;
        // Skips the broadcast when the fragment is detached or its activity is closing.
        if (baseFragment.getActivity() != null && !baseFragment.getActivity().isFinishing()) {
            baseFragment.getActivity().sendBroadcast(new Intent(BroadcastConstants.IM_LOGIN_SUCCESS));
        }
    }
}
