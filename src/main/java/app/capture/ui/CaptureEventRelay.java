/*
 * Relays capture events to the layout's own playbackListener, then applies layout side effects.
 * Seek, pause and duration reset the layout, and duration also shows the result. Progress, start
 * and stop are only forwarded. The downstream listener is looked up on every event and may be
 * null, in which case only the side effects run.
 */
package app.capture.ui;

import app.playback.PlaybackListener;
import com.lantelor.lovespouse.common.im.video.CaptureLayout;

public final class CaptureEventRelay implements PlaybackListener {
   public final CaptureLayout layout;

   public CaptureEventRelay(final CaptureLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onProgress(final float progress) {
      final PlaybackListener listener = this.layout.playbackListener;
      if (listener != null) {
         listener.onProgress(progress);
      }
   }

   @Override
   public final void onStart() {
      final PlaybackListener listener = this.layout.playbackListener;
      if (listener != null) {
         listener.onStart();
      }
   }

   @Override
   public final void onSeek(final long time) {
      final CaptureLayout captureLayout = this.layout;
      PlaybackListener listener = captureLayout.playbackListener;
      if (listener != null) {
         listener.onSeek(time);
      }

      // The reset runs even when no listener is set.
      captureLayout.resetLayout();
   }

   @Override
   public final void onPause() {
      final CaptureLayout captureLayout = this.layout;
      PlaybackListener listener = captureLayout.playbackListener;
      if (listener != null) {
         listener.onPause();
      }

      captureLayout.resetLayout();
   }

   @Override
   public final void onDuration(final long time) {
      final CaptureLayout captureLayout = this.layout;
      PlaybackListener listener = captureLayout.playbackListener;
      if (listener != null) {
         listener.onDuration(time);
      }

      // The layout is reset before showResult, so the result is shown on a freshly reset layout.
      captureLayout.resetLayout();
      captureLayout.showResult();
   }

   @Override
   public final void onStop() {
      final PlaybackListener listener = this.layout.playbackListener;
      if (listener != null) {
         listener.onStop();
      }
   }
}
