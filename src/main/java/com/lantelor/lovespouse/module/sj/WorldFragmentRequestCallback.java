/*
 * Handles the result of a request made for WorldFragment. On success it parses the response string
 * into a ResponseHeader. If the header's result flag is set, it also parses a DriftBottle into the
 * fragment's targetUser, refreshes the presenter's list and plays the lavGdDh animation. Error
 * code 10886 sets the fragment's mode and shows its tip dialog, and any other error shows the
 * server message as a toast. Every non-success path dismisses pendingDialog if present; the
 * success path does not touch it here.
 */
package com.lantelor.lovespouse.module.sj;

import android.app.Dialog;

import androidx.activity.n_2;

import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

public final class WorldFragmentRequestCallback implements RequestHelper.ResultCallback {
    public final WorldFragment fragment;

    public WorldFragmentRequestCallback(final WorldFragment worldFragment) {
        this.fragment = worldFragment;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        // new String(bs) decodes the bytes with the platform default charset.
        return new String(bs);
    }

    @Override // com.lantelor.lovespouse.common.utils.RequestHelper.ResultCallback
    public final void onFailure(final String s) {
        // A failed request only dismisses the pending dialog. The failure text s is not shown and
        // no fragment state changes.
        Dialog pendingDialog = this.fragment.pendingDialog;
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
    }

    @Override // com.lantelor.lovespouse.common.utils.RequestHelper.ResultCallback
    public final void onSuccess(final String s) {
        final ResponseHeader responseHeader = (ResponseHeader) n_2.E(ResponseHeader.class, n_2.s(s, decode(decode(decode("")))));
        if (responseHeader.isResult()) {
            // The DriftBottle is parsed from the same response string s as the header.
            this.fragment.targetUser = (DriftBottle) n_2.E(DriftBottle.class, n_2.s(s, decode(decode(decode("")))));
            this.fragment.presenter.fetchList();
            WorldFragment.showAnimation(this.fragment, this.fragment.lavGdDh, 2);
        } else if (responseHeader.getErrorCode() == 10886) {
            Dialog pendingDialog = this.fragment.pendingDialog;
            if (pendingDialog != null) {
                pendingDialog.dismiss();
            }
            // mode is assigned before showTipDialog is called.
            this.fragment.mode = decode(decode(decode("")));
            this.fragment.showTipDialog();
        } else {
            Dialog pendingDialog2 = this.fragment.pendingDialog;
            if (pendingDialog2 != null) {
                pendingDialog2.dismiss();
            }
            // Any other failed result shows the server's message as a long toast.
            ToastUtils.showLongToast(responseHeader.getMessage());
        }
    }
}
