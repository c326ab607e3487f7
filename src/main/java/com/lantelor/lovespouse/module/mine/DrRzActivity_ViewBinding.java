/*
 * Binds the views of a DrRzActivity layout to the activity's fields and wires their clicks, then
 * undoes that binding on request. The constructor looks up each required view in the source view,
 * casts it to its widget type and stores it on the target. For clickable views it also keeps a
 * reference here and attaches a debounced listener that calls target.onClickView. unbind must
 * follow the constructor and may run once: it clears the target's fields, detaches every listener
 * the constructor attached, and drops its own references.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.HorizontalListView;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

public class DrRzActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; that null is how a second
   * unbind call is detected.
   */
  public DrRzActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners even for views that have no target field.
   */
  public View headView;

  public View photoView;

  public View deletePhotoView;

  public View grVideoView;

  public View deleteGrVideoView;

  public View fmVideoView;

  public View deleteFmVideoView;

  public View birthdayView;

  public View heightView;

  public View weightView;

  public View firstActionView;

  public View secondActionView;

  public DrRzActivity_ViewBinding(final DrRzActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast onto the target, recorded in
    // a field and given its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and
    // castView throws when the view is of a different class. A layout change that drops or retypes
    // any of these views therefore fails here at bind time.
    view =
        Utils.findRequiredView(source, R.id.iv_head, decodeString(decodeString(decodeString(""))));
    target.ivHead =
        Utils.castView(view, R.id.iv_head, decodeString(decodeString(decodeString(""))), ImageView.class);
    headView = view;
    view.setOnClickListener(new HeadClickListener(target));
    // Views that need no click handling are found and cast in one step and are not kept in this
    // class.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, decodeString(decodeString(decodeString(""))), EditText.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, decodeString(decodeString(decodeString(""))), EditText.class);
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.deviceListView, decodeString(decodeString(decodeString(""))), HorizontalListView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, decodeString(decodeString(decodeString(""))));
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    photoView = view;
    view.setOnClickListener(new PhotoClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete_photo, decodeString(decodeString(decodeString(""))));
    target.ivDeletePhoto = Utils.castView(view, R.id.iv_delete_photo, decodeString(decodeString(decodeString(""))), ImageView.class);
    deletePhotoView = view;
    view.setOnClickListener(new DeletePhotoClickListener(target));
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, decodeString(decodeString(decodeString(""))), MyGridView.class);
    target.tvMyDevice = Utils.findRequiredViewAsType(source, R.id.tv_my_device, decodeString(decodeString(decodeString(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gr_video, decodeString(decodeString(decodeString(""))));
    target.ivGrVideo = Utils.castView(view, R.id.iv_gr_video, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    grVideoView = view;
    view.setOnClickListener(new GrVideoClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete_gr_video, decodeString(decodeString(decodeString(""))));
    target.ivDeleteGrVideo = Utils.castView(view, R.id.iv_delete_gr_video, decodeString(decodeString(decodeString(""))), ImageView.class);
    deleteGrVideoView = view;
    view.setOnClickListener(new DeleteGrVideoClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_fm_video, decodeString(decodeString(decodeString(""))));
    target.ivFmVideo = Utils.castView(view, R.id.iv_fm_video, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    fmVideoView = view;
    view.setOnClickListener(new FmVideoClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_delete_fm_video, decodeString(decodeString(decodeString(""))));
    target.ivDeleteFmVideo = Utils.castView(view, R.id.iv_delete_fm_video, decodeString(decodeString(decodeString(""))), ImageView.class);
    deleteFmVideoView = view;
    view.setOnClickListener(new DeleteFmVideoClickListener(target));
    target.drCheckBox = Utils.findRequiredViewAsType(source, R.id.dr_checkBox, decodeString(decodeString(decodeString(""))), CheckBox.class);
    target.tvGrVideo = Utils.findRequiredViewAsType(source, R.id.tv_gr_video, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvFmVideo = Utils.findRequiredViewAsType(source, R.id.tv_fm_video, decodeString(decodeString(decodeString(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, decodeString(decodeString(decodeString(""))));
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, decodeString(decodeString(decodeString(""))), TextView.class);
    birthdayView = view;
    view.setOnClickListener(new BirthdayClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_height, decodeString(decodeString(decodeString(""))));
    target.tvHeight = Utils.castView(view, R.id.tv_height, decodeString(decodeString(decodeString(""))), TextView.class);
    heightView = view;
    view.setOnClickListener(new HeightClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_weight, decodeString(decodeString(decodeString(""))));
    target.tvWeight = Utils.castView(view, R.id.tv_weight, decodeString(decodeString(decodeString(""))), TextView.class);
    weightView = view;
    view.setOnClickListener(new TvWeightClickListener(target));
    // This view and the next one only get listeners and are not assigned to any target field, so
    // unbind nulls no target field for them.
    view = Utils.findRequiredView(source, 2131297983, decodeString(decodeString(decodeString(""))));
    firstActionView = view;
    view.setOnClickListener(new FirstActionClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_commit, decodeString(decodeString(decodeString(""))));
    secondActionView = view;
    view.setOnClickListener(new SecondActionClickListener(target));
  }

  /**
   * Base64-decodes the input with java.util.Base64, XORs every byte with 0x6f, and builds a String
   * with the platform default charset; for example, a decoded byte 0x00 becomes 0x6f and 0x6f
   * becomes 0x00. Input that is not valid Base64 makes decode throw IllegalArgumentException, and
   * in the nested calls each result must itself be valid Base64 for the next call.
   */
  public static String decodeString(String encodedString) {
    byte[] bytes = Base64.getDecoder().decode(encodedString);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    // The target is read into a local before the field is cleared so its views can still be nulled
    // through it; the null check makes a repeated unbind throw instead of silently doing nothing.
    DrRzActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.ivHead = null;
    target.etNickName = null;
    target.etSign = null;
    target.deviceListView = null;
    target.ivPhoto = null;
    target.ivDeletePhoto = null;
    target.myGridView = null;
    target.tvMyDevice = null;
    target.ivGrVideo = null;
    target.ivDeleteGrVideo = null;
    target.ivFmVideo = null;
    target.ivDeleteFmVideo = null;
    target.drCheckBox = null;
    target.tvGrVideo = null;
    target.tvFmVideo = null;
    target.tvBirthday = null;
    target.tvHeight = null;
    target.tvWeight = null;

    // Each listener is set to null before the reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    headView.setOnClickListener(null);
    headView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
    grVideoView.setOnClickListener(null);
    grVideoView = null;
    deleteGrVideoView.setOnClickListener(null);
    deleteGrVideoView = null;
    fmVideoView.setOnClickListener(null);
    fmVideoView = null;
    deleteFmVideoView.setOnClickListener(null);
    deleteFmVideoView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}
