/*
 * Binds the fragment's grid view by id and clears it in unbind; a second unbind throws
 * IllegalStateException.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class WorldFaceFragment_ViewBinding implements Unbinder {

    public WorldFaceFragment target;

    public WorldFaceFragment_ViewBinding(WorldFaceFragment target, View source) {
        this.target = target;
        // The call throws if 2131297336 is missing from source; the decoded text is used only in
        // that error message.
        target.myGridView = Utils.findRequiredViewAsType(source, 2131297336, decode(decode(decode("IytbXSUsWzYoFVdXIwY2WyUsXgkkLBg5LSwIHC0YDAI="))), MyGridView.class);
    }

    /**
     * Decodes Base64 and XORs every byte with 0x6f.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void unbind() {
        WorldFaceFragment target = this.target;
        // A null target means unbind already ran, so the second call throws.
        if (target == null) throw new IllegalStateException(decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));

        this.target = null;

        target.myGridView = null;
    }

}
