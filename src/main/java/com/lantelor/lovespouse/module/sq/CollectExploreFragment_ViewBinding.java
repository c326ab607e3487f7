/*
 * Connects the three views that CollectExploreFragment uses from an inflated layout, and
 * disconnects them again. The constructor finds each view by id with findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type. unbind clears the stored target and nulls the
 * fragment's view fields, so a second unbind call throws.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class CollectExploreFragment_ViewBinding implements Unbinder {

    public CollectExploreFragment target;

    public static String decodeString(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        byte key = 0x6f;
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key;
        }
        return new String(data);
    }

    public CollectExploreFragment_ViewBinding(CollectExploreFragment target, View source) {
        this.target = target;

        // The decoded string is the description argument that the library puts in its error
        // message when the lookup fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decodeString(decodeString(decodeString(""))), RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, decodeString(decodeString(decodeString(""))), MyGridView.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, decodeString(decodeString(decodeString(""))), TextView.class);
    }

    @Override
    public final void unbind() {
        CollectExploreFragment target = this.target;
        // The target is cleared on the first call, so calling unbind again reaches this throw.
        if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTipMsg = null;
    }
}
