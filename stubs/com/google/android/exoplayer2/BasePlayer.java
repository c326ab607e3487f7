// Stand-in for ExoPlayer (com.google.android.exoplayer2), not served here: only the members the app calls.
package com.google.android.exoplayer2;

/** The player base: keeps the listeners and the state and tells the listeners of each change. */
public abstract class BasePlayer implements Player {
    protected final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    protected int playbackState = STATE_IDLE;
    protected boolean playing;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playing;
    }

    protected void setPlaybackState(int state) {
        if (state != playbackState) {
            playbackState = state;
            for (Listener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }

    protected void setPlaying(boolean isPlaying) {
        if (isPlaying != playing) {
            playing = isPlaying;
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying);
            }
        }
    }
}
