package playback;

import app.playback.CaptureActionListener;

/**
 * Told when the camera view's left-hand button (close) is pressed; the camera screen finishes on it. The capture
 * layout's button listener under another name: pressing the button is closing.
 */
public interface PlaybackCallback extends CaptureActionListener {
    void onClose();

    @Override
    default void onAction() {
        onClose();
    }
}
