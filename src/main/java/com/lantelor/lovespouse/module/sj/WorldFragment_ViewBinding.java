/*
 * Binds the views of a WorldFragment layout to that fragment's fields, wires four clickable views
 * to its clickView method, and reverses all of it on unbind. The constructor looks up each
 * required view in the source tree, casts it to the expected type and stores it on the target.
 * Four views also get a DebouncingOnClickListener and are kept in this binding's own fields, so
 * unbind can detach their listeners. unbind clears the target reference first, so it works once
 * and a second call throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.hd.weight.LiveChatLayout;

import java.util.Base64;

public class WorldFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is what marks the binding as already released.
     */
    public WorldFragment target;
    /**
     * This field and the three below hold the clickable views so unbind can remove their listeners
     * after the target's fields are cleared.
     */
    public View sxtbView;
    public View syCoView;
    public View actionView;
    public View extraActionView;

    /**
     * Every lookup goes through ButterKnife's findRequiredView helpers, which throw rather than
     * return null when an id is absent from source, so after construction each bound field on
     * target is non-null.
     */
    public WorldFragment_ViewBinding(final WorldFragment target, View source) {
        this.target = target;

        // The third argument is the description ButterKnife uses in its error message when the
        // view is missing; here it is built by three nested decodeString calls.
        target.lwRv = Utils.findRequiredViewAsType(source, R.id.lw_rv, decodeString(decodeString(decodeString(""))), LiveChatLayout.class);
        target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvSendRed = Utils.findRequiredViewAsType(source, R.id.tv_send_red, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvCollectRed = Utils.findRequiredViewAsType(source, R.id.tv_collect_red, decodeString(decodeString(decodeString(""))), TextView.class);
        // Lookup and cast are split because the same View is stored both as ivSxtb on the target
        // and in sxtbView for listener removal.
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_sxtb, decodeString(decodeString(decodeString(""))));
        target.ivSxtb = Utils.castView(findRequiredView, R.id.iv_sxtb, decodeString(decodeString(decodeString(""))), ImageView.class);
        this.sxtbView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after each accepted click, and only then calls doClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // All four listeners pass the clicked view to the same clickView method, so the
                // view is the only thing that tells the four sources apart.
                target.clickView(view);
            }
        });
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, decodeString(decodeString(decodeString(""))), ImageView.class);
        target.tvCollectFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_free_count, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvSendFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_send_free_count, decodeString(decodeString(decodeString(""))), TextView.class);
        target.ivJb = Utils.findRequiredViewAsType(source, R.id.iv_jb, decodeString(decodeString(decodeString(""))), ImageView.class);
        target.tvGjSxk = Utils.findRequiredViewAsType(source, R.id.tv_gj_sxk, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvSyCoCount = Utils.findRequiredViewAsType(source, R.id.tv_sy_co_count, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvSySeCount = Utils.findRequiredViewAsType(source, R.id.tv_sy_se_count, decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decodeString(decodeString(decodeString(""))), TextView.class);
        target.rlTipMsg = Utils.findRequiredViewAsType(source, R.id.rl_sy_pip_msg, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.lavSygDh = Utils.findRequiredViewAsType(source, R.id.lav_syk_dh, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        target.lavGdDh = Utils.findRequiredViewAsType(source, R.id.lav_gd_dh, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        target.lavSendDh = Utils.findRequiredViewAsType(source, R.id.lav_se_dh, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
        target.rlDh = Utils.findRequiredViewAsType(source, R.id.rl_dh, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        // rl_sy_co is only made clickable here; unlike iv_sxtb it gets no field on the target.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.rl_sy_co, decodeString(decodeString(decodeString(""))));
        this.syCoView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickView(view);
            }
        });
        // Looked up by a raw numeric id rather than an R.id constant, but still required, so a
        // layout without this id makes the constructor throw.
        View findRequiredView3 = Utils.findRequiredView(source, 2131297498, decodeString(decodeString(decodeString(""))));
        this.actionView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickView(view);
            }
        });
        // Same pattern as the previous view: required, kept for unbind, routed to clickView.
        View findRequiredView4 = Utils.findRequiredView(source, 2131296865, decodeString(decodeString(decodeString(""))));
        this.extraActionView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.clickView(view);
            }
        });
    }

    // Decodes Base64 text and XORs every byte with 0x6f.
    public static String decodeString(String str) {
        // Base64.getDecoder() throws IllegalArgumentException on input that is not valid Base64,
        // so every call site relies on a well-formed argument.
        byte[] encode = Base64.getDecoder().decode(str);
        for (int i = 0; i < encode.length; i++) {
            // XOR with 111 (0x6f) is its own inverse; applying it twice to a byte returns the
            // original byte.
            encode[i] = (byte) (encode[i] ^ 111);
        }
        // new String(byte[]) uses the platform default charset to turn the bytes into text.
        return new String(encode);
    }

    @Override
    public final void unbind() {
        WorldFragment worldFragment = this.target;
        // A null target means unbind has already run, so a repeated call fails fast instead of
        // touching views again.
        if (worldFragment == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        // Clearing target before anything else is what makes the null check above reject a later
        // call.
        this.target = null;
        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment object itself lives on.
        worldFragment.lwRv = null;
        worldFragment.tvSendCount = null;
        worldFragment.tvCollectCount = null;
        worldFragment.tvSendRed = null;
        worldFragment.tvCollectRed = null;
        worldFragment.ivSxtb = null;
        worldFragment.ivCard = null;
        worldFragment.tvCollectFreeCount = null;
        worldFragment.tvSendFreeCount = null;
        worldFragment.ivJb = null;
        worldFragment.tvGjSxk = null;
        worldFragment.tvSyCoCount = null;
        worldFragment.tvSySeCount = null;
        worldFragment.tvTipMsg = null;
        worldFragment.rlTipMsg = null;
        worldFragment.lavSygDh = null;
        worldFragment.lavGdDh = null;
        worldFragment.lavSendDh = null;
        worldFragment.rlDh = null;
        // Listeners are removed before the references are dropped; the anonymous listeners capture
        // the target, so leaving them on views that outlive this binding would keep the fragment
        // reachable.
        this.sxtbView.setOnClickListener(null);
        this.sxtbView = null;
        this.syCoView.setOnClickListener(null);
        this.syCoView = null;
        this.actionView.setOnClickListener(null);
        this.actionView = null;
        this.extraActionView.setOnClickListener(null);
        this.extraActionView = null;
    }
}
