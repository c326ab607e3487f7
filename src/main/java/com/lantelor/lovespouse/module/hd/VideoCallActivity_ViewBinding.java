/*
 * Connects a VideoCallActivity to the views of its layout, and later disconnects them. The
 * constructor looks up each view in the source tree by resource id and writes it into a field of
 * the activity. For twelve clickable views, it also keeps the view in a field here and attaches
 * one of the small listener classes, each of which routes the click to the activity's onClickView.
 * unbind reverses this: it clears the activity's view fields, then detaches and forgets every
 * listener view kept here. The constructor must complete before unbind is called, and unbind
 * succeeds only once.
 */
package com.lantelor.lovespouse.module.hd;

import text.EditTextUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;
import com.lantelor.lovespouse.module.home.slide_control.MySurfaceView;

import java.util.Base64;

/**
 * Implements ButterKnife's Unbinder; target is set by the constructor and cleared by unbind, which
 * is how a repeated unbind is detected.
 */
public class VideoCallActivity_ViewBinding implements Unbinder {
  public VideoCallActivity target;

  /**
   * These twelve view fields exist so unbind can still reach each view that has a listener after
   * the activity's own fields have been set to null.
   */
  public View tvCameraIsOffView;

  public View rlBj5;

  public View rlBj10;

  public View rlBj16;

  public View ivLwBtn;

  public View ivMute;

  public View ivSwitch;

  public View ivQp;

  public View ivHandsFree;

  public View etChat;

  /**
   * firstView and secondView get listeners, but unlike the other ten they are not written into any
   * field of the activity.
   */
  public View firstView;

  public View secondView;

  /**
   * source is the root searched for every id; each listener is built with the activity passed in
   * here, so clicks reach it without going through this object.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target, View source) {
    this.target = target;

    // Views that need no click handling are fetched through EditTextUtils.findViewAsType and cast
    // explicitly to the widget type the activity field expects.
    target.remoteVideoViewContainer = (FrameLayout) EditTextUtils.findViewAsType("", source, 2131297438, FrameLayout.class);
    target.localVideoViewContainer = (FrameLayout) EditTextUtils.findViewAsType("", source, 2131297209, FrameLayout.class);
    View view;
    // Utils.findRequiredView throws IllegalStateException, carrying the given description, when no
    // view has this id, so a missing view fails at bind time. Each nested decodeString call treats
    // the previous result as Base64 text, so every intermediate result must itself be valid
    // Base64.
    view = Utils.findRequiredView(source, 2131297935, decodeString(decodeString(decodeString(""))));
    // castView throws IllegalStateException if the view is not a TextView; the same object then
    // ends up in both the activity field and tvCameraIsOffView.
    target.tvCameraIsOff = Utils.castView(view, 2131297935, decodeString(decodeString(decodeString(""))), TextView.class);
    tvCameraIsOffView = view;
    // Every listener calls the same onClickView, so the only thing that distinguishes these twelve
    // click sources is the View argument.
    view.setOnClickListener(new TvCameraIsOffClickListener(target));
    // findRequiredViewAsType combines the required lookup and the type check in one call, for
    // views that need no listener.
    target.tvCameraTip = Utils.findRequiredViewAsType(source, 2131297937, decodeString(decodeString(decodeString(""))), TextView.class);
    target.rlTb = (RelativeLayout) EditTextUtils.findViewAsType("", source, 2131297601, RelativeLayout.class);
    target.slBx = (SuitLines) EditTextUtils.findViewAsType("", source, 2131297729, SuitLines.class);
    target.slBx2 = (SuitLines) EditTextUtils.findViewAsType("", source, 2131297730, SuitLines.class);
    target.friendIcon = (RadiusImageView) EditTextUtils.findViewAsType("", source, 2131296725, RadiusImageView.class);
    target.tvFriendName = (TextView) EditTextUtils.findViewAsType("", source, 2131298006, TextView.class);
    target.ivDevicePhoto2 = (ImageView) EditTextUtils.findViewAsType("", source, 2131296889, ImageView.class);
    target.llMyDjs = (LinearLayout) EditTextUtils.findViewAsType("", source, 2131297176, LinearLayout.class);
    target.llFriendDjs = (LinearLayout) EditTextUtils.findViewAsType("", source, 2131297154, LinearLayout.class);
    target.tvMyDjs = (TextView) EditTextUtils.findViewAsType("", source, 2131298102, TextView.class);
    target.tvFriendDjs = (TextView) EditTextUtils.findViewAsType("", source, 2131298005, TextView.class);
    target.ivDxBig = (SVGAImageView) EditTextUtils.findViewAsType("", source, 2131296895, SVGAImageView.class);
    target.tvTime = (TextView) EditTextUtils.findViewAsType("", source, 2131298224, TextView.class);
    target.tvDfCameraIsOff = (TextView) EditTextUtils.findViewAsType("", source, 2131297970, TextView.class);
    target.mGLSurfaceView = (MySurfaceView) EditTextUtils.findViewAsType("", source, 2131297224, MySurfaceView.class);
    // The three rlBj panels follow the same pattern: find, cast, keep, attach. Each gets its own
    // listener class, although all three forward identically.
    view = Utils.findRequiredView(source, 2131297474, decodeString(decodeString(decodeString(""))));
    target.rlBj5 = Utils.castView(view, 2131297474, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    rlBj5 = view;
    view.setOnClickListener(new RlBj5ClickListener(target));
    view = Utils.findRequiredView(source, 2131297477, decodeString(decodeString(decodeString(""))));
    target.rlBj10 = Utils.castView(view, 2131297477, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    rlBj10 = view;
    view.setOnClickListener(new RlBj10ClickListener(target));
    view = Utils.findRequiredView(source, 2131297478, decodeString(decodeString(decodeString(""))));
    target.rlBj16 = Utils.castView(view, 2131297478, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    rlBj16 = view;
    view.setOnClickListener(new RlBj16ClickListener(target));
    // Of the three tvBjJb labels, only tvBjJb10 goes through ButterKnife's missing-view check; the
    // other two use EditTextUtils.
    target.tvBjJb10 = Utils.findRequiredViewAsType(source, 2131297918, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvBjJb20 = (TextView) EditTextUtils.findViewAsType("", source, 2131297919, TextView.class);
    target.tvBjJb32 = (TextView) EditTextUtils.findViewAsType("", source, 2131297920, TextView.class);
    view = Utils.findRequiredView(source, 2131296946, decodeString(decodeString(decodeString(""))));
    // The view at this id must be a LottieAnimationView or a subclass of it, or castView throws.
    target.ivLwBtn = Utils.castView(view, 2131296946, decodeString(decodeString(decodeString(""))), LottieAnimationView.class);
    ivLwBtn = view;
    view.setOnClickListener(new IvLwBtnClickListener(target));
    target.rlBottom = Utils.findRequiredViewAsType(source, 2131297483, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296960, decodeString(decodeString(decodeString(""))));
    target.ivMute = Utils.castView(view, 2131296960, decodeString(decodeString(decodeString(""))), ImageView.class);
    ivMute = view;
    view.setOnClickListener(new IvMuteClickListener(target));
    view = Utils.findRequiredView(source, 2131297020, decodeString(decodeString(decodeString(""))));
    target.ivSwitch = Utils.castView(view, 2131297020, decodeString(decodeString(decodeString(""))), ImageView.class);
    ivSwitch = view;
    view.setOnClickListener(new IvSwitchClickListener(target));
    view = Utils.findRequiredView(source, 2131296984, decodeString(decodeString(decodeString(""))));
    target.ivQp = Utils.castView(view, 2131296984, decodeString(decodeString(decodeString(""))), ImageView.class);
    ivQp = view;
    view.setOnClickListener(new IvQpClickListener(target));
    view = Utils.findRequiredView(source, 2131296920, decodeString(decodeString(decodeString(""))));
    target.ivHandsFree = Utils.castView(view, 2131296920, decodeString(decodeString(decodeString(""))), ImageView.class);
    ivHandsFree = view;
    view.setOnClickListener(new IvHandsFreeClickListener(target));
    view = Utils.findRequiredView(source, 2131296650, decodeString(decodeString(decodeString(""))));
    // etChat is bound as a TextView and handled as a click target; the field the user types into
    // is mEditText.
    target.etChat = Utils.castView(view, 2131296650, decodeString(decodeString(decodeString(""))), TextView.class);
    etChat = view;
    view.setOnClickListener(new EtChatClickListener(target));
    target.rlvBarrage = Utils.findRequiredViewAsType(source, 2131297636, decodeString(decodeString(decodeString(""))), LiveHdChatLayout.class);
    target.mEditText = (EditText) EditTextUtils.findViewAsType("", source, 2131296484, EditText.class);
    target.sendBtn = (ImageView) EditTextUtils.findViewAsType("", source, 2131297712, ImageView.class);
    target.rlInput = (RelativeLayout) EditTextUtils.findViewAsType("", source, 2131297537, RelativeLayout.class);
    // These two views are needed only for their clicks, so they are looked up without a cast.
    view = Utils.findRequiredView(source, 2131296857, decodeString(decodeString(decodeString(""))));
    firstView = view;
    view.setOnClickListener(new FirstClickListener(target));
    view = Utils.findRequiredView(source, 2131296855, decodeString(decodeString(decodeString(""))));
    secondView = view;
    view.setOnClickListener(new SecondClickListener(target));
  }

  /** Decodes Base64 and XORs every byte with 0x6f. */
  public static String decodeString(String encodedString) {

         // java.util.Base64's basic decoder throws IllegalArgumentException on characters outside
         // the Base64 alphabet or on bad padding.
         byte[] bytes = Base64.getDecoder().decode(encodedString);
         for(int i = 0; i< bytes.length; i++){
             // XOR with 111 (0x6f) flips the same bits again, which restores the byte; for example
             // 0x20 ^ 0x6f = 0x4f, and 0x4f ^ 0x6f = 0x20. The cast keeps the low eight bits of
             // the int result.
             bytes[i] = (byte) (bytes[i]^111);
         }
         // new String(byte[]) uses the platform default charset, so the text produced from bytes
         // above 0x7f depends on that charset.
         return new String(bytes);
     }

  /**
   * Must be called only after a successful constructor; the activity's view fields are unusable
   * afterwards.
   */
  @Override
  public final void unbind() {
    VideoCallActivity target = this.target;
    // A second unbind reaches here with this.target already null and fails with
    // IllegalStateException instead of clearing anything twice.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    // The binding drops its own reference to the activity first, so even if the steps below stop
    // early, this object no longer holds the activity.
    this.target = null;

    // Any activity code that reads these fields after unbind sees null, so such reads must be
    // guarded or must stop before unbind.
    target.remoteVideoViewContainer = null;
    target.localVideoViewContainer = null;
    target.tvCameraIsOff = null;
    target.tvCameraTip = null;
    target.rlTb = null;
    target.slBx = null;
    target.slBx2 = null;
    target.friendIcon = null;
    target.tvFriendName = null;
    target.ivDevicePhoto2 = null;
    target.llMyDjs = null;
    target.llFriendDjs = null;
    target.tvMyDjs = null;
    target.tvFriendDjs = null;
    target.ivDxBig = null;
    target.tvTime = null;
    target.tvDfCameraIsOff = null;
    target.mGLSurfaceView = null;
    target.rlBj5 = null;
    target.rlBj10 = null;
    target.rlBj16 = null;
    target.tvBjJb10 = null;
    target.tvBjJb20 = null;
    target.tvBjJb32 = null;
    target.ivLwBtn = null;
    target.rlBottom = null;
    target.ivMute = null;
    target.ivSwitch = null;
    target.ivQp = null;
    target.ivHandsFree = null;
    target.etChat = null;
    target.rlvBarrage = null;
    target.mEditText = null;
    target.sendBtn = null;
    target.rlInput = null;

    // Each listener holds the activity, so it is removed from its view before the reference to the
    // view is dropped. These fields are all non-null here, because the constructor either set
    // every one of them or threw before a binding existed.
    tvCameraIsOffView.setOnClickListener(null);
    tvCameraIsOffView = null;
    rlBj5.setOnClickListener(null);
    rlBj5 = null;
    rlBj10.setOnClickListener(null);
    rlBj10 = null;
    rlBj16.setOnClickListener(null);
    rlBj16 = null;
    ivLwBtn.setOnClickListener(null);
    ivLwBtn = null;
    ivMute.setOnClickListener(null);
    ivMute = null;
    ivSwitch.setOnClickListener(null);
    ivSwitch = null;
    ivQp.setOnClickListener(null);
    ivQp = null;
    ivHandsFree.setOnClickListener(null);
    ivHandsFree = null;
    etChat.setOnClickListener(null);
    etChat = null;
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
  }
}
