/*
 * Alternate ButterKnife binding for ShwWebViewActivity that sets only tvTitle from the given
 * source view, failing construction if that view is missing or is not a TextView. unbind clears
 * tvTitle and releases the target, and throws if it is called a second time.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Base64;

public class ShwWebViewActivity_ViewBinding implements Unbinder {
    public ShwWebViewActivity target;

    public ShwWebViewActivity_ViewBinding(ShwWebViewActivity target, View source) {
        this.target = target;

        // A required lookup, so a layout without this id throws here.
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298230, xorDecode(xorDecode(xorDecode("IytbXSUsWzYoFVdXIz0YXiYtCF0rPFs2JxY2Ug=="))), TextView.class);
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String xorDecode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ 0x6f);
        }
        return new String(bytes);
    }

    @Override
    public final void unbind() {
        ShwWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(xorDecode(xorDecode(xorDecode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        }
        // Released before the field is cleared, so any later unbind call hits the exception above.
        this.target = null;

        target.tvTitle = null;
    }
}
