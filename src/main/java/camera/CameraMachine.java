package camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.lantelor.lovespouse.common.im.chat.layout.input.MediaPickCallback;
import com.lantelor.lovespouse.common.im.video.CameraActivity;
import com.lantelor.lovespouse.common.im.video.JCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import playback.PlaybackCallback;
import util.Logger2;

/**
 * Drives the camera view through its states (preview, picture shown, clip shown). The camera is a device: this
 * stand-in opens none, so zoom and switching do nothing, a picture is a blank frame (see {@link PreviewState}) and a
 * clip holds no frames: its first frame is a blank one. A kept picture or clip is written to a file and handed to the
 * camera screen.
 */
public final class CameraMachine {
    public final View view;
    public final PreviewState previewState;
    public final Object pictureState = new Object();
    public final Object videoState = new Object();
    public Object state;
    public long recordTime;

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

    /** A short press is dropped (the layout has told so); a clip is shown by its first frame until kept or dropped. */
    public void stopRecord(long time, boolean isShort) {
        if (isShort) {
            backToPreview();
            return;
        }
        recordTime = time;
        previewState.capture();
        state = videoState;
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

    /**
     * The picture or clip is kept: the frame goes to a JPEG file and the camera screen hands on its path (a clip: the
     * frame, the clip file, the size and the length, as the chat's callback reads them).
     */
    public void confirmCapture() {
        JCameraView cameraView = (JCameraView) view;
        CameraActivity activity = (CameraActivity) cameraView.getContext();
        Bitmap frame = cameraView.photoBitmap;
        Object kept = state;
        backToPreview();
        File dir = activity.getCacheDir();
        File frameFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(frameFile)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (kept != videoState) {
                activity.handOn(frameFile.getPath());
                return;
            }
            File clip = new File(dir, frameFile.getName().replace(".jpg", ".mp4"));
            clip.createNewFile();
            Intent data = new Intent();
            data.putExtra(MediaPickCallback.decode(MediaPickCallback.decode(MediaPickCallback.decode(""))), frameFile.getPath());
            data.putExtra(MediaPickCallback.decode(MediaPickCallback.decode(MediaPickCallback.decode(""))), clip.getPath());
            data.putExtra(MediaPickCallback.decode(MediaPickCallback.decode(MediaPickCallback.decode(""))), frame.getWidth());
            data.putExtra(MediaPickCallback.decode(MediaPickCallback.decode(MediaPickCallback.decode(""))), frame.getHeight());
            data.putExtra(MediaPickCallback.decode(MediaPickCallback.decode(MediaPickCallback.decode(""))), recordTime);
            activity.handOn(data);
        } catch (IOException e) {
            Logger2.log(e.toString());
        }
    }

    private void backToPreview() {
        JCameraView cameraView = (JCameraView) view;
        cameraView.photoView.setVisibility(View.INVISIBLE);
        cameraView.photoBitmap = null;
        cameraView.captureLayout.showCapture();
        state = previewState;
    }
}
