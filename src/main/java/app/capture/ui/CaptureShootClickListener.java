/*
 * Click listener that confirms the pending capture through the camera controller and then resets
 * the layout.
 */
package app.capture.ui;

import android.view.View;

import app.playback.CameraActionListener;
import com.lantelor.lovespouse.common.im.video.CaptureLayout;

public final class CaptureShootClickListener implements View.OnClickListener {
   public final CaptureLayout layout;

   public CaptureShootClickListener(final CaptureLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(final View view) {
      final CaptureLayout captureLayout = this.layout;
      final CameraActionListener listener = captureLayout.cameraActionListener;
      // The cast requires cameraActionListener to be a CameraViewHolder; any other implementation
      // throws ClassCastException here.
      if (listener != null) {
         ((CameraViewHolder)listener).cameraView.controller.confirmCapture();
      }

      // The reset happens even when no listener is set.
      captureLayout.resetLayout();
   }
}
