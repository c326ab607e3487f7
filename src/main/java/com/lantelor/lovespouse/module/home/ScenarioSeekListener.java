/*
 * Mirrors cache download progress for the scenario video on the activity's seek bar and percentage
 * text, for file ids ending with either of two suffixes. Above 90 percent the background alpha
 * starts to change. At 100 the video is revealed, the saved background level is restored, the
 * progress bar is hidden and the video plays from the start unmuted.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.lantelor.lovespouse.common.utils.PrefsHelper;

import app.cache.proxy.ProgressCallback;
import util.Logger;
import util.WindowUtils;

import java.io.File;

/**
 * 缓存进度回调:更新进度条与进度文字,缓存完成后显示视频并从头播放。
 */
public final class ScenarioSeekListener implements ProgressCallback {
    public final ScenarioModeActivity activity;

    public ScenarioSeekListener(ScenarioModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadProgress(File file, String fileUrlId, int progress) {
        ScenarioModeActivity activity = this.activity;
        Logger.info(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(""))) + progress + ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(""))) + fileUrlId);
        // Progress for any other file id is logged and otherwise ignored.
        if (fileUrlId.endsWith(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString("")))) || fileUrlId.endsWith(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString("")))) ) {
            activity.sbLightness.setProgress(progress);
            activity.tvScenarioSbJd.setText(WindowUtils.builderOf(progress).append(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(""))) ).toString());
            if (progress > 90) {
                // The level is (100 - progress) + 50, so progress 91 gives 59 and 99 gives 51; it
                // moves toward 50 as the download completes.
                activity.viewBg.setAlpha(activity.volumeForLevel((100 - progress) + 50));
            }

            // Every report at or above 100 repeats this block, so a repeated 100 seeks the video
            // back to 0 again.
            if (progress >= 100) {
                activity.videoView.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                WindowUtils.appendDecoded("", builder);
                // The restored level comes from PrefsHelper under a key ending in sessionId and
                // scenarioId and is 0 when nothing was saved.
                activity.viewBg.setAlpha(activity.volumeForLevel(PrefsHelper.getInt(builder.append(activity.sessionId).append(activity.scenarioId).toString(), 0)));
                activity.rlSb.setVisibility(View.GONE);
                Logger.info(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(ScenarioModeActivity.decodeString(""))).concat(fileUrlId));
                activity.videoView.setMute(false);
                activity.videoView.seekTo(0);
            }
        }
    }
}
