/*
 * Binds the voice-call screen's views into VoiceCallActivity fields in the constructor and
 * releases them in unbind. Each view is looked up by resource id under the source view. Clickable
 * ones get a debounced listener that forwards to the activity and are also kept in a field of this
 * binding, so unbind can remove the listener later. unbind nulls the activity's view fields, then
 * clears every stored listener, and may succeed only once per binding. decodeString supplies the
 * description string passed to every lookup.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.home.slide_control.MySurfaceView;

import java.util.Base64;

public class VoiceCallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to reject a second call.
   */
  public VoiceCallActivity target;

  /**
   * Each view* field holds a view that received a click listener, so unbind can detach it after
   * the activity's fields are already nulled; for start_end_btn, start_end_btn_bj and ll_other
   * these are the only references, since the activity gets no field for them.
   */
  public View viewMute;

  public View viewHandsFree;

  public View viewBj5;

  public View viewBj10;

  public View viewBj16;

  public View viewSend;

  public View viewStartEnd;

  public View viewStartEndBj;

  public View viewOther;

  public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class;
    // ButterKnife throws IllegalStateException, using the description string, if the view is
    // absent or of another type.
    target.myIcon = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.my_icon, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_name, decodeString(decodeString(decodeString(""))), TextView.class);
    target.ivDevicePhoto = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.iv_device_photo, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    // Clickable views use the two-step form: findRequiredView yields the plain View kept for the
    // listener, and castView then gives the activity its typed reference.
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.iv_mute, decodeString(decodeString(decodeString(""))));
    target.ivMute = Utils.castView(view, com.lantelor.lovespouse.R.id.iv_mute, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewMute = view;
    // Every listener holds the activity, not the view, and forwards the click to the activity's
    // onClickView.
    view.setOnClickListener(new VoiceCallMuteClickListener(target));
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.iv_hands_free, decodeString(decodeString(decodeString(""))));
    target.ivHandsFree = Utils.castView(view, com.lantelor.lovespouse.R.id.iv_hands_free, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewHandsFree = view;
    view.setOnClickListener(new VoiceCallHandsFreeClickListener(target));
    target.tvTime = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_time, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_friend_name, decodeString(decodeString(decodeString(""))), TextView.class);
    target.friendIcon = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.friend_icon, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    target.ivDevicePhoto2 = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.iv_device_photo2, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    target.slBx = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.sl_bx, decodeString(decodeString(decodeString(""))), SuitLines.class);
    target.slBx2 = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.sl_bx2, decodeString(decodeString(decodeString(""))), SuitLines.class);
    target.ivDxBig = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.iv_dx_big, decodeString(decodeString(decodeString(""))), SVGAImageView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_djs, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvDjs2 = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_djs2, decodeString(decodeString(decodeString(""))), TextView.class);
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.rl_bj5, decodeString(decodeString(decodeString(""))));
    target.rlBj5 = Utils.castView(view, com.lantelor.lovespouse.R.id.rl_bj5, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    viewBj5 = view;
    view.setOnClickListener(new VoiceCallBj5ClickListener(target));
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.rl_bj10, decodeString(decodeString(decodeString(""))));
    target.rlBj10 = Utils.castView(view, com.lantelor.lovespouse.R.id.rl_bj10, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    viewBj10 = view;
    view.setOnClickListener(new VoiceCallBj10ClickListener(target));
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.rl_bj16, decodeString(decodeString(decodeString(""))));
    target.rlBj16 = Utils.castView(view, com.lantelor.lovespouse.R.id.rl_bj16, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    viewBj16 = view;
    view.setOnClickListener(new VoiceCallBj16ClickListener(target));
    // The GL surface is bound like any other view; nothing here starts or stops its rendering.
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.my_gl_surface_view, decodeString(decodeString(decodeString(""))), MySurfaceView.class);
    target.rlTb = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.rl_tb, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    target.rlvBarrage = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.rlv_barrage, decodeString(decodeString(decodeString(""))), LiveHdChatLayout.class);
    target.chatMessageInput = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.chat_message_input, decodeString(decodeString(decodeString(""))), EditText.class);
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.send_btn, decodeString(decodeString(decodeString(""))));
    target.sendBtn = Utils.castView(view, com.lantelor.lovespouse.R.id.send_btn, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewSend = view;
    view.setOnClickListener(new VoiceCallSendClickListener(target));
    target.rlLeft = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.rl_left, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.rl_end, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    target.tvJb = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_jb, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvJb10 = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_jb10, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvJb16 = Utils.findRequiredViewAsType(source, com.lantelor.lovespouse.R.id.tv_jb16, decodeString(decodeString(decodeString(""))), TextView.class);
    // start_end_btn gets only a listener and no activity field.
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.start_end_btn, decodeString(decodeString(decodeString(""))));
    viewStartEnd = view;
    view.setOnClickListener(new VoiceCallStartEndClickListener(target));
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.start_end_btn_bj, decodeString(decodeString(decodeString(""))));
    viewStartEndBj = view;
    view.setOnClickListener(new VoiceCallStartEndBjClickListener(target));
    // If any lookup above throws, the constructor stops at that point and fields assigned before
    // it stay set on the activity.
    view = Utils.findRequiredView(source, com.lantelor.lovespouse.R.id.ll_other, decodeString(decodeString(decodeString(""))));
    viewOther = view;
    view.setOnClickListener(new VoiceCallOtherClickListener(target));
  }

  @Override
  public final void unbind() {
    VoiceCallActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    // Clearing target before the rest means that if a later step throws, the binding still counts
    // as unbound.
    this.target = null;

    // After these assignments any use of the activity's view fields throws NullPointerException,
    // so unbind must come after the activity's last view access.
    target.myIcon = null;
    target.tvName = null;
    target.ivDevicePhoto = null;
    target.ivMute = null;
    target.ivHandsFree = null;
    target.tvTime = null;
    target.tvFriendName = null;
    target.friendIcon = null;
    target.ivDevicePhoto2 = null;
    target.slBx = null;
    target.slBx2 = null;
    target.ivDxBig = null;
    target.tvDjs = null;
    target.tvDjs2 = null;
    target.rlBj5 = null;
    target.rlBj10 = null;
    target.rlBj16 = null;
    target.mGLSurfaceView = null;
    target.rlTb = null;
    target.rlvBarrage = null;
    target.chatMessageInput = null;
    target.sendBtn = null;
    target.rlLeft = null;
    target.rlEnd = null;
    target.tvJb = null;
    target.tvJb10 = null;
    target.tvJb16 = null;

    // Each listener is detached before its field is nulled; the listeners hold the activity, so
    // leaving them on the views would keep it reachable through those views.
    viewMute.setOnClickListener(null);
    viewMute = null;
    viewHandsFree.setOnClickListener(null);
    viewHandsFree = null;
    viewBj5.setOnClickListener(null);
    viewBj5 = null;
    viewBj10.setOnClickListener(null);
    viewBj10 = null;
    viewBj16.setOnClickListener(null);
    viewBj16 = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewStartEnd.setOnClickListener(null);
    viewStartEnd = null;
    viewStartEndBj.setOnClickListener(null);
    viewStartEndBj = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
  }

  // Base64-decodes the input and XORs every byte with 0x6f
  public static java.lang.String decodeString(java.lang.String input) {
    // The basic decoder throws IllegalArgumentException on characters outside the Base64 alphabet;
    // nested calls feed each result into the next decode, so every intermediate result must itself
    // be valid Base64.
    byte[] bytes = Base64.getDecoder().decode(input);
    for (int i = 0; i < bytes.length; i++) {
      // XOR with a single key is its own inverse, so applying it twice restores a byte, for
      // example 0x41 ^ 0x6f = 0x2e and 0x2e ^ 0x6f = 0x41.
      bytes[i] = (byte) (bytes[i] ^ (byte) 0x6f);
    }
    // The String constructor uses the platform default charset, so byte sequences invalid in it
    // become replacement characters.
    return new java.lang.String(bytes);
  }
}
