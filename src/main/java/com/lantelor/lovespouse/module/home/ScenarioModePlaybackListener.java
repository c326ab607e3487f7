/*
 * Plays through a ScenarioMode's firstTrack URL list on ExoPlayer, acting only on STATE_ENDED.
 * Each end increments pageIndex and then either loads the next URL or restarts a looping list.
 * Otherwise, when pageIndex has passed 1 while switchState is 0, it moves to switchState 1,
 * restores the saved volume step and starts the uiHandler timer. The listener mutates the mode's
 * fields directly and keeps no state of its own.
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
 * 场景模式的 ExoPlayer 播放监听器:当前音频播放结束后切换到列表中的下一条 URL、
 * 按需循环播放,或在列表播完后进入下一阶段。
 */
public final class ScenarioModePlaybackListener implements Player.Listener {
    public final ScenarioMode mode;

    public ScenarioModePlaybackListener(ScenarioMode mode) {
        this.mode = mode;
    }

    // Base64 解码后逐字节异或 0x6F
    public static String decode(String input) { byte[] d=Base64.getDecoder().decode(input);for(int i=0;i<d.length;i++)d[i]^=0x6F;return new String(d); }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        // Logging only.
        Logger.debug(decode(decode(decode(playing?"":""))));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            Logger.debug(decode(decode(decode(""))));
            // The switch button becomes usable only when the current mode has more than one item.
            if (mode.currentMode != null && mode.currentMode.getItems().size() > 1){
                mode.ivQhCj.setEnabled(true);
                mode.ivQhCj.setVisibility(View.VISIBLE);
            }
            // Bumped first, so it points at the URL to load next; for example, after the first URL
            // ends it is 1.
            mode.pageIndex += 1;
            SoundPack.SoundEntry.SoundClip audio = mode.firstTrack;
            // 列表中还有下一条 URL:切换过去
            if (audio != null && audio.getUrls().size() > mode.pageIndex) {
                // A type-1 track saves the value 1 once it reaches index 1, under a key joining
                // sessionKey, switchState and modeId.
                if (mode.firstTrack.getType() == 1 && mode.pageIndex == 1){
                    PrefsHelper.saveInt(1, decode(decode(decode(""))) + mode.sessionKey + mode.switchState + mode.modeId);
                }
                // toProxyUrl rewrites the list entry before it is handed to the player; prepare
                // then falls through to play().
                MediaItem mediaItem = MediaItem.fromUri(mode.toProxyUrl(mode.firstTrack.getUrls().get(mode.pageIndex)));
                mode.primaryPlayer.setMediaItem(mediaItem);
                mode.primaryPlayer.prepare();
            } else if (mode.firstTrack != null && mode.firstTrack.getUrls().size() <= mode.pageIndex && mode.firstTrack.isLoop()) {
                // 列表已播完且需要循环
                if (mode.firstTrack.getUrls().size() == 1 && mode.primaryPlayer != null){
                    // With one URL the loop is just a rewind to position 0.
                    mode.primaryPlayer.seekTo(0);
                }else if (mode.firstTrack.getUrls().size() > 1 && mode.primaryPlayer != null){
                    mode.pageIndex = 0;
                    if (mode.firstTrack.getType() == 1) {
                        // A type-1 track resumes from a saved index, default 0, instead of the
                        // start; it must be a valid index into getUrls().
                        mode.pageIndex = WindowUtils.getSavedInt(new StringBuilder().append(decode(decode(decode("")))).append(mode.sessionKey).append(mode.switchState), mode.modeId, 0);
                    }
                    MediaItem mediaItem = MediaItem.fromUri(mode.toProxyUrl(mode.firstTrack.getUrls().get(mode.pageIndex)));
                    mode.primaryPlayer.setMediaItem(mediaItem);
                    mode.primaryPlayer.prepare();
                } else {
                    // Looping with no URLs or no player ends without calling play().
                    return;
                }
            } else if (mode.pageIndex > 1 && mode.switchState == 0) {
                // 进入下一阶段:读回保存的值并启动定时消息
                mode.ivQhCj.setEnabled(false);
                // Since this branch needs switchState 0, setting 1 stops it from running again.
                mode.switchState = 1;
                StringBuilder key = new StringBuilder().append(decode(decode(decode("")))).append(mode.sessionKey);
                // Restores the saved volume step, default 0, and applies it as background alpha
                // through volumeOf.
                mode.volumeStep = WindowUtils.getSavedInt(key, mode.modeId, 0);
                mode.viewBg.setAlpha(mode.volumeOf(mode.volumeStep));
                if (null != mode.uiHandler){
                    // Drops pending messages 0 and 1 so the delayed message 0 is the only one
                    // queued.
                    mode.uiHandler.removeMessages(0);
                    mode.uiHandler.removeMessages(1);
                    mode.uiHandler.sendEmptyMessageDelayed(0,mode.stepDelayMs);
                }
                return;
            } else {
                return;
            }
            // Only the next-URL and loop paths get here.
            mode.primaryPlayer.play();
        }
    }
}
