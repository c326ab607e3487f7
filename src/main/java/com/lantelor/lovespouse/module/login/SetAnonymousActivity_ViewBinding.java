/*
 * Connects SetAnonymousActivity's view fields to views found under a root view and sends clicks on
 * rl_open, rl_close and btn_submit to onClickView. The constructor looks up each id and casts the
 * view to the field's type, passing a decoded description that appears in the error when a view is
 * missing. The three clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every bound field and works once; a second call throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class SetAnonymousActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks this binding as already released.
     */
    public SetAnonymousActivity target;

    /**
     * These are the clickable views, kept only so unbind can remove their listeners.
     */
    public View view2131297565;
    public View view2131297496;
    public View view2131296444;

    public SetAnonymousActivity_ViewBinding(final SetAnonymousActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the
        // view has another type, so a layout mismatch fails here rather than later.
        target.rlLwJd = Utils.findRequiredViewAsType(source, R.id.rl_lw_jd, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_open, decodeString(decodeString(decodeString(""))));
        target.rlOpen = Utils.castView(view, R.id.rl_open, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        view2131297565 = view;
        // DebouncingOnClickListener suppresses clicks that follow another one too quickly; each
        // passes the clicked view so onClickView can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, decodeString(decodeString(decodeString(""))));
        target.rlClose = Utils.castView(view, R.id.rl_close, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        view2131297496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, decodeString(decodeString(decodeString(""))), ImageView.class);
        target.ivLw = Utils.findRequiredViewAsType(source, R.id.iv_lw, decodeString(decodeString(decodeString(""))), ImageView.class);
        target.rivOpenHead = Utils.findRequiredViewAsType(source, R.id.riv_open_head, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
        target.rivCloseHead = Utils.findRequiredViewAsType(source, R.id.riv_close_head, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
        target.tvOpenName = Utils.findRequiredViewAsType(source, R.id.tv_open_name, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvCloseName = Utils.findRequiredViewAsType(source, R.id.tv_close_name, decodeString(decodeString(decodeString(""))), TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, decodeString(decodeString(decodeString(""))));
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, decodeString(decodeString(decodeString(""))), TileButton.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvJdCount = Utils.findRequiredViewAsType(source, R.id.tv_jd_count, decodeString(decodeString(decodeString(""))), TextView.class);
    }

    @Override
    public final void unbind() {
        SetAnonymousActivity target = this.target;
        // Guards against double unbinding, since the target is cleared just below.
        if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        this.target = null;

        target.rlLwJd = null;
        target.rlOpen = null;
        target.rlClose = null;
        target.ivJd = null;
        target.ivLw = null;
        target.rivOpenHead = null;
        target.rivCloseHead = null;
        target.tvOpenName = null;
        target.tvCloseName = null;
        target.btnSubmit = null;
        target.tvJdCount = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131297496.setOnClickListener(null);
        view2131297496 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String str) {
        // Same transformation as the activity's copy: Base64 decode, XOR each byte with 111, then
        // build a String in the platform default charset.
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 111;
        }
        return new String(decodedBytes);
    }
}
