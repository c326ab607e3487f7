package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding of ScenarioModeActivity (what ButterKnife's processor makes for its @BindView and @OnClick). */
public class ScenarioModeActivity_ViewBinding implements Unbinder {
    public ScenarioModeActivity target;
    public View viewiv_qh_cj;
    public View viewiv_device;
    public View viewtv_filing;
    public View viewtv_scenario_list;
    public View viewtv_bs;
    public View viewtv_time_tg;

    public ScenarioModeActivity_ViewBinding(ScenarioModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScenarioModeActivity_ViewBinding(final ScenarioModeActivity target, View source) {
        this.target = target;
        View view;
        target.ivDeviceLj = Utils.findRequiredViewAsType(source, R.id.iv_device_lj, "field 'ivDeviceLj'", android.widget.ImageView.class);
        target.ivQhCj = Utils.findRequiredViewAsType(source, R.id.iv_qh_cj, "field 'ivQhCj'", android.widget.ImageView.class);
        target.rivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'rivDevice'", com.lantelor.lovespouse.common.utils.RadiusImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", xyz.doikki.videoplayer.player.VideoView.class);
        target.rvHeads = Utils.findRequiredViewAsType(source, R.id.rv_heads, "field 'rvHeads'", androidx.recyclerview.widget.RecyclerView.class);
        target.tvBs = Utils.findRequiredViewAsType(source, R.id.tv_bs, "field 'tvBs'", android.widget.TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", android.widget.RelativeLayout.class);
        target.llYd = Utils.findRequiredViewAsType(source, R.id.ll_yd, "field 'llYd'", android.widget.LinearLayout.class);
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", android.view.View.class);
        target.tvScenarioSb = Utils.findRequiredViewAsType(source, R.id.tv_scenario_sb, "field 'tvScenarioSb'", android.widget.TextView.class);
        target.tvScenarioSbJd = Utils.findRequiredViewAsType(source, R.id.tv_scenario_sb_jd, "field 'tvScenarioSbJd'", android.widget.TextView.class);
        target.tvSbTip = Utils.findRequiredViewAsType(source, R.id.tv_sb_tip, "field 'tvSbTip'", android.widget.TextView.class);
        target.sbLightness = Utils.findRequiredViewAsType(source, R.id.sb_lightness, "field 'sbLightness'", android.widget.SeekBar.class);
        target.rlSb = Utils.findRequiredViewAsType(source, R.id.rl_sb, "field 'rlSb'", android.widget.RelativeLayout.class);
        target.tvTimeTg = Utils.findRequiredViewAsType(source, R.id.tv_time_tg, "field 'tvTimeTg'", android.widget.TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", android.widget.TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qh_cj, "method 'onClickView'");
        viewiv_qh_cj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_device, "method 'onClickView'");
        viewiv_device = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filing, "method 'onClickView'");
        viewtv_filing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scenario_list, "method 'onClickView'");
        viewtv_scenario_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bs, "method 'onClickView'");
        viewtv_bs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_tg, "method 'onClickView'");
        viewtv_time_tg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScenarioModeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivDeviceLj = null;
        target.ivQhCj = null;
        target.rivDevice = null;
        target.videoView = null;
        target.rvHeads = null;
        target.tvBs = null;
        target.rlBottom = null;
        target.llYd = null;
        target.viewBg = null;
        target.tvScenarioSb = null;
        target.tvScenarioSbJd = null;
        target.tvSbTip = null;
        target.sbLightness = null;
        target.rlSb = null;
        target.tvTimeTg = null;
        target.tvCount = null;
        viewiv_qh_cj.setOnClickListener(null);
        viewiv_qh_cj = null;
        viewiv_device.setOnClickListener(null);
        viewiv_device = null;
        viewtv_filing.setOnClickListener(null);
        viewtv_filing = null;
        viewtv_scenario_list.setOnClickListener(null);
        viewtv_scenario_list = null;
        viewtv_bs.setOnClickListener(null);
        viewtv_bs = null;
        viewtv_time_tg.setOnClickListener(null);
        viewtv_time_tg = null;
    }
}
