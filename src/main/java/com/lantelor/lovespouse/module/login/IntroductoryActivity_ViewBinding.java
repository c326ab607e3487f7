/*
 * Binds IntroductoryActivity's pager, title, images xb1 to xb3 and two buttons from a source view,
 * and hooks the go-login and next buttons to debouncing listeners that both call the activity's
 * clickView. unbind nulls the same fields and removes both listeners, and it throws on a second
 * call.
 */
package com.lantelor.lovespouse.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class IntroductoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    public IntroductoryActivity target;
    public View goLoginView;
    public View nextView;

    public IntroductoryActivity_ViewBinding(IntroductoryActivity target, View source) {
        this.target = target;
        // A missing id or a wrong view type makes ButterKnife's Utils throw IllegalStateException
        // here, so the activity fails to bind rather than holding a null field.
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, decodeString(decodeString(decodeString(""))), CustomViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, decodeString(decodeString(decodeString(""))), TextView.class);
        target.ivXb1 = Utils.findRequiredViewAsType(source, R.id.xb1, decodeString(decodeString(decodeString(""))), ImageView.class);
        target.ivXb2 = Utils.findRequiredViewAsType(source, R.id.xb2, decodeString(decodeString(decodeString(""))), ImageView.class);
        target.ivXb3 = Utils.findRequiredViewAsType(source, R.id.xb3, decodeString(decodeString(decodeString(""))), ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_go_login, decodeString(decodeString(decodeString(""))));
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, decodeString(decodeString(decodeString(""))), TileButton.class);
        // Kept so that unbind can detach the listener from this exact view after the activity's
        // field is nulled.
        goLoginView = view;
        view.setOnClickListener(new GoLoginClickListener(target));
        View nextButton = Utils.findRequiredView(source, R.id.button_next, decodeString(decodeString(decodeString(""))));
        target.btnNext = Utils.castView(nextButton, R.id.button_next, decodeString(decodeString(decodeString(""))), TileButton.class);
        nextView = nextButton;
        nextButton.setOnClickListener(new NextClickListener(target));
    }

    @Override
    public final void unbind() {
        IntroductoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        // Cleared first, so any later unbind fails the guard above.
        this.target = null;
        target.mViewPage = null;
        target.tvTitle = null;
        target.ivXb1 = null;
        target.ivXb2 = null;
        target.ivXb3 = null;
        target.tvGoLogin = null;
        target.btnNext = null;
        this.goLoginView.setOnClickListener(null);
        this.goLoginView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String str) {
        // java.util.Base64 rejects invalid input with IllegalArgumentException, and the result
        // becomes a Java string through the platform default charset.
        byte[] decode = Base64.getDecoder().decode(str);
        for (int i = 0; i < decode.length; i++) {
            byte b = decode[i];
            decode[i] = (byte) (b ^ 111);
        }
        return new String(decode);
    }
}
