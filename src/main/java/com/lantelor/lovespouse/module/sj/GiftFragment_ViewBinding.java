/*
 * Binds GiftFragment's grid view by id and clears it on unbind. A second unbind throws
 * IllegalStateException because the first one cleared target.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class GiftFragment_ViewBinding implements Unbinder {
    public GiftFragment target;

    public GiftFragment_ViewBinding(GiftFragment target, View source) {
        this.target = target;

        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, decode175(decode175(decode175("IytbXSUsWzYoFVdXIwY2WyUsXgkkLBg5LSwIHC0YDAI="))), MyGridView.class);
    }

    @Override
    public final void unbind() {
        GiftFragment target = this.target;
        if (target == null) throw new IllegalStateException(decode175(decode175(decode175("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        this.target = null;

        target.myGridView = null;
    }

    /**
     * Base64-decodes the text, XORs each byte with 111 and returns it as a String. The three
     * nested calls decode three times, so each stage must yield valid Base64.
     */
    public static String decode175(String str) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bs = decoder.decode(str);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ 111);
        }
        return new String(bs);
    }
}
