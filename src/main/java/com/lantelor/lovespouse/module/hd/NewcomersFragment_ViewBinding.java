/*
 * Binds the fragment's refresh layout, grid and empty view from the root view by id, with each
 * lookup failing if the view is missing or has the wrong type, and clears those fields again on
 * unbind.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class NewcomersFragment_ViewBinding implements Unbinder {
    public NewcomersFragment target;

    public NewcomersFragment_ViewBinding( NewcomersFragment target,  View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decode103(decode103(decode103(""))), SmartRefreshLayout.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView,
                decode103(decode103(decode103(""))), MyGridView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view,
                decode103(decode103(decode103(""))), LinearLayout.class);
    }

    /**
     * Base64-decodes the input, then XORs every byte with 0x6F, the same transform as the
     * fragment's decode.
     */
    public static String decode103(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F;
        }
        return new String(decoded);
    }

    @Override
    public final void unbind() {
        NewcomersFragment target = this.target;
        if (target == null) throw new IllegalStateException(decode103(decode103(decode103(""))));
        this.target = null;

        target.refreshLayout = null;
        target.myGridView = null;
        target.emptyView = null;
    }
}
