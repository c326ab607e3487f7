/*
 * Binds the detail screen's views into a VideoDetailActivity and attaches one debounced click
 * listener per button, each of which forwards to clickView. The constructor looks up every
 * required view and keeps the five clickable ones so that unbind can detach their listeners.
 * unbind clears the activity's view fields and listeners and can run only once.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  public VideoDetailActivity target;

  public View viewRewind;

  public View viewForward;

  public View viewJump;

  public View viewOpen;

  public View viewPlay;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView and its typed variant throw an IllegalStateException when the id is
    // not in the source layout, so a layout missing any of these ids fails at bind time.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, decode(decode(decode(""))), VideoView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, decode(decode(decode(""))), TextView.class);
    // Reused for each clickable view, which is also stored in its own field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_open, decode(decode(decode(""))));
    target.ivOpen = Utils.castView(view, R.id.iv_open, decode(decode(decode(""))), ImageView.class);
    viewOpen = view;
    view.setOnClickListener(new OpenClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_play, decode(decode(decode(""))));
    target.ivPlay = Utils.castView(view, R.id.iv_play, decode(decode(decode(""))), ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new PlayClickListener(target));
    target.tvJq = Utils.findRequiredViewAsType(source, R.id.tv_jq, decode(decode(decode(""))), TextView.class);
    target.slBx = Utils.findRequiredViewAsType(source, R.id.sl_bx, decode(decode(decode(""))), SuitLines.class);
    view = Utils.findRequiredView(source, R.id.forward, decode(decode(decode(""))));
    viewForward = view;
    view.setOnClickListener(new ForwardClickListener(target));
    view = Utils.findRequiredView(source, R.id.jump, decode(decode(decode(""))));
    viewJump = view;
    view.setOnClickListener(new JumpClickListener(target));
    view = Utils.findRequiredView(source, R.id.rewind, decode(decode(decode(""))));
    viewRewind = view;
    view.setOnClickListener(new RewindClickListener(target));
  }

  @Override
  public final void unbind() {
    VideoDetailActivity target = this.target;
    // The target is set to null right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.videoView = null;
    target.tvKg = null;
    target.ivOpen = null;
    target.ivPlay = null;
    target.tvJq = null;
    target.slBx = null;

    // Removing the listeners drops each view's reference to the activity through its listener.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
    viewRewind.setOnClickListener(null);
    viewRewind = null;
  }

  /**
   * Decodes Base64 and XORs every byte with 0x6F.
   */
  public static String decode(String encoded) {
    // Throws IllegalArgumentException on input that is not Base64. The XORed bytes become a String
    // in the platform default charset.
    byte[] bytes = Base64.getDecoder().decode(encoded);
    for (int i = 0; i < bytes.length; i++) bytes[i] ^= 0x6F;
    return new String(bytes);
  }
}
