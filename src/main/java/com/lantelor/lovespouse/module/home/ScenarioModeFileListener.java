/*
 * Tracks the download progress of a ScenarioMode video and switches the scene from the progress
 * bar to the player when it completes. Each update is logged, but only files whose md5 argument
 * ends with one of two suffixes move sbLightness and the percentage label. Above 90 percent the
 * background fades. At 100 the video view is shown, the saved background level is restored, the
 * progress area is hidden, and the player is unmuted and moved to the start.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.common.utils.PrefsHelper;

import app.cache.proxy.ProgressCallback;
import util.Logger2;
import util.WindowUtils;

import java.io.File;

// Download progress listener for the ScenarioMode video
public final class ScenarioModeFileListener implements ProgressCallback {
    public final ScenarioMode mode;

    public ScenarioModeFileListener(ScenarioMode mode) {
        this.mode = mode;
    }

    @Override
    public final void onDownloadProgress(File file, String md5, int percentage) {
        Logger2.log(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))) + percentage
                + ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))) + md5);
        // Updates for other md5 values are only logged and do not touch the screen.
        if (md5.endsWith(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))))
                || md5.endsWith(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))))) {
            mode.sbLightness.setProgress(percentage);
            mode.tvScenarioSbJd.setText(WindowUtils.builderOf(percentage).append(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText("")))).toString());
            if (percentage > 90)
                mode.viewBg.setAlpha(mode.volumeOf(100 - percentage + 50));
            if (percentage >= 100) {
                mode.videoView.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                WindowUtils.append("", builder);
                // The saved level is read with a default of 0, under a key of a prefix followed by
                // sessionKey and modeId.
                mode.viewBg.setAlpha(mode.volumeOf(PrefsHelper.getInt(builder.append(mode.sessionKey).append(mode.modeId).toString(), 0)));
                mode.rlSb.setVisibility(View.GONE);
                Logger2.log(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))).concat(md5));
                mode.videoView.setMute(false);
                // Unmuting and seeking to 0 put the now visible video back at its beginning with
                // sound.
                mode.videoView.seekTo(0);
            }
        }
    }
}
