package app.playback;

/**
 * A button of the capture layout (cancel, close, retry) was pressed.
 */
public interface CaptureActionListener {
    void onAction();
}
