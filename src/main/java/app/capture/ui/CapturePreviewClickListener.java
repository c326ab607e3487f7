/*
 * Click listener that restarts the camera preview through the layout's camera listener and then
 * resets the layout.
 */
package app.capture.ui;

import android.view.View;

import app.playback.CameraActionListener;
import com.lantelor.lovespouse.common.im.video.CaptureLayout;
import com.lantelor.lovespouse.common.im.video.JCameraView;

public final class CapturePreviewClickListener implements View.OnClickListener {
   public final CaptureLayout layout;

   public CapturePreviewClickListener(final CaptureLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(final View view) {
      final CaptureLayout captureLayout = this.layout;
      final CameraActionListener listener = captureLayout.cameraActionListener;
      if (listener != null) {
         // Requires cameraActionListener to be a CameraViewHolder. The preview is restarted on the
         // view's surface holder at the view's screen ratio.
         final JCameraView cameraView = ((CameraViewHolder)listener).cameraView;
         cameraView.controller.resetPreview(cameraView.surfaceView.getHolder(), cameraView.screenRatio);
      }

      // The layout is reset whether or not a camera listener was set.
      captureLayout.resetLayout();
   }
}
