/*
 * Binds MyCardFragment's refresh layout, recycler view and tip text by id, requiring each to exist
 * with the stated type, and nulls them again in unbind.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class MyCardFragment_ViewBinding implements Unbinder {
    public MyCardFragment target;

    public MyCardFragment_ViewBinding(MyCardFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, decode176(decode176(decode176(""))), SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, decode176(decode176(decode176(""))), RecyclerView.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decode176(decode176(decode176(""))), TextView.class);
    }

    @Override
    public final void unbind() {
        MyCardFragment target = this.target;
        // target is cleared right after this check, so a repeated unbind fails here instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException(decode176(decode176(decode176(""))));
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTipMsg = null;
    }


    /**
     * XORs each Base64-decoded byte with 111 and returns a String in the platform default charset.
     * Invalid Base64 at any of the three nested stages makes the decoder throw
     * IllegalArgumentException.
     */
    public static String decode176(String str) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bs = decoder.decode(str);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ 111);
        }
        return new String(bs);
    }
}
