/*
 * Connects SettingLanguageActivity to its layout in the usual ButterKnife way. The constructor
 * looks up three required views under the source view by id, casts them to the field types and
 * stores them in the activity. unbind clears those fields and drops the activity reference, so a
 * second call finds it null and throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class SettingLanguageActivity_ViewBinding implements Unbinder {

    public SettingLanguageActivity target;

    public SettingLanguageActivity_ViewBinding(SettingLanguageActivity target, View source) {
        this.target = target;

        // The third argument is the description that findRequiredViewAsType uses in its error when
        // the view is missing; it passes through decodeString three times.
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, decodeString(decodeString(decodeString("")))
                , RecyclerView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decodeString(decodeString(decodeString("")))
                , RefreshLayout.class);

        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decodeString(decodeString(decodeString("")))
                , TextView.class);

    }

    public static String decodeString(String src) {
        byte[] bs = Base64.getDecoder().decode(src);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ 111);
        }
        return new String(bs);
    }

    @Override
    public void unbind() {
        SettingLanguageActivity target = this.target;
        // Guards against a repeated unbind, because the reference is cleared just below.
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        this.target = null;

        target.transactionList = null;
        target.refreshLayout = null;
        target.tvTipMsg = null;


    }
}
