/*
 * Turns capture-control events into camera actions on the wrapped JCameraView. onProgress zooms,
 * onStart may show a toast, onPause starts recording, and onDuration stops recording and stores
 * the time. onSeek shows an animated tip and stops recording after a delay, and onStop triggers a
 * capture. No handler keeps state of its own; each reads the view's fields (controller,
 * captureLayout, switchView, surfaceView, screenRatio, errorListener) when the event fires, so
 * those must be set by then.
 */
package app.capture.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import util.Logger2;
import app.playback.CaptureErrorListener;
import app.playback.PlaybackListener;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.video.CameraActivity;
import com.lantelor.lovespouse.common.im.video.CaptureLayout;
import com.lantelor.lovespouse.common.im.video.JCameraView;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

public final class CameraStateCallback implements PlaybackListener {
   public final JCameraView cameraView;

   public CameraStateCallback(final JCameraView cameraView) {
      this.cameraView = cameraView;
   }

   // Base64-decodes the input and XORs every byte with 0x6f.
   public static String decode(final String encoded) {
      // Base64.getDecoder() throws IllegalArgumentException on input that is not valid Base64. The
      // XOR rewrites the decoded array in place, and new String uses the platform default charset.
      final byte[] bytes = Base64.getDecoder().decode(encoded);
      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 0x6f;
      }
      return new String(bytes);
   }

   @Override
   public final void onProgress(final float zoom) {
      // The log text comes from passing one literal through decode three times in a row.
      Logger2.logTagged("JCameraView", decode(decode(decode("JRVbLiYGWxs3FiIHPwZbGiMIBzw6CFJS"))));
      // The zoom value goes to the controller unchanged, with a fixed second argument.
      this.cameraView.controller.zoom(zoom, 144);
   }

   @Override
   public final void onStart() {
      final CaptureErrorListener errorListener = this.cameraView.errorListener;
      // The toast appears only when an error listener is set. The cast requires that listener to
      // be a CameraActivity.ErrorListener, whose activity resolves the string resource.
      if (errorListener != null) {
         ToastUtils.showShortToast(((CameraActivity.ErrorListener)errorListener).activity.getString(2131820626));
      }
   }

   @Override
   public final void onSeek(final long time) {
      final JCameraView view = this.cameraView;
      final CaptureLayout layout = view.captureLayout;
      final String tip = MyApplication.instance.getString(2131822044);
      layout.tipView.setText(tip);
      // Animates a property of the tip view through the keyframes 0, 1, 1, 0 over 2500 ms, so it
      // rises, holds and falls back.
      final ObjectAnimator animator = ObjectAnimator.ofFloat(layout.tipView,
            CaptureLayout.decode(CaptureLayout.decode(CaptureLayout.decode("JBgIBiw8XzY4XiZS"))),
            new float[]{0.0F, 1.0F, 1.0F, 0.0F});
      animator.setDuration(2500L);
      animator.start();
      // The switch view is shown again before the delayed stop is posted.
      view.switchView.setVisibility(View.VISIBLE);
      // Recording stops after 1500 − time ms, so time 400 waits 1100 ms. A time above 1500 gives a
      // negative delay, which the view's handler treats as no delay. This path passes true to
      // stopRecord, where onDuration passes false.
      view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            CameraStateCallback.this.cameraView.controller.stopRecord(time, true);
         }
      }, 1500L - time);
   }

   @Override
   public final void onPause() {
      final JCameraView view = this.cameraView;
      view.switchView.setVisibility(View.INVISIBLE);
      // Hides the switch view, then records into the preview surface using the view's screen
      // ratio.
      view.controller.startRecord(view.surfaceView.getHolder().getSurface(), view.screenRatio);
   }

   @Override
   public final void onDuration(final long time) {
      final JCameraView view = this.cameraView;
      // Stops with flag false, then keeps the time in the view's recordTime.
      view.controller.stopRecord(time, false);
      view.recordTime = time;
   }

   @Override
   public final void onStop() {
      final JCameraView view = this.cameraView;
      view.switchView.setVisibility(View.INVISIBLE);
      // The switch view is hidden before the controller captures.
      view.controller.capture();
   }
}
