/*
 * Callbacks for a playback's start, pause, stop, progress, total duration and seek position.
 */
package app.playback;

public interface PlaybackListener {

    void onStart();

    void onPause();

    void onStop();

    void onProgress(float progress);

    void onDuration(long duration);

    void onSeek(long position);
}
