/*
 * Binds UserResultActivity's name, avatar, label layout and submit button, and attaches one click
 * forwarder to the submit button and another to the close view. unbind clears those fields and
 * both listeners, and a second unbind throws IllegalStateException because target is already null.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.FlowLayout;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class UserResultActivity_ViewBinding implements Unbinder {
    public UserResultActivity target;
    /**
     * Base64-decodes, XORs every byte with 0x6F and builds a String with the default charset; each
     * nested call needs valid Base64 input.
     */
    public static String decodeString(String obfuscated) {
        byte[] b = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x6F;
        }
        return new String(b);
    }

    public View submitView;
    public View closeView;

    public UserResultActivity_ViewBinding(UserResultActivity target, View source) {
        this.target = target;
        target.myIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, decodeString(decodeString(decodeString(""))), TextView.class);
        target.flBq = Utils.findRequiredViewAsType(source, R.id.fl_bq, decodeString(decodeString(decodeString(""))), FlowLayout.class);
        // The submit view is looked up as a plain View first so the same object can take the click
        // listener; castView then checks that it is a TileButton for btnSubmit.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, decodeString(decodeString(decodeString(""))));
        target.btnSubmit = Utils.castView(submitView, R.id.btn_submit, decodeString(decodeString(decodeString(""))), TileButton.class);
        submitView.setOnClickListener(new UserResultActivity_ViewBinding$SubmitClickListener(target));
        // The close view has no field on the activity; it exists only to carry the listener that
        // makes onClickView finish the screen.
        closeView = Utils.findRequiredView(source, 2131298198, decodeString(decodeString(decodeString(""))));
        closeView.setOnClickListener(new UserResultActivity_ViewBinding$SecondaryClickListener(target));
    }

    @Override
    public final void unbind() {
        UserResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        } else {
            this.target = null;
            target.myIcon = null;
            target.tvName = null;
            target.flBq = null;
            target.btnSubmit = null;
            submitView.setOnClickListener(null);
            submitView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
