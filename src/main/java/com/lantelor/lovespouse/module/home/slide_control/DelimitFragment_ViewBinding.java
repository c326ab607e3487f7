package com.lantelor.lovespouse.module.home.slide_control;

import android.view.View;

import com.lantelor.lovespouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding of DelimitFragment (what ButterKnife's processor makes for its @BindView and @OnClick). */
public class DelimitFragment_ViewBinding implements Unbinder {
    public DelimitFragment target;

    public DelimitFragment_ViewBinding(final DelimitFragment target, View source) {
        this.target = target;
        target.ivBgDh = Utils.findRequiredViewAsType(source, R.id.iv_bg_dh, "field 'ivBgDh'", com.opensource.svgaplayer.SVGAImageView.class);
        target.visualizerView = Utils.findRequiredViewAsType(source, R.id.visualizer_view, "field 'visualizerView'", com.lantelor.lovespouse.common.view.audio.VisualizerView.class);
        target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_noise, "field 'mGLSurfaceView'", com.lantelor.lovespouse.module.home.slide_control.MySurfaceView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", android.widget.RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DelimitFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBgDh = null;
        target.visualizerView = null;
        target.mGLSurfaceView = null;
        target.rlMain = null;
    }
}
