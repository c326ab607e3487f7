/*
 * Binds PhotoHomeFragment's video view, rounded photo view, image view and time label from the
 * given root view, and sets all four back to null in unbind. Each lookup fails at once if its view
 * is missing or has the wrong type.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoHomeFragment_ViewBinding implements Unbinder {
  public PhotoHomeFragment target;

  public PhotoHomeFragment_ViewBinding(PhotoHomeFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, decode(decode(decode(""))), VideoView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, decode(decode(decode(""))), RadiusImageView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.iv_bf, decode(decode(decode(""))), ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, decode(decode(decode(""))), TextView.class);
  }

  // Decodes an obfuscated string: Base64, then XOR of each byte with 0x6f.
  public static String decode(String s) {
    // Each call site passes a string through this three times in a row, and if any stage is not
    // valid Base64 the decoder throws IllegalArgumentException.
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    PhotoHomeFragment target = this.target;
    // Because target is cleared right after this check, calling unbind twice on the same binding
    // throws.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.videoView = null;
    target.photoView = null;
    target.ivBf = null;
    target.tvVideoTime = null;
  }
}
