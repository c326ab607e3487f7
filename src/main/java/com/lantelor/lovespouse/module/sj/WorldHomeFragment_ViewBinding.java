/*
 * Binds views in a fragment's layout to the fragment's fields and sends clicks from five of them
 * to one handler on the fragment. The constructor looks up each required view by id in the source
 * view and casts it where the field needs a specific type. It keeps the five clickable views in
 * view2 through view6 so that unbind can detach their listeners later. unbind clears the
 * fragment's view fields and those listeners, and nulls target so that a second call is caught.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class WorldHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public WorldHomeFragment target;
    /**
     * view2 to view6 hold the clickable views in binding order: top image, world title, community
     * title, evaluation title, setting image. Each field number is one higher than the constructor
     * local that holds the same view.
     */
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;

    public WorldHomeFragment_ViewBinding(WorldHomeFragment target, View source) {
        this.target = target;
        // findRequiredView fails instead of returning null when the id is absent from source, so
        // every field set here is non-null after construction; the string argument only feeds the
        // failure message.
        View view = Utils.findRequiredView(source, R.id.iv_top,
                decodeString(decodeString(decodeString(""))));
        target.ivTop = Utils.castView(view, R.id.iv_top, decodeString(decodeString(decodeString(""))),
                ImageView.class);
        this.view2 = view;
        // Butterknife's debouncing listener drops a click that arrives before the previous one has
        // been released on the main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // All five listeners forward the clicked view itself, so the fragment's
                // onClickView has to tell them apart by view id.
                target.onClickView(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_world_title,
                decodeString(decodeString(decodeString(""))));
        target.tvWorldTitle = Utils.castView(view2, R.id.tv_world_title,
                decodeString(decodeString(decodeString(""))), TextView.class);
        this.view3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_community_title,
                decodeString(decodeString(decodeString(""))));
        target.tvCommunityTitle = Utils.castView(view3, R.id.tv_community_title,
                decodeString(decodeString(decodeString(""))), TextView.class);
        this.view4 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_evaluation_title,
                decodeString(decodeString(decodeString(""))));
        target.tvEvaluationTitle = Utils.castView(view4, R.id.tv_evaluation_title,
                decodeString(decodeString(decodeString(""))), TextView.class);
        this.view5 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // These views get no listener, so lookup and cast are done in one findRequiredViewAsType
        // call and no reference is kept for unbind.
        target.tvNetworkTip = Utils.findRequiredViewAsType(source, R.id.tv_network_tip,
                decodeString(decodeString(decodeString(""))), TextView.class);
        target.rlWorld = Utils.findRequiredViewAsType(source, R.id.rl_world,
                decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.rlCommunity = Utils.findRequiredViewAsType(source, R.id.rl_community,
                decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        target.rlEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation,
                decodeString(decodeString(decodeString(""))), RelativeLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.iv_goto_setting,
                decodeString(decodeString(decodeString(""))));
        target.ivGotoSetting = Utils.castView(view5, R.id.iv_goto_setting,
                decodeString(decodeString(decodeString(""))), ImageView.class);
        this.view6 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvSettingTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_tip,
                decodeString(decodeString(decodeString(""))), TextView.class);
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decodeString(String s) {
        // The Java Base64 decoder throws IllegalArgumentException on malformed input; callers nest
        // this call three times, so each string goes through three decode-and-XOR passes.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            // XOR with a fixed byte is its own inverse, so applying it once reverses one earlier
            // application of the same mask.
            bs[i] ^= 0x6f;
        }
        // Bytes are turned into text with the platform default charset.
        return new String(bs);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Copying target to a local first lets the field be nulled at once while the fragment's
        // fields are still cleared through the local.
        WorldHomeFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.ivTop = null;
            target.tvWorldTitle = null;
            target.tvCommunityTitle = null;
            target.tvEvaluationTitle = null;
            target.tvNetworkTip = null;
            target.rlWorld = null;
            target.rlCommunity = null;
            target.rlEvaluation = null;
            target.ivGotoSetting = null;
            target.tvSettingTip = null;
            // Each anonymous listener captures the fragment, so removing it stops the view from
            // holding the fragment after unbind.
            this.view2.setOnClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
            this.view4.setOnClickListener(null);
            this.view4 = null;
            this.view5.setOnClickListener(null);
            this.view5 = null;
            this.view6.setOnClickListener(null);
            this.view6 = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before on this binding.
        throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    }
}
