package camera;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.lantelor.lovespouse.common.im.video.JCameraView;

import playback.PlaybackCallback;

/**
 * Drives the camera view through its states (preview, picture shown). The camera is a device: this stand-in opens
 * none, so zoom, switching and recording do nothing and a picture is a blank frame (see {@link PreviewState}).
 */
public final class CameraMachine {
    public final View view;
    public final PreviewState previewState;
    public final Object pictureState = new Object();
    public Object state;

    public CameraMachine(View view) {
        this.view = view;
        this.previewState = new PreviewState(this);
        this.state = previewState;
    }

    public void zoom(float zoom, int type) {
    }

    public void switchCamera(SurfaceHolder holder, PlaybackCallback callback) {
    }

    public void startRecord(Surface surface, float screenRatio) {
    }

    public void stopRecord(long time, boolean isShort) {
    }

    public void capture() {
        if (state == previewState) {
            previewState.capture();
        }
    }

    /** The picture is dropped: back to the preview. */
    public void resetPreview(SurfaceHolder holder, float screenRatio) {
        backToPreview();
    }

    /** The picture is kept: back to the preview (the stand-in has no file to hand on). */
    public void confirmCapture() {
        backToPreview();
    }

    private void backToPreview() {
        JCameraView cameraView = (JCameraView) view;
        cameraView.photoView.setVisibility(View.INVISIBLE);
        cameraView.photoBitmap = null;
        cameraView.captureLayout.showCapture();
        state = previewState;
    }
}
