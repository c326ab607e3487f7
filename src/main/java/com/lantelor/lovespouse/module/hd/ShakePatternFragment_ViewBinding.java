/*
 * Looks up four required views in a ShakePatternFragment's layout and assigns them to its fields,
 * each checked against the expected widget class. unbind nulls those fields and the stored target;
 * it may run only once, since a second call finds target null and throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.view.audio.VisualizerView;

import java.util.Base64;

public class ShakePatternFragment_ViewBinding implements Unbinder {
    public ShakePatternFragment target;

    public ShakePatternFragment_ViewBinding(ShakePatternFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so a layout
        // mismatch surfaces at bind time rather than as a later null field.
        target.shakeIcon = Utils.findRequiredViewAsType(source, R.id.iv222, decode(decode(decode(""))), LottieAnimationView.class);
        target.visualizerView = Utils.findRequiredViewAsType(source, R.id.vv_send_msg_sound_wave, decode(decode(decode(""))), VisualizerView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, decode(decode(decode(""))), RelativeLayout.class);
        target.ivBgDh = Utils.findRequiredViewAsType(source, R.id.iv_bg_dh, decode(decode(decode(""))), SVGAImageView.class);
    }

    /** Decodes an obfuscated string: Base64, then XOR of every byte with 0x6f. */
    public static String decode(String s) {
        // Same routine as the other classes: strips one Base64 layer, XORs each byte with 0x6f and
        // builds a string with the platform default charset.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void unbind() {
        ShakePatternFragment target = this.target;
        if (target == null)
            throw new IllegalStateException(decode(decode(decode(""))));
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.shakeIcon = null;
        target.visualizerView = null;
        target.rlMain = null;
        target.ivBgDh = null;
    }
}
