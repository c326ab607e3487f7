/*
 * Connects ForgetPwdActivity's nine view fields to views found under a source view, and wires four
 * of them to debouncing listeners that call back into the activity's clickView. The constructor
 * does every lookup at once and keeps the four clickable views in its own fields so that unbind
 * can later detach their listeners. unbind clears the activity's fields and those listeners, and a
 * binding can be unbound only once.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * unbound.
     */
    public ForgetPwdActivity target;
    public View confirmReviseView;
    public View getCodeView;
    public View showPasswordView;
    public View showPassword2View;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, so a layout missing any of these views fails at bind time rather than
        // later.
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, decodeString(decodeString(decodeString(""))), EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, decodeString(decodeString(decodeString(""))), EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, decodeString(decodeString(decodeString(""))), EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, decodeString(decodeString(decodeString(""))), TextView.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, decodeString(decodeString(decodeString(""))), EditText.class);
        // Clickable views are found untyped first, so the same View can be cast into the activity
        // field and also kept here for removing its listener in unbind.
        View view = Utils.findRequiredView(source, R.id.confirm_revise_btn, decodeString(decodeString(decodeString(""))));
        target.confirmReviseBtn = Utils.castView(view, R.id.confirm_revise_btn, decodeString(decodeString(decodeString(""))), TileButton.class);
        confirmReviseView = view;
        view.setOnClickListener(new ConfirmReviseClickListener(target));
        View getCodeButton = Utils.findRequiredView(source, R.id.iv_get_code, decodeString(decodeString(decodeString(""))));
        target.ivGetCode = Utils.castView(getCodeButton, R.id.iv_get_code, decodeString(decodeString(decodeString(""))), ImageView.class);
        getCodeView = getCodeButton;
        getCodeButton.setOnClickListener(new GetCodeClickListener(target));
        View showPasswordButton = Utils.findRequiredView(source, R.id.is_show_password, decodeString(decodeString(decodeString(""))));
        target.isShowPassword = Utils.castView(showPasswordButton, R.id.is_show_password, decodeString(decodeString(decodeString(""))), ImageView.class);
        showPasswordView = showPasswordButton;
        showPasswordButton.setOnClickListener(new ShowPasswordClickListener(target));
        View showPassword2Button = Utils.findRequiredView(source, R.id.is_show_password2, decodeString(decodeString(decodeString(""))));
        target.isShowPassword2 = Utils.castView(showPassword2Button, R.id.is_show_password2, decodeString(decodeString(decodeString(""))), ImageView.class);
        showPassword2View = showPassword2Button;
        showPassword2Button.setOnClickListener(new ShowPassword2ClickListener(target));
    }

    @Override
    public final void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) {
            // A second unbind ends here with an exception, because the first one already cleared
            // target.
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        this.target = null;
        target.phoneNumber = null;
        target.newPassword = null;
        target.confirmPassword = null;
        target.tvGetCode = null;
        target.verificationCode = null;
        target.confirmReviseBtn = null;
        target.ivGetCode = null;
        target.isShowPassword = null;
        target.isShowPassword2 = null;
        // Listeners are removed through the views kept by the constructor, since the activity's
        // own fields were nulled just above.
        this.confirmReviseView.setOnClickListener(null);
        this.confirmReviseView = null;
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.showPasswordView.setOnClickListener(null);
        this.showPasswordView = null;
        this.showPassword2View.setOnClickListener(null);
        this.showPassword2View = null;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String str) {
        // java.util.Base64 throws IllegalArgumentException on text that is not valid Base64, and
        // the nested calls feed each result into the next decode, so every intermediate string
        // must itself be valid Base64.
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            byte b = decode[i];
            decode[i] = (byte) (b ^ 111);
        }
        return new String(decode);
    }
}
