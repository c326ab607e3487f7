/*
 * Binds HdHomeFragment's views. It looks up both title TextViews and the settings icon in the
 * given root and stores the TextViews on the fragment. It then attaches a debounced listener to
 * each of the three views, forwarding clicks to onClickView. unbind reverses this and may run only
 * once, since it clears target and throws IllegalStateException on a second call.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class HdHomeFragment_ViewBinding implements Unbinder {
    public HdHomeFragment target;
    /**
     * Base64-decodes, XORs each byte with 'o', and builds a String. It produces the description
     * arguments given to the Utils lookups and the unbind exception message.
     */
    public static String decodeString(String encodedString) {
        byte[] bytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 'o');
        }

        return new String(bytes);
    }
    /**
     * Kept so unbind can remove the click listeners after the fragment's own fields have been
     * cleared.
     */
    public View rmTitleView;
    public View xrTitleView;
    public View settingView;

    public HdHomeFragment_ViewBinding(final HdHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, so the layout must contain all
        // three ids.
        view = Utils.findRequiredView(source, R.id.tv_rm_title, decodeString(decodeString(decodeString(""))));
        target.tvRmTitle = Utils.castView(view, R.id.tv_rm_title, decodeString(decodeString(decodeString(""))), TextView.class);
        rmTitleView = view;
        view.setOnClickListener(new RmTitleClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_xr_title, decodeString(decodeString(decodeString(""))));
        target.tvXrTitle = Utils.castView(view, R.id.tv_xr_title, decodeString(decodeString(decodeString(""))), TextView.class);
        xrTitleView = view;
        view.setOnClickListener(new XrTitleClickListener(target));
        view = Utils.findRequiredView(source, R.id.imv_right_icon, decodeString(decodeString(decodeString(""))));
        settingView = view;
        view.setOnClickListener(new SettingClickListener(target));
    }

    @Override
    public final void unbind() {
        HdHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        this.target = null;

        target.tvRmTitle = null;
        target.tvXrTitle = null;

        rmTitleView.setOnClickListener(null);
        rmTitleView = null;
        xrTitleView.setOnClickListener(null);
        xrTitleView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
