package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding of MusicalPattern (what ButterKnife's processor makes for its @BindView and @OnClick). */
public class MusicalPattern_ViewBinding implements Unbinder {
    public MusicalPattern target;
    public View viewmusicBt;
    public View viewivChooseMusic;
    public View viewtvMusicKg;

    public MusicalPattern_ViewBinding(final MusicalPattern target, View source) {
        this.target = target;
        View view;
        target.visualizerView = Utils.findRequiredViewAsType(source, R.id.visualizerView, "field 'visualizerView'", com.lantelor.lovespouse.common.view.audio.VisualizerView.class);
        target.musicBt = Utils.findRequiredViewAsType(source, R.id.musicBt, "field 'musicBt'", android.widget.ImageView.class);
        target.tvMusicKg = Utils.findRequiredViewAsType(source, R.id.tvMusicKg, "field 'tvMusicKg'", android.widget.TextView.class);
        target.rlTipMsg = Utils.findRequiredViewAsType(source, R.id.rlTipMsg, "field 'rlTipMsg'", android.widget.RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.musicBt, "method 'onClickView'");
        viewmusicBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivChooseMusic, "method 'onClickView'");
        viewivChooseMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMusicKg, "method 'onClickView'");
        viewtvMusicKg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MusicalPattern target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.visualizerView = null;
        target.musicBt = null;
        target.tvMusicKg = null;
        target.rlTipMsg = null;
        viewmusicBt.setOnClickListener(null);
        viewmusicBt = null;
        viewivChooseMusic.setOnClickListener(null);
        viewivChooseMusic = null;
        viewtvMusicKg.setOnClickListener(null);
        viewtvMusicKg = null;
    }
}
