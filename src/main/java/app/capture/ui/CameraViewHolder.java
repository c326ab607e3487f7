/*
 * Carries a JCameraView as a CameraActionListener; the preview and shoot click listeners cast back
 * to this class to reach the view's controller.
 */
package app.capture.ui;

import app.playback.CameraActionListener;
import com.lantelor.lovespouse.common.im.video.JCameraView;

public final class CameraViewHolder implements CameraActionListener {
   public final JCameraView cameraView;

   public CameraViewHolder(final JCameraView cameraView) {
      this.cameraView = cameraView;
   }
}
