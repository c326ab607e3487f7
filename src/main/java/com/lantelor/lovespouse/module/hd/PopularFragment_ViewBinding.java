/*
 * Connects PopularFragment's two view fields to views in its layout and routes clicks on the tile
 * button through ClickListener. The constructor does all binding; unbind reverses it by clearing
 * the fields and the listener, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class PopularFragment_ViewBinding implements Unbinder {
    public PopularFragment target;

    /**
     * Kept so unbind can detach the click listener after target's fields are cleared.
     */
    public View viewTbPp;

    public PopularFragment_ViewBinding(final PopularFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks R.id.tb_pp, so
        // binding fails at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tb_pp,
                decode(decode(decode("IytbXSUsWzYoFVdXIz0YBz8XCzglBRw2OBZfHDdeDBwjLgwMJRZbGigVV1cjBwgdIz4INiQGLkQhBj4AJAgHPA=="))));
        // castView checks that the found view is a TileButton before it is assigned.
        target.tbPp = Utils.castView(view, R.id.tb_pp, decode(decode(decode("IytbXSUsWzYoFVdXIz0YBz8XCzglCFJS"))), TileButton.class);
        viewTbPp = view;
        view.setOnClickListener(new ClickListener(target));
        target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match,
                decode(decode(decode("IytbXSUsWzYoFVdXIz0YXiUIBw0rPBwaLBY2Ug=="))), TextView.class);
    }

    /** Decodes an obfuscated string: Base64, then XOR of every byte with 0x6f. */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void unbind() {
        PopularFragment target = this.target;
        if (target == null)
            throw new IllegalStateException(decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        // Clearing target before the fields is what makes a repeated unbind fail at the null
        // check.
        this.target = null;

        target.tbPp = null;
        target.tvMatch = null;

        viewTbPp.setOnClickListener(null);
        viewTbPp = null;
    }
}
