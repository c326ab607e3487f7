/*
 * A fragment that shows a fixed image in place of video: after binding, initView2 hides the
 * VideoView and shows photoView with a set image resource. The VideoView is still paused, resumed,
 * started and released by lifecycle and visibility callbacks, each behind a null check. It is
 * released and set to null when the view is destroyed, so callbacks after that do nothing.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base2.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoHomeFragment extends BaseFragment {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.photoView)
    RadiusImageView photoView;
    @BindView(R.id.iv_bf)
    ImageView ivBf;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;

    @Override
    public final int getLayoutId() {
        return 2131493125;
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final void initView2(View parentView) {
        ButterKnife.bind(this, parentView);
        videoView.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        photoView.setImageResource(2131623939);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Android calls onDestroyView before onDestroy, and onDestroyView has already set
        // videoView to null, so this check skips a second release.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null && getActivity().isFinishing()) {
        }
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the fragment is attached, when the views are not yet
        // bound, so they are ignored until isAdded is true.
        if (isAdded()) {
            if (!isVisibleToUser) {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            } else {
                if (videoView != null) {
                    videoView.start();
                }
            }
        }

    }
}
