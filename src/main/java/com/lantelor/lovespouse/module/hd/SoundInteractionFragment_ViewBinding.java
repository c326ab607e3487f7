/*
 * Finds four required views in SoundInteractionFragment's layout, checks each against its expected
 * class and assigns it to the fragment's fields, which the ButterKnife.bind call in initView2
 * relies on. unbind clears all four fields and the stored target; a second call finds target null
 * and throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class SoundInteractionFragment_ViewBinding implements Unbinder {
    public SoundInteractionFragment target;

    public SoundInteractionFragment_ViewBinding(SoundInteractionFragment target, View source) {
        this.target = target;

        // Each lookup throws with its description if the id is missing or the view has the wrong
        // class, so a broken layout fails at bind time rather than as a later null field.
        target.tvFb = Utils.findRequiredViewAsType(source, R.id.tv_fb,
                decode(decode(decode("IytbXSUsWzYoFVdXIz0YXiUrWgolCFJS"))), TextView.class);
        target.ivKg = Utils.findRequiredViewAsType(source, R.id.iv_kg,
                decode(decode(decode("IytbXSUsWzYoFVdXIwU2XiU8WyclCFJS"))), ImageView.class);
        target.ivSkDh = Utils.findRequiredViewAsType(source, R.id.iv_skDh,
                decode(decode(decode("IytbXSUsWzYoFVdXIwU2Xj8WW0QnPF4JLCkmUg=="))), SVGAImageView.class);
        target.ivBgDh = Utils.findRequiredViewAsType(source, R.id.iv_bg_dh,
                decode(decode(decode("IytbXSUsWzYoFVdXIwU2XiYVWyYnPF4JLCkmUg=="))), SVGAImageView.class);
    }

    /** Decodes an obfuscated string: Base64, then XOR of every byte with 0x6f. */
    public static String decode(String s) {
        // Each call strips one Base64 layer and XORs every byte with 0x6f, so the three nested
        // calls undo three layers.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void unbind() {
        SoundInteractionFragment target = this.target;
        if (target == null)
            throw new IllegalStateException(decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        // Nulling target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.tvFb = null;
        target.ivKg = null;
        target.ivSkDh = null;
        target.ivBgDh = null;
    }
}
