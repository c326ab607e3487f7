/*
 * Binds PlayVideoActivity's VideoView and ImageView from the given root view and sets them back to
 * null in unbind, which throws if it is called a second time on the same binding.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  public PlayVideoActivity target;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, decode(decode(decode("IytbXSUsWzYoFVdXIz4+ACMtCC4jBi5EIQY+ACQIBzw="))), VideoView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, R.id.iv_bf, decode(decode(decode("IytbXSUsWzYoFVdXIwU2XiYVWyslCFJS"))), ImageView.class);
  }

  // Decodes an obfuscated string: Base64, then XOR of each byte with 0x6f.
  public static String decode(String s) {
    // Every string goes through this three times, and any stage that is not valid Base64 makes the
    // decoder throw IllegalArgumentException.
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException(decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    // Setting target to null first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.videoView = null;
    target.ivBf = null;
  }
}
