/*
 * Account and security screen with two clickable rows, both handled by clickView. One row opens
 * ChangePasswordActivity. The other shows a simple dialog whose button handling goes to a
 * ClickDispatcher built with code 21, and the dialog is kept in a field. Clicks are dropped
 * whenever CommonUtils.isDuplicateCall returns true for this screen's key.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.view.View;

import app.base2.BaseActivity;
import app.base2.ClickDispatcher;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;

import util.Logger2;

import java.util.Base64;

public class AccountAndSecurityActivity extends BaseActivity {
    public Dialog dialog;

    @OnClick({2131297614, 2131297490})
    public void clickView(View v) {
        // The check runs before the id switch, so both rows share one key and one 1000 argument.
        if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString("JBZbBiQsHBo/AwAbLC4uXQ==")))))
        {
            return;
        }
        if (v.getId() == 2131297490) {
            // The dialog is stored so other code can reach and dismiss it after it is shown.
            dialog = DialogHelper.createSimpleDialog(this, this.getString(2131820685), true, new ClickDispatcher(this, 21));
        } else if (v.getId() == 2131297614) {
            Logger2.openPage(this,ChangePasswordActivity.class);
        }
    }

    /**
     * Same Base64-then-XOR-111 decoding as the other screens.
     */
    public static String decodeString(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(originalBytes);
    }

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initEvents() {
        // The title is set in initEvents; ButterKnife binding in initData has no fields to fill
        // here, only click handlers.
        setTitleText(getString(2131820574));
    }

    @Override
    public void initOthers() {
    }

}
