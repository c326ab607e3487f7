/*
 * Binds MainActivity's five bottom menu views and five badge or layout views from an inflated
 * source view, and releases them again in unbind. The constructor stores each menu view both in
 * the activity and in a field here, and attaches a listener that routes clicks to onClickBm.
 * unbind clears the activity's references, then uses the fields kept here to detach those
 * listeners.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.BottomMenu;

import java.util.Base64;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity target;
    public View homeView;
    public View worldView;
    public View hdView;
    public View msgView;
    public View meView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, so a layout missing any of
        // these ids fails while binding.
        view = Utils.findRequiredView(source, R.id.bm_home, decode119(decode119(decode119(""))));
        target.bmHome = Utils.castView(view, R.id.bm_home, decode119(decode119(decode119(""))), BottomMenu.class);
        // Kept separately so unbind can still reach the view after the activity's field is nulled.
        homeView = view;
        view.setOnClickListener(new HomeClickListener(target));
        view = Utils.findRequiredView(source, R.id.bm_world, decode119(decode119(decode119(""))));
        target.bmWorld = Utils.castView(view, R.id.bm_world, decode119(decode119(decode119(""))), BottomMenu.class);
        worldView = view;
        view.setOnClickListener(new WorldClickListener(target));
        view = Utils.findRequiredView(source, R.id.bm_hd, decode119(decode119(decode119(""))));
        target.bmHd = Utils.castView(view, R.id.bm_hd, decode119(decode119(decode119(""))), BottomMenu.class);
        hdView = view;
        view.setOnClickListener(new HdClickListener(target));
        view = Utils.findRequiredView(source, R.id.bm_msg, decode119(decode119(decode119(""))));
        target.bmMsg = Utils.castView(view, R.id.bm_msg, decode119(decode119(decode119(""))), BottomMenu.class);
        msgView = view;
        view.setOnClickListener(new MsgClickListener(target));
        view = Utils.findRequiredView(source, R.id.bm_me, decode119(decode119(decode119(""))));
        target.bmMe = Utils.castView(view, R.id.bm_me, decode119(decode119(decode119(""))), BottomMenu.class);
        meView = view;
        view.setOnClickListener(new MeClickListener(target));
        // These views get a typed lookup only and no listener, so unbind merely nulls them.
        target.rlMainWorld = Utils.findRequiredViewAsType(source, R.id.rl_main_world, decode119(decode119(decode119(""))), RelativeLayout.class);
        target.tvWorldRed = Utils.findRequiredViewAsType(source, R.id.tv_world_red, decode119(decode119(decode119(""))), TextView.class);
        target.ivBgDh = Utils.findRequiredViewAsType(source, R.id.iv_bg_dh, decode119(decode119(decode119(""))), SVGAImageView.class);
        target.tvMsgRed = Utils.findRequiredViewAsType(source, R.id.tv_msg_red, decode119(decode119(decode119(""))), TextView.class);
        target.tvMeRed = Utils.findRequiredViewAsType(source, R.id.tv_me_red, decode119(decode119(decode119(""))), TextView.class);
    }

    @Override
    public final void unbind() {
        MainActivity target = this.target;
        // Clearing target below makes a second unbind reach this throw, so each binding unbinds
        // once.
        if (target == null) {
            throw new IllegalStateException(decode119(decode119(decode119(""))));
        }
        this.target = null;

        target.bmHome = null;
        target.bmWorld = null;
        target.bmHd = null;
        target.bmMsg = null;
        target.bmMe = null;
        target.rlMainWorld = null;
        target.tvWorldRed = null;
        target.ivBgDh = null;
        target.tvMsgRed = null;
        target.tvMeRed = null;

        // Removing listeners drops the views' hold on the listener objects, each of which
        // references the activity.
        homeView.setOnClickListener(null);
        homeView = null;
        worldView.setOnClickListener(null);
        worldView = null;
        hdView.setOnClickListener(null);
        hdView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        meView.setOnClickListener(null);
        meView = null;
    }

            /**
             * Base64-decodes the input, XORs every byte with 0x6f, and builds a String with the
             * platform default charset.
             */
            public static String decode119(String encoded) {
            Base64.Decoder decoder = Base64.getDecoder();
            byte[] chars = decoder.decode(encoded);
            for (int i = 0; i < chars.length; i++) {
                byte aByte = chars[i];
                // Example: byte 0x0A gives 0x65; the char then byte casts keep only the low eight
                // bits, so negative bytes come out as (byte)(b ^ 0x6f).
                int i1 = aByte ^ 0x6f;
                char c = (char) i1;
                chars[i] = (byte) c;
            }
            return new String(chars);
        }
}
