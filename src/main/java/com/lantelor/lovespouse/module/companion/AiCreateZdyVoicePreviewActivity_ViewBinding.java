/*
 * Uses ButterKnife to bind views from the AiCreateZdyVoicePreviewActivity layout into that
 * activity's fields, and sends clicks on three of them to the activity's clickView. The
 * constructor looks up each view by id under the given root view, so the layout must already be in
 * place when it runs. unbind later clears all five activity fields, removes the three listeners,
 * and works only once per binding.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class AiCreateZdyVoicePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    public AiCreateZdyVoicePreviewActivity target;
    /**
     * The clickable views are kept so unbind can reach them and remove their listeners. Each field
     * name carries the view id it was found under.
     */
    public View view2131296444;
    public View view2131296841;
    public View view2131296861;

    public AiCreateZdyVoicePreviewActivity_ViewBinding(final AiCreateZdyVoicePreviewActivity activity, View souce) {
        this.target = activity;
        // findRequiredView throws if no view with this id exists under the root, so a layout
        // change shows up at bind time instead of as a null field later. The nested decodeString
        // result is the description used in that error.
        View view = Utils.findRequiredView(souce, 2131296841, decodeString(decodeString(decodeString(""))));
        // castView throws if the view it found is not an ImageView, so a wrong type in the layout
        // also fails here.
        activity.ivBf = Utils.castView(view, 2131296841, decodeString(decodeString(decodeString(""))), ImageView.class);
        this.view2131296841 = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
        // runs the re-enable step it posts, so a quick double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // All three clickable views share clickView, which has to tell them apart by the
                // view it is given.
                activity.clickView(p0);
            }
        });
        // gifVoice and tvUserAgreement get no listener, so unbind only nulls them.
        activity.gifVoice = Utils.findRequiredViewAsType(souce, 2131296737, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        View view2 = Utils.findRequiredView(souce, 2131296444, decodeString(decodeString(decodeString(""))));
        activity.btnSubmit = Utils.castView(view2, 2131296444, decodeString(decodeString(decodeString(""))), TileButton.class);
        this.view2131296444 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        View view3 = Utils.findRequiredView(souce, 2131296861, decodeString(decodeString(decodeString(""))));
        activity.ivCheck = Utils.castView(view3, 2131296861, decodeString(decodeString(decodeString(""))), ImageView.class);
        this.view2131296861 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        activity.tvUserAgreement = Utils.findRequiredViewAsType(souce, 2131298249, decodeString(decodeString(decodeString(""))), TextView.class);
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String s) {
        // Throws IllegalArgumentException if the input is not valid Base64. Each message in this
        // class passes through three nested rounds of decode-then-XOR.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        // Turns the bytes into text using the platform default charset.
        return new String(bs);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AiCreateZdyVoicePreviewActivity activity = this.target;
        if (activity == null) {
            // A second call to unbind fails here because target was cleared by the first.
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        // target is cleared first, so even if a later step throws, a repeated unbind still hits
        // the check above.
        this.target = null;
        activity.ivBf = null;
        activity.gifVoice = null;
        activity.btnSubmit = null;
        activity.ivCheck = null;
        activity.tvUserAgreement = null;
        // Each listener is removed before its view reference is dropped, because that field is the
        // only way to reach the view.
        this.view2131296841.setOnClickListener(null);
        this.view2131296841 = null;
        this.view2131296444.setOnClickListener(null);
        this.view2131296444 = null;
        this.view2131296861.setOnClickListener(null);
        this.view2131296861 = null;
    }
}
