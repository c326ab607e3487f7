/*
 * Binds WebViewActivity's tvTitle from the layout and clears it on unbind. The constructor looks
 * up R.id.tv_title as a required TextView, with a decoded description, and unbind nulls the target
 * so any later call throws IllegalStateException with a decoded message.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class WebViewActivity_ViewBinding implements Unbinder {
    public WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, decode(decode(decode("IytbXSUsWzYoFVdXIz0YXiYtCF0rPFs2JxY2Ug=="))), TextView.class);
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 111;
        }

        return new String(bytes);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException(decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        // Clearing target makes unbind one-shot: the null check above rejects every later call.
        this.target = null;

        target.tvTitle = null;
    }
}
