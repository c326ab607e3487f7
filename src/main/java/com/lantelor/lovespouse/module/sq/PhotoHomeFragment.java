/*
 * Fragment that binds a video view, an image, a play icon and a time label but adds no content or
 * listeners of its own; it only manages the bound player across the lifecycle. It pauses a playing
 * player when the page is paused or hidden and resumes it on resume. It releases and drops the
 * player when the view or the fragment is destroyed.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base2.BaseFragment;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoHomeFragment extends BaseFragment {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.photo_view)
    RadiusImageView photoView;
    @BindView(R.id.iv_bf)
    ImageView ivBf;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;

    @Override
    public int getLayoutId() {
        return 2131493125;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initView2(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (videoView != null) {
            videoView.release();
            // Nulling after release lets whichever of onDestroyView and onDestroy runs second skip
            // the release.
            videoView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding is handled; becoming visible does not start playback.
        if (this.isAdded() && !isVisibleToUser) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }


}
