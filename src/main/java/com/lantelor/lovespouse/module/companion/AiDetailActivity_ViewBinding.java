/*
 * Uses ButterKnife to bind eighteen views from the AiDetailActivity layout into that activity's
 * fields, and connects seven clickable views to the activity's clickView. Those seven are the
 * free-count text, the public icon, four Lottie animations, and one view that is bound only for
 * its click and gets no activity field. The constructor needs the inflated layout under the given
 * root view and fails at once if any id is missing or has the wrong type. unbind reverses all of
 * this and may run only once per binding.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;

import java.util.Base64;

public class AiDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set back to null by unbind, and a second unbind is rejected by
     * checking for that null.
     */
    public AiDetailActivity target;
    /**
     * Holds each clickable view so unbind can detach its listener. The number in each name is the
     * view id used to find it.
     */
    public View view2131296738;
    public View view2131296739;
    public View view2131296740;
    public View view2131296741;
    public View view2131296979;
    public View view2131296991;
    public View view2131297999;

    public AiDetailActivity_ViewBinding(final AiDetailActivity activity, View souce) {
        this.target = activity;
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that need a field but no listener.
        activity.rvModelList = Utils.findRequiredViewAsType(souce, 2131297645, decodeString(decodeString(decodeString(""))), RecyclerView.class);
        activity.rvTipList = Utils.findRequiredViewAsType(souce, 2131297648, decodeString(decodeString(decodeString(""))), RecyclerView.class);
        activity.ivAiHead = Utils.findRequiredViewAsType(souce, 2131296835, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
        // tvFreeCount needs both a field and a listener, so the lookup and the cast are split.
        // That keeps the untyped view around to register the click on and to store for unbind.
        View view = Utils.findRequiredView(souce, 2131297999, decodeString(decodeString(decodeString(""))));
        activity.tvFreeCount = Utils.castView(view, 2131297999, decodeString(decodeString(decodeString(""))), TextView.class);
        this.view2131297999 = view;
        // The debouncing listener drops clicks on any debounced view until the main thread runs
        // its posted re-enable step. Repeated taps across these seven views therefore reach
        // clickView once per frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // Every listener in this class forwards to the same clickView, so the activity has
                // to branch on the view it receives.
                activity.clickView(p0);
            }
        });
        activity.etContent = Utils.findRequiredViewAsType(souce, 2131296653, decodeString(decodeString(decodeString(""))), EditText.class);
        View view2 = Utils.findRequiredView(souce, 2131296979, decodeString(decodeString(decodeString(""))));
        activity.ivPublic = Utils.castView(view2, 2131296979, decodeString(decodeString(decodeString(""))), ImageView.class);
        this.view2131296979 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        // The cast checks for the project's LiveHdChatLayout type. A plain layout under this id
        // would throw at bind time.
        activity.rlvBarrage = Utils.findRequiredViewAsType(souce, 2131297636, decodeString(decodeString(decodeString(""))), LiveHdChatLayout.class);
        activity.rlAll = Utils.findRequiredViewAsType(souce, 2131297470, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        activity.tvAiDesc = Utils.findRequiredViewAsType(souce, 2131297903, decodeString(decodeString(decodeString(""))), TextView.class);
        activity.rlYd = Utils.findRequiredViewAsType(souce, 2131297628, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        // Each of the four gifYd animations is paired with a tvYd text view bound right after it.
        // Only the animations are clickable, and each one is stored in its own field so unbind can
        // detach it.
        View view3 = Utils.findRequiredView(souce, 2131296738, decodeString(decodeString(decodeString(""))));
        activity.gifYd = Utils.castView(view3, 2131296738, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        this.view2131296738 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        activity.tvYd = Utils.findRequiredViewAsType(souce, 2131298280, decodeString(decodeString(decodeString(""))), TextView.class);
        View view4 = Utils.findRequiredView(souce, 2131296739, decodeString(decodeString(decodeString(""))));
        activity.gifYd2 = Utils.castView(view4, 2131296739, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        this.view2131296739 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        activity.tvYd2 = Utils.findRequiredViewAsType(souce, 2131298281, decodeString(decodeString(decodeString(""))), TextView.class);
        View view5 = Utils.findRequiredView(souce, 2131296740, decodeString(decodeString(decodeString(""))));
        activity.gifYd3 = Utils.castView(view5, 2131296740, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        this.view2131296740 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        activity.tvYd3 = Utils.findRequiredViewAsType(souce, 2131298282, decodeString(decodeString(decodeString(""))), TextView.class);
        View view6 = Utils.findRequiredView(souce, 2131296741, decodeString(decodeString(decodeString(""))));
        activity.gifYd4 = Utils.castView(view6, 2131296741, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        this.view2131296741 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
        activity.tvYd4 = Utils.findRequiredViewAsType(souce, 2131298283, decodeString(decodeString(decodeString(""))), TextView.class);
        // This view is bound only for its click. No activity field is set, so unbind just removes
        // the listener and drops the reference.
        View view7 = Utils.findRequiredView(souce, 2131296991, decodeString(decodeString(decodeString(""))));
        this.view2131296991 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                activity.clickView(p0);
            }
        });
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String s) {
        // Throws IllegalArgumentException on input that is not valid Base64. The messages passed
        // to the lookups go through three nested rounds of this.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        // Converts the bytes to text with the platform default charset.
        return new String(bs);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AiDetailActivity activity = this.target;
        if (activity == null) {
            // A repeated unbind reaches this throw because the first call set target to null.
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        // target is cleared before anything else, so a repeat call is rejected even if a later
        // step here throws partway through.
        this.target = null;
        // All eighteen activity fields set by the constructor are nulled, including the text views
        // that never had listeners.
        activity.rvModelList = null;
        activity.rvTipList = null;
        activity.ivAiHead = null;
        activity.tvFreeCount = null;
        activity.etContent = null;
        activity.ivPublic = null;
        activity.rlvBarrage = null;
        activity.rlAll = null;
        activity.tvAiDesc = null;
        activity.rlYd = null;
        activity.gifYd = null;
        activity.tvYd = null;
        activity.gifYd2 = null;
        activity.tvYd2 = null;
        activity.gifYd3 = null;
        activity.tvYd3 = null;
        activity.gifYd4 = null;
        activity.tvYd4 = null;
        // Listeners are removed before each view field is nulled, because the field is the only
        // way left to reach that view. All seven are cleared, matching the seven registered in the
        // constructor.
        this.view2131297999.setOnClickListener(null);
        this.view2131297999 = null;
        this.view2131296979.setOnClickListener(null);
        this.view2131296979 = null;
        this.view2131296738.setOnClickListener(null);
        this.view2131296738 = null;
        this.view2131296739.setOnClickListener(null);
        this.view2131296739 = null;
        this.view2131296740.setOnClickListener(null);
        this.view2131296740 = null;
        this.view2131296741.setOnClickListener(null);
        this.view2131296741 = null;
        // The view that has no activity field is detached here as well, through its stored
        // reference.
        this.view2131296991.setOnClickListener(null);
        this.view2131296991 = null;
    }
}
