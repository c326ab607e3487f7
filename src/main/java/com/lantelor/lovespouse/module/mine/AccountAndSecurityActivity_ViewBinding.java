/*
 * Binds the account screen's two clickable rows for ButterKnife. The constructor finds both
 * required views and forwards their debounced clicks to clickView. Keeping the views as fields
 * lets unbind detach the listeners, and a second unbind call throws because target is already
 * null.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Base64;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
    public AccountAndSecurityActivity target;
    public View changePasswordView;
    public View dialogItemView;

    public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description when the layout
        // lacks the id; both lookups pass the same text.
        View view = Utils.findRequiredView(source, 2131297614, decodeXorBase64(decodeXorBase64(decodeXorBase64("IwgILis8XzYjBiJYNxgIBiMHCF0mBl8dLSwIHC0YDAI="))));
        this.changePasswordView = view;
        // The listener captures the constructor's target, so the row keeps the activity reachable
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.clickView(v);
            }
        });
        View dialogView = Utils.findRequiredView(source, 2131297490, decodeXorBase64(decodeXorBase64(decodeXorBase64("IwgILis8XzYjBiJYNxgIBiMHCF0mBl8dLSwIHC0YDAI="))));
        this.dialogItemView = dialogView;
        dialogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    /**
     * Base64-decodes, XORs every byte with 111 and returns a platform-charset String; invalid
     * Base64 throws IllegalArgumentException.
     */
    public static String decodeXorBase64(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(originalBytes);
    }

    @Override
    public void unbind() {
        // The null check makes unbind single-use: target is cleared just below, so any later call
        // throws.
        if (this.target == null) {
            throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        } else {
            this.target = null;
            // Removing each listener before dropping the field releases the captured activity from
            // both rows.
            this.changePasswordView.setOnClickListener(null);
            this.changePasswordView = null;
            this.dialogItemView.setOnClickListener(null);
            this.dialogItemView = null;
        }
    }
}
