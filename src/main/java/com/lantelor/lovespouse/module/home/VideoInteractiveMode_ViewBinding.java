/*
 * Connects VideoInteractiveMode's annotated fields to views in the inflated layout, routes iv_bf
 * clicks to onClickView, and undoes both in unbind.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.valtazo.library.R;
import com.lantelor.lovespouse.common.view.SuitLines;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoInteractiveMode_ViewBinding implements Unbinder {
  public VideoInteractiveMode target;

  public View ivBfView;

  public VideoInteractiveMode_ViewBinding(final VideoInteractiveMode target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the description string into the error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, decode(decode(decode(""))), VideoView.class);
    target.slBx = Utils.findRequiredViewAsType(source, R.id.sl_bx, decode(decode(decode(""))), SuitLines.class);
    view = Utils.findRequiredView(source, R.id.iv_bf, decode(decode(decode("")))) ;
    target.ivBf = Utils.castView(view, R.id.iv_bf, decode(decode(decode(""))), ImageView.class);
    ivBfView = view;
    // Clicks go through ClickListener to onClickView. The view is kept in ivBfView so unbind can
    // detach the listener.
    view.setOnClickListener(new ClickListener(target));
    target.rlSl = Utils.findRequiredViewAsType(source, R.id.rl_sl, decode(decode(decode(""))) , RelativeLayout.class);
    target.tvVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip, decode(decode(decode(""))) , TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, decode(decode(decode(""))) , ProgressBar.class);
    target.tvLoadingTip = Utils.findRequiredViewAsType(source, R.id.tv_loading_tip, decode(decode(decode(""))) , TextView.class);
    target.ivBgDh = Utils.findRequiredViewAsType(source, R.id.iv_bg_dh, decode(decode(decode(""))) , SVGAImageView.class);
  }

  @Override
  public void unbind() {
    VideoInteractiveMode target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.videoView = null;
    target.slBx = null;
    target.ivBf = null;
    target.rlSl = null;
    target.tvVideoTip = null;
    target.loading = null;
    target.tvLoadingTip = null;
    target.ivBgDh = null;

    ivBfView.setOnClickListener(null);
    ivBfView = null;
  }

  /**
   * Same transform as VideoInteractiveMode.decode: Base64-decode, XOR each byte with 111, then
   * build a String with the default charset.
   */
  public static String decode(String key) {
    byte[] b1 = java.util.Base64.getDecoder().decode(key);
    for (int i = 0; i < b1.length; i++) {
      b1[i] = (byte) (b1[i] ^ 111);
    }

    return new String(b1);
  }
}
