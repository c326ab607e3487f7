/*
 * Connects RegisterActivity's view fields to the layout and wires its five clickable views. The
 * constructor looks up each required view by id and casts it to the field's type; for the
 * clickable ones it keeps the view and attaches a listener that forwards to clickView. unbind
 * reverses this by clearing the activity's fields and detaching the listeners. ButterKnife's
 * required lookups throw when an id is missing or of the wrong type, and the decoded third
 * argument is the description used in that error.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind uses null to detect a second call.
     */
    public RegisterActivity target;

    /**
     * Kept so unbind can still reach these views after the activity's own fields have been
     * cleared.
     */
    public View showPasswordView;
    public View showPassword2View;
    public View checkboxView;
    public View ivCodeView;
    public View registerBtnView;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType; clickable views use findRequiredView and then
        // castView, so the uncast View can be stored for unbind.
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, decodeString(decodeString(decodeString(""))), MyEditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, decodeString(decodeString(decodeString(""))), MyEditText.class);
        target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, decodeString(decodeString(decodeString(""))), MyEditText.class);
        View view = Utils.findRequiredView(source, R.id.is_show_password, decodeString(decodeString(decodeString(""))));
        target.isShowPassword = Utils.castView(view, R.id.is_show_password, decodeString(decodeString(decodeString(""))),
                ImageView.class);
        showPasswordView = view;
        view.setOnClickListener(new ShowPasswordClickListener(target));
        view = Utils.findRequiredView(source, R.id.is_show_password2, decodeString(decodeString(decodeString(""))));
        target.isShowPassword2 = Utils.castView(view, R.id.is_show_password2, decodeString(decodeString(decodeString(""))),
                ImageView.class);
        showPassword2View = view;
        view.setOnClickListener(new ShowPassword2ClickListener(target));
        view = Utils.findRequiredView(source, R.id.checkbox, decodeString(decodeString(decodeString(""))));
        target.checkbox = Utils.castView(view, R.id.checkbox, decodeString(decodeString(decodeString(""))), ImageView.class);
        checkboxView = view;
        view.setOnClickListener(new CheckboxClickListener(target));
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, decodeString(decodeString(decodeString(""))), TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_code, decodeString(decodeString(decodeString(""))));
        target.ivCode = Utils.castView(view, R.id.iv_code, decodeString(decodeString(decodeString(""))), ImageButton.class);
        ivCodeView = view;
        view.setOnClickListener(new IvCodeClickListener(target));
        view = Utils.findRequiredView(source, R.id.register_btn, decodeString(decodeString(decodeString(""))));
        target.registerBtn = Utils.castView(view, R.id.register_btn, decodeString(decodeString(decodeString(""))), TileButton.class);
        registerBtnView = view;
        view.setOnClickListener(new RegisterBtnClickListener(target));
    }

    /**
     * Same routine as RegisterActivity.decodeString: Base64-decode, XOR every byte with 0x6f, then
     * build a String in the default charset.
     */
    public final static String decodeString(final String key) {
        byte[] bytes = Base64.getDecoder().decode(key);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        this.target = null;

        target.phoneNumber = null;
        target.password = null;
        target.password2 = null;
        target.isShowPassword = null;
        target.isShowPassword2 = null;
        target.checkbox = null;
        target.tvUserAgreement = null;
        target.ivCode = null;
        target.registerBtn = null;

        // Detaching the listeners drops their references to the activity, since each forwarding
        // listener holds it.
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        showPassword2View.setOnClickListener(null);
        showPassword2View = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
