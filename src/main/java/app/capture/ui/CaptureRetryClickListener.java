/*
 * Click listener that passes a tap on to the layout's retryListener, and ignores the tap when none
 * is set.
 */
package app.capture.ui;

import android.view.View;

import app.playback.CaptureActionListener;
import com.lantelor.lovespouse.common.im.video.CaptureLayout;

public final class CaptureRetryClickListener implements View.OnClickListener {
   public final CaptureLayout layout;

   public CaptureRetryClickListener(final CaptureLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(final View view) {
      // Looked up on each click, so the listener can be attached after this object and still
      // receive taps.
      final CaptureActionListener listener = this.layout.retryListener;
      if (listener != null) {
         listener.onAction();
      }
   }
}
