/*
 * Connects GiftLwqActivity's annotated view fields to the inflated layout and sends the give
 * button's clicks through ClickDelegate. The constructor looks up each required view and throws if
 * one is absent or of the wrong type. It keeps the button so that unbind can later clear its
 * listener along with the activity's view fields.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class GiftLwqActivity_ViewBinding implements Unbinder {
    public GiftLwqActivity target;
    /**
     * Button whose listener is set here; it is held only so unbind can remove that listener.
     */
    public View view2;

    public GiftLwqActivity_ViewBinding(GiftLwqActivity target, View source) {
        this.target = target;

        // The string argument is the description Utils puts in its error when the view cannot be
        // found or cast.
        target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, decodeString(decodeString(decodeString(""))), RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, decodeString(decodeString(decodeString(""))), LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srlRefresh, decodeString(decodeString(decodeString(""))), RefreshLayout.class);

        View view3 = Utils.findRequiredView(source, R.id.rl_give_mine, decodeString(decodeString(decodeString(""))));
        target.rlGiveMine = Utils.castView(view3, R.id.rl_give_mine, decodeString(decodeString(decodeString(""))), TileButton.class);
        view2 = view3;
        // Clicks pass through ClickDelegate's debouncing before they reach clickView.
        view3.setOnClickListener(new ClickDelegate(target));
    }

    /**
     * Same decoder as the activity: Base64 decoding, then XOR with 0x6F on each byte, then the
     * default charset.
     */
    public static String decodeString(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int j = 0; j < decoded.length; j++) {
            decoded[j] = (byte) (decoded[j] ^ 0x6F);
        }
        return new String(decoded);
    }

    @Override
    public void unbind() {
        GiftLwqActivity target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        this.target = null;

        target.giftList = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.rlGiveMine = null;

        // Removing the listener drops ClickDelegate's reference to the activity.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
