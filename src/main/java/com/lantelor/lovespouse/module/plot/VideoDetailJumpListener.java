/*
 * Jump buttons for VideoDetailActivity, reached through a PlayHandler's activity. Each branch
 * dismisses the dialog, records a new playJq value and resumes the video. Type 0 continues from
 * the current position, while any other value first seeks to 516000 ms.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class VideoDetailJumpListener implements View.OnClickListener {
    public final int actionType;
    public final VideoDetailActivity.PlayHandler holder;

    public VideoDetailJumpListener(VideoDetailActivity.PlayHandler holder, int type) {
        this.actionType = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.actionType;
        VideoDetailActivity.PlayHandler self = this.holder;

        long seekPosition;

        switch (mode) {
            case 0:
                VideoDetailActivity inst = self.activity;
                inst.dialog.dismiss();
                inst.playJq = 31;
                // No seek is done here, so playback resumes where it was paused.
                inst.videoView.resume();
                break;

            default:
                VideoDetailActivity inst2 = self.activity;
                inst2.dialog.dismiss();
                inst2.playJq = 43;
                // 516000 ms is 516 s, which is 8 min 36 s into the video.
                seekPosition = 516000L;
                // The seek happens before resume() so that playback restarts at the new position.
                inst2.videoView.seekTo(seekPosition);
                inst2.videoView.resume();
                break;
        }
    }
}
