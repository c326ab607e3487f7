/*
 * Rewind buttons for VideoDetailActivity, reached through a PlayHandler. Both branches dismiss the
 * dialog, set playJq, seek to a fixed position and resume. Type 0 uses playJq 2 at 328000 ms, and
 * any other value uses playJq 42 at 374000 ms.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class VideoDetailRewindListener implements View.OnClickListener {
    public final int actionType;
    public final VideoDetailActivity.PlayHandler holder;

    public VideoDetailRewindListener(VideoDetailActivity.PlayHandler context, int type) {
        this.actionType = type;
        this.holder = context;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.actionType;
        VideoDetailActivity.PlayHandler thisInst = this.holder;
        long seekMs;

        switch (mode) {
            case 0:
                VideoDetailActivity vda = thisInst.activity;
                vda.dialog.dismiss();
                vda.playJq = 2;
                // 328000 ms is 328 s, which is 5 min 28 s.
                seekMs = 328000L;
                vda.videoView.seekTo(seekMs);
                vda.videoView.resume();
                break;

            default:
                VideoDetailActivity vda2 = thisInst.activity;
                vda2.dialog.dismiss();
                vda2.playJq = 42;
                // 374000 ms is 374 s, which is 6 min 14 s.
                seekMs = 374000L;
                // As in the first branch, the seek comes before resume() so playback starts from
                // the new point.
                vda2.videoView.seekTo(seekMs);
                vda2.videoView.resume();
                break;
        }
    }
}
