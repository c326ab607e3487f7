package app.playback;

/**
 * Told when the camera can't be opened; the capture screen implements it.
 */
public interface CaptureErrorListener {
}
