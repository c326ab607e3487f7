/*
 * Binds CardRecordActivity's five view fields from a root view and releases them. The constructor
 * looks up each required id with findRequiredViewAsType, which throws if a view is missing and
 * uses the passed description in its error. unbind nulls those fields and the stored target. A
 * repeat call finds target null and throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class CardRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    public CardRecordActivity target;


    public CardRecordActivity_ViewBinding(CardRecordActivity target, View source) {
        this.target = target;
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, decode(decode(decode(""))), RelativeLayout.class);
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.transaction_list, decode(decode(decode(""))), RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, decode(decode(decode(""))), RefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, decode(decode(decode(""))), LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decode(decode(decode(""))), TextView.class);
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void unbind() {
        CardRecordActivity target = this.target;
        // Guards against a second unbind, which is treated as an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException(decode(decode(decode(""))));
        }
        this.target = null;
        // Nulling the fields drops the activity's references to the views.
        target.rlMain = null;
        target.transactionList = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvTipMsg = null;
    }
}
