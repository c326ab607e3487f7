package app.playback;

/**
 * Receives the capture layout's shoot and preview presses; the camera view's holder implements it.
 */
public interface CameraActionListener {
}
