// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * A plain player: it renders nothing, it keeps the media item, the position and the volume and
 * reports its states (idle, ready, playing, ended) to the listeners.
 */
public class SimpleExoPlayer extends BasePlayer {
    public final Context context;
    public MediaItem mediaItem;
    public float volume = 1f;
    public long positionMs;

    public SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        positionMs = 0;
        setPlaying(false);
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void prepare() {
        if (mediaItem != null) {
            setPlaybackState(STATE_READY);
        }
    }

    @Override
    public void play() {
        setPlaying(playbackState == STATE_READY);
    }

    @Override
    public void pause() {
        setPlaying(false);
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        if (playbackState == STATE_ENDED) {
            setPlaybackState(STATE_READY);
        }
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void release() {
        setPlaying(false);
        mediaItem = null;
        setPlaybackState(STATE_IDLE);
        listeners.clear();
    }
}
