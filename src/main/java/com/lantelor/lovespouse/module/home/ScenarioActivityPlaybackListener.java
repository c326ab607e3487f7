/*
 * Advances a ScenarioModeActivity's main audio each time ExoPlayer reports STATE_ENDED, reading
 * and writing the activity's playIndex, mainStream, episodeIndex and handler directly. Each end
 * increments playIndex and then takes one of three paths. It loads the next URL of mainStream,
 * restarts the list when the stream loops, or, past index 1 in episode 0, moves to episode 1 and
 * schedules the handler's message 0. Only the first two paths reach the final play() call.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import util.Logger;
import util.WindowUtils;

import java.util.Base64;

/**
 * 场景模式 Activity 的 ExoPlayer 播放监听器:当前音频播放结束后切换到列表中的下一条 URL、
 * 按需循环播放,或在列表播完后进入下一阶段。
 */
public final class ScenarioActivityPlaybackListener implements Player.Listener {
    public final ScenarioModeActivity activity;

    public ScenarioActivityPlaybackListener(ScenarioModeActivity activity) {
        this.activity = activity;
    }

    // Base64 解码后逐字节异或 0x6F
    public static String decode(String input) { byte[] d=Base64.getDecoder().decode(input);for(int i=0;i<d.length;i++)d[i]^=0x6F;return new String(d); }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        // Only logs; all playback handling happens in onPlaybackStateChanged.
        Logger.debug(decode(decode(decode(playing?"":""))));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            Logger.debug(decode(decode(decode(""))));
            // The scenario switch button is enabled and shown only when the current scenario has
            // more than one item.
            if (activity.currentScenario != null && activity.currentScenario.getItems().size() > 1){
                activity.ivQhCj.setEnabled(true);
                activity.ivQhCj.setVisibility(View.VISIBLE);
            }
            // Incremented before any check, so it already names the clip to load next; for
            // example, after URL 0 ends it is 1.
            activity.playIndex += 1;
            SoundPack.SoundEntry.SoundClip audio = activity.mainStream;
            // 列表中还有下一条 URL:切换过去
            if (audio != null && audio.getUrls().size() > activity.playIndex) {
                // For a type-1 stream, reaching index 1 saves the value 1 under a key that joins
                // sessionId, episodeIndex and scenarioId.
                if (activity.mainStream.getType() == 1 && activity.playIndex == 1){
                    PrefsHelper.saveInt(1, decode(decode(decode(""))) + activity.sessionId + activity.episodeIndex + activity.scenarioId);
                }
                // resolveUrl maps the raw list entry before the media item is built; setMediaItem
                // plus prepare then falls through to play().
                MediaItem mediaItem = MediaItem.fromUri(activity.resolveUrl(activity.mainStream.getUrls().get(activity.playIndex)));
                activity.mainPlayer.setMediaItem(mediaItem);
                activity.mainPlayer.prepare();
            } else if (activity.mainStream != null && activity.mainStream.getUrls().size() <= activity.playIndex && activity.mainStream.isLoop()) {
                // 列表已播完且需要循环
                if (activity.mainStream.getUrls().size() == 1 && activity.mainPlayer != null){
                    // A single-URL loop just rewinds to 0 and relies on play() below.
                    activity.mainPlayer.seekTo(0);
                }else if (activity.mainStream.getUrls().size() > 1 && activity.mainPlayer != null){
                    activity.playIndex = 0;
                    if (activity.mainStream.getType() == 1) {
                        // A type-1 stream restarts from an index read through
                        // WindowUtils.getSavedInt, keyed with sessionId, episodeIndex and
                        // scenarioId and defaulting to 0. That index must lie within getUrls() or
                        // the get below throws.
                        activity.playIndex = WindowUtils.getSavedInt(new StringBuilder().append(decode(decode(decode("")))).append(activity.sessionId).append(activity.episodeIndex), activity.scenarioId, 0);
                    }
                    MediaItem mediaItem = MediaItem.fromUri(activity.resolveUrl(activity.mainStream.getUrls().get(activity.playIndex)));
                    activity.mainPlayer.setMediaItem(mediaItem);
                    activity.mainPlayer.prepare();
                } else {
                    // A looping stream with no URLs or no player stops here without playing.
                    return;
                }
            } else if (activity.playIndex > 1 && activity.episodeIndex == 0) {
                // 进入下一阶段:读回保存的值并启动定时消息
                activity.ivQhCj.setEnabled(false);
                // Setting episodeIndex to 1 makes this branch fire at most once, since it requires
                // episodeIndex 0.
                activity.episodeIndex = 1;
                StringBuilder key = new StringBuilder().append(decode(decode(decode("")))).append(activity.sessionId);
                // Restores the saved volume level, default 0, and applies it as the background
                // alpha through volumeForLevel.
                activity.volumeProgress = WindowUtils.getSavedInt(key, activity.scenarioId, 0);
                activity.viewBg.setAlpha(activity.volumeForLevel(activity.volumeProgress));
                if (null != activity.handler){
                    // Clears pending messages 0 and 1 before scheduling message 0 after stepDelay,
                    // so only one timer remains queued.
                    activity.handler.removeMessages(0);
                    activity.handler.removeMessages(1);
                    activity.handler.sendEmptyMessageDelayed(0,activity.stepDelay);
                }
                return;
            } else {
                return;
            }
            // Reached only after the next-URL or loop branch has loaded or rewound media.
            activity.mainPlayer.play();
        }
    }
}
