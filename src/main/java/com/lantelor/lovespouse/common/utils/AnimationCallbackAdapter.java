package com.lantelor.lovespouse.common.utils;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;


public final class AnimationCallbackAdapter implements SVGACallback {

    public final SVGAImageView svgaView;
    public final View.OnClickListener clickListener;

    public AnimationCallbackAdapter(SVGAImageView svgaView, View.OnClickListener clickListener) {
        this.svgaView = svgaView;
        this.clickListener = clickListener;
    }

    @Override
    public final void onFinished() {
        if (this.svgaView != null) {
            this.svgaView.stopAnimation();
        }

        if (this.clickListener != null) {
            this.clickListener.onClick(this.svgaView);
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onRepeat() {
    }

    @Override
    public final void onStep(int p1, double p2) {
    }
}
