/*
 * Binds six view fields of AiFreeCreateActivity from a root view and attaches debounced click
 * listeners to the submit button, the agreement mark and the create label. unbind reverses this
 * and clears every field and listener. It may be called only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class AiFreeCreateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as released.
     */
    public AiFreeCreateActivity target;

    /**
     * These three views are kept so that unbind can detach their click listeners.
     */
    public View submitView;

    public View checkView;

    public View createZdyView;

    public AiFreeCreateActivity_ViewBinding(AiFreeCreateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type.
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, decode95(decode95(decode95(""))), TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, decode95(decode95(decode95(""))), MyGridView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, decode95(decode95(decode95(""))));
        // castView turns the already-found view into the typed field, so the same view also gets
        // the listener below.
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, decode95(decode95(decode95(""))), TileButton.class);
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_check, decode95(decode95(decode95(""))));
        target.ivCheck = Utils.castView(view, R.id.iv_check, decode95(decode95(decode95(""))), ImageView.class);
        checkView = view;
        view.setOnClickListener(new CheckClickListener(target));
        target.ivZdyBg = Utils.findRequiredViewAsType(source, R.id.iv_zdy_bg, decode95(decode95(decode95(""))), ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_create_zdy, decode95(decode95(decode95(""))));
        target.tvCreateZdy = Utils.castView(view, R.id.tv_create_zdy, decode95(decode95(decode95(""))), TextView.class);
        createZdyView = view;
        view.setOnClickListener(new CreateZdyClickListener(target));
    }

    @Override
    public final void unbind() {
        AiFreeCreateActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException(decode95(decode95(decode95(""))));
        this.target = null;

        target.tvUserAgreement = null;
        target.myGridView = null;
        target.btnSubmit = null;
        target.ivCheck = null;
        target.ivZdyBg = null;
        target.tvCreateZdy = null;

        // Removing the listeners drops their references to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        createZdyView.setOnClickListener(null);
        createZdyView = null;
    }

    /**
     * Applies the same Base64-then-XOR-111 transform as AiFreeCreateActivity.decode.
     */
    public static String decode95(String b) {
        byte[] bArr = Base64.getDecoder().decode(b);
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ 111);
        }
        return new String(bArr);
    }
}
