/*
 * When the media player reports a new video size, fits the view's surface to the video's aspect
 * ratio, for landscape videos only.
 */
package app.capture.ui;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.lantelor.lovespouse.common.im.video.JCameraView;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final JCameraView cameraView;

   public VideoSizeChangedListener(final JCameraView cameraView) {
      this.cameraView = cameraView;
   }

   @Override
   public final void onVideoSizeChanged(final MediaPlayer player, final int width, final int height) {
      final JCameraView view = this.cameraView;
      // Sizes are read from the view's player, not from the width and height arguments of the
      // callback.
      final float videoWidth = (float)view.mediaPlayer.getVideoWidth();
      final float videoHeight = (float)view.mediaPlayer.getVideoHeight();
      // Portrait or square videos leave the surface layout unchanged. A 1920×1080 video in a 720
      // px wide view gets a surface height of 1080/1920 × 720 = 405.
      if (videoWidth > videoHeight) {
         // Landscape video: fit the full width and keep the aspect ratio, centered.
         final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, (int)(videoHeight / videoWidth * (float)view.getWidth()));
         params.gravity = 17;
         view.surfaceView.setLayoutParams(params);
      }
   }
}
