/*
 * Binds the about screen's views for ButterKnife. The constructor finds three required views,
 * stores the version label as a TextView on the activity, and routes clicks from all three to
 * onClickView through debounced listeners. The view fields are kept only so unbind can detach
 * those listeners later. unbind can run only once.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Base64;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity target;
    public View appVerView;
    public View secondItemView;
    public View thirdItemView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, 2131296378, decodeXorBase64(decodeXorBase64(decodeXorBase64("IytbXSUsWzYoFVdXIwMcJSUXOiolLAxZLRVXHSwsAAUgFwgCJSwINissWxw3XjYCIwZbHicsWzYhBiYbJBg+ACMuDCclCFJS"))));
        // castView checks that the view is a TextView before it is stored in the activity's field.
        target.appVer = (TextView) Utils.castView(view, 2131296378, decodeXorBase64(decodeXorBase64(decodeXorBase64("IytbXSUsWzYoFVdXIwMcJSUXOiolLAxZLCkmUg=="))), TextView.class);
        this.appVerView = view;
        // Each listener captures the constructor's target parameter, so the view keeps the
        // activity reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The second and third views use the same description string; only the id sets them apart.
        View secondView = Utils.findRequiredView(source, 2131298249, decodeXorBase64(decodeXorBase64(decodeXorBase64("IwgILis8XzYjBiJYNxgIGiMFGDYkFl8mKCwACD8FNgQkLAAmOghSUg=="))));
        this.secondItemView = secondView;
        secondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickView(v);
            }
        });
        View thirdView = Utils.findRequiredView(source, 2131298145, decodeXorBase64(decodeXorBase64(decodeXorBase64("IwgILis8XzYjBiJYNxgIGiMFGDYkFl8mKCwACD8FNgQkLAAmOghSUg=="))));
        this.thirdItemView = thirdView;
        thirdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Same Base64-then-XOR-111 decoding as the activity's decodeString.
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
        AboutUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        } else {
            this.target = null;
            target.appVer = null;
            this.appVerView.setOnClickListener(null);
            this.appVerView = null;
            this.secondItemView.setOnClickListener(null);
            this.secondItemView = null;
            this.thirdItemView.setOnClickListener(null);
            this.thirdItemView = null;
        }
    }
}
