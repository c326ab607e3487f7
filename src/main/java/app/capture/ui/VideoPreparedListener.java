/*
 * Starts the view's media player as soon as it reports that it is prepared, so playback needs no
 * further call.
 */
package app.capture.ui;

import android.media.MediaPlayer;

import com.lantelor.lovespouse.common.im.video.JCameraView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   public final JCameraView cameraView;

   public VideoPreparedListener(final JCameraView cameraView) {
      this.cameraView = cameraView;
   }

   @Override
   public final void onPrepared(final MediaPlayer player) {
      // Starts the view's own player field rather than the player passed in.
      this.cameraView.mediaPlayer.start();
   }
}
