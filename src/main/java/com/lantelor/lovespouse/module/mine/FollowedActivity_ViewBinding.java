/*
 * Binds five views of FollowedActivity from a source view into the activity's fields and clears
 * them again on unbind. The constructor looks up each view by resource id and type. unbind may run
 * at most once per binding, and the fields are null after it.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Base64;

public class FollowedActivity_ViewBinding implements Unbinder {
    public FollowedActivity target;

    /**
     * Each lookup throws if source lacks the id or the view has another type, so the layout must
     * contain all five views before the activity can use them.
     */
    public FollowedActivity_ViewBinding(FollowedActivity target, View source) {
        this.target = target;

        target.transactionList = Utils.findRequiredViewAsType(source, 2131297877, decodeString(decodeString(decodeString(""))), RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297432, decodeString(decodeString(decodeString(""))), RefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, 2131296638, decodeString(decodeString(decodeString(""))), LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, 2131298229, decodeString(decodeString(decodeString(""))), TextView.class);
        target.ivTip = Utils.findRequiredViewAsType(source, 2131297032, decodeString(decodeString(decodeString(""))), ImageView.class);
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String with the platform
     * default charset. Each nested call feeds its result back in as Base64 text, so every
     * intermediate result must itself be valid Base64 or the decoder throws
     * IllegalArgumentException.
     */
    public static String decodeString(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
        }
        return new String(decodedBytes);
    }

    @Override
    public final void unbind() {
        FollowedActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        // The activity reference is dropped before its fields are cleared, so the binding stops
        // holding the activity.
        this.target = null;

        target.transactionList = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvTipMsg = null;
        target.ivTip = null;
    }
}
