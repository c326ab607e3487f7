package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class WorldMsgFragment_ViewBinding implements Unbinder {
    public WorldMsgFragment target;

    public WorldMsgFragment_ViewBinding(WorldMsgFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_conversation, decodeString(decodeString(decodeString(""))), RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decodeString(decodeString(decodeString(""))), RefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.llEmpty, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    }

    public static String decodeString(String encrypted) {
        byte[] decoded = Base64.getDecoder().decode(encrypted);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }

    @Override
    public final void unbind() {
        WorldMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
    }
}
