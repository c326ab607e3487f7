/*
 * Skip buttons for VideoDetailActivity, reached through a PlayHandler. Type 0 sets playJq to 3 and
 * resumes where the video stopped. Any other value sets playJq to 41, seeks to 333000 ms and then
 * resumes.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class VideoDetailSkipListener implements View.OnClickListener {
    public final int actionType;
    public final VideoDetailActivity.PlayHandler holder;

    public VideoDetailSkipListener(VideoDetailActivity.PlayHandler ctx, int actionType) {
        this.actionType = actionType;
        this.holder = ctx;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        VideoDetailActivity.PlayHandler ctx = this.holder;

        long seekPosition;

        switch (i) {
            case 0:
                VideoDetailActivity controller0 = ctx.activity;
                controller0.dialog.dismiss();
                controller0.playJq = 3;
                // Without a seekTo, playback continues from the paused position.
                controller0.videoView.resume();
                break;

            default:
                VideoDetailActivity controller1 = ctx.activity;
                controller1.dialog.dismiss();
                controller1.playJq = 41;
                // 333000 ms is 333 s, which is 5 min 33 s.
                seekPosition = 333000L;
                // The seek must come before resume(); the other order would briefly play from the
                // old position.
                controller1.videoView.seekTo(seekPosition);
                controller1.videoView.resume();
                break;
        }
    }
}
