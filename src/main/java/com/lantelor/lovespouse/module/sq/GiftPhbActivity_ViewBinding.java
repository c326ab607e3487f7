/*
 * Binds GiftPhbActivity's three annotated view fields to the layout and clears them again on
 * unbind. The constructor throws when a required view is absent or has another type. This screen
 * has no click bindings, so unbind only nulls the fields.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class GiftPhbActivity_ViewBinding implements Unbinder {
    public GiftPhbActivity target;

    public GiftPhbActivity_ViewBinding(GiftPhbActivity target, View source) {
        this.target = target;

        // The string is the description used in the error Utils throws on a failed lookup or cast.
        target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, decodeString(decodeString(decodeString(""))), RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, decodeString(decodeString(decodeString(""))), LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srlRefresh, decodeString(decodeString(decodeString(""))), RefreshLayout.class);
    }

    /**
     * Base64 decoding, then XOR with 0x6F on each byte, then a String in the default charset.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void unbind() {
        GiftPhbActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        this.target = null;

        target.giftList = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
