/*
 * Wires TalentResultActivity's views. The constructor looks up each required view in the source
 * hierarchy, casts it, stores it in the activity's field, and then attaches the click forwarder to
 * the submit button. unbind reverses this, clearing every field and the listener so the activity
 * no longer holds the views, and it may run only once per binding.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

public class TalentResultActivity_ViewBinding implements Unbinder {
    public TalentResultActivity target;
    public View submitView;
    /**
     * Base64-decodes the input, XORs each byte with 0x6F and builds the String with the platform
     * default charset; nested calls need each intermediate result to be valid Base64 again, or
     * decode throws IllegalArgumentException.
     */
    public static String decodeString(String obfuscated) {
        byte[] b = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x6F;
        }
        return new String(b);
    }

    public TalentResultActivity_ViewBinding(TalentResultActivity target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws, naming the description string, if the id
        // is missing or the view has another type, so the layout and these fields must stay in
        // step.
        target.myIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvBjSy = Utils.findRequiredViewAsType(source, R.id.tv_bj_sy, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvVideoTimeSy = Utils.findRequiredViewAsType(source, R.id.tv_video_time_sy, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvLwSy = Utils.findRequiredViewAsType(source, R.id.tv_lw_sy, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvTotalSy = Utils.findRequiredViewAsType(source, R.id.tv_total_sy, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, decodeString(decodeString(decodeString(""))), TextView.class);
        submitView = Utils.findRequiredView(source, R.id.btn_submit, decodeString(decodeString(decodeString(""))));
        submitView.setOnClickListener(new TalentResultActivity_ViewBinding$ClickListener(target));
    }

    @Override
    public final void unbind() {
        TalentResultActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        } else {
            this.target = null;
            target.myIcon = null;
            target.tvName = null;
            target.tvBjSy = null;
            target.tvVideoTimeSy = null;
            target.tvLwSy = null;
            target.tvVideoTime = null;
            target.tvTotalSy = null;
            target.tvTimeName = null;
            target.tvAge = null;
            target.tvAddress = null;
            submitView.setOnClickListener(null);
            submitView = null;
        }
    }
}
