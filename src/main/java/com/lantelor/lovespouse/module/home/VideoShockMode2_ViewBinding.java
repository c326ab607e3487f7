/*
 * Butter Knife binding for VideoShockMode2. The constructor looks up six required views by
 * resource id in the inflated layout and assigns them to the fragment's fields. unbind clears
 * those fields again. findRequiredViewAsType throws when a view is missing or of another type, and
 * its string argument is the description used in that error.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoShockMode2_ViewBinding implements Unbinder {
  public VideoShockMode2 target;

  public VideoShockMode2_ViewBinding(VideoShockMode2 target, View source) {
    this.target = target;

    // The ids match the BindView annotations on the fragment's fields, so changing one requires
    // changing the other.
    target.videoView = Utils.findRequiredViewAsType(source, 2131297408, decode(decode(decode(""))), VideoView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, 2131296841, decode(decode(decode(""))), ImageView.class);
    target.tvLoadingTip = Utils.findRequiredViewAsType(source, 2131298075, decode(decode(decode(""))), TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, 2131298191, decode(decode(decode(""))), TextView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, 2131297407, decode(decode(decode(""))), Button.class);
    target.slBx = Utils.findRequiredViewAsType(source, 2131297729, decode(decode(decode(""))), SuitLines.class);
  }

  @Override
  public final void unbind() {
    VideoShockMode2 target = this.target;
    // A second unbind throws because target has already been cleared, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.videoView = null;
    target.ivBf = null;
    target.tvLoadingTip = null;
    target.tvShow = null;
    target.playBtn = null;
    target.slBx = null;
  }

  /**
   * Base64-decodes, XORs each byte with 0x6f and uses the platform default charset, in the same
   * way as the fragment's decode.
   */
  public static String decode(String encodedStr) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedStr);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }

        String f = new String(decodedBytes);
        return f;
    }
}
