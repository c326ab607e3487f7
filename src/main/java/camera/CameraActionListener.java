package camera;

import app.playback.CaptureActionListener;

/**
 * Told when the camera view's right-hand button is pressed. The capture layout's button listener under another
 * name.
 */
public interface CameraActionListener extends CaptureActionListener {
    void onClose();

    @Override
    default void onAction() {
        onClose();
    }
}
