/*
 * Wires the views of an InformationEditingActivity layout into the activity's fields and attaches
 * click listeners, then undoes both on unbind. The constructor looks each view up under source by
 * id, either through WindowUtils.findViewAsType or through ButterKnife's Utils, which throws
 * IllegalStateException when a required view is absent or of the wrong type. Views that take
 * clicks are also stored in this object's own fields, with a listener that forwards to the
 * activity's onClickView. unbind must follow a completed constructor and may run once: it nulls
 * the activity's view fields, detaches those listeners and clears the stored views.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

import util.WindowUtils;

public class InformationEditingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind reads it to find the fields to clear and then sets it to null, which
   * makes a second unbind throw.
   */
  public InformationEditingActivity activity;

  /**
   * Raw views that received click listeners are kept apart from the activity's typed fields so
   * unbind can detach each listener without going through the activity.
   */
  public View idNumberView;

  public View ivGrVideoView;

  public View ivAddGrVideoView;

  public View ivFmVideoView;

  public View ivAddFmVideoView;

  public View ivVideoBfView;

  public View rlInfoView;

  public View rlMoreInfoView;

  public View ivUploadAlbumView;

  public View ivUploadPerVideoView;

  public View ivUploadCoverVideoView;

  /**
   * The six extra views get a listener but are assigned to no activity field, so these fields are
   * their only reference in this class.
   */
  public View extraClickView1;

  public View extraClickView2;

  public View extraClickView3;

  public View extraClickView4;

  public View extraClickView5;

  public View extraClickView6;

  /**
   * The first missing or mistyped required view aborts the constructor, leaving the activity
   * fields assigned before it already set and no binding object returned.
   */
  public InformationEditingActivity_ViewBinding(InformationEditingActivity activity, View source) {
    this.activity = activity;
    // The helper's result is cast here, so a view of another class would fail with
    // ClassCastException at this line rather than later in the activity.
    activity.ivHead = (ImageView) WindowUtils.findViewAsType("", source, 2131296923, ImageView.class);
    activity.nickName = (TextView) WindowUtils.findViewAsType("", source, 2131297355, TextView.class);
    // Utils.findRequiredView throws IllegalStateException carrying the decoded description if
    // source has no view with this id, so a layout that drops the id fails here.
    View view = Utils.findRequiredView(source, 2131296790, decodeString(decodeString(decodeString(""))));
    // castView checks the same view against TextView and reuses the same id and description for
    // its error message.
    activity.idNumber = Utils.castView(view, 2131296790, decodeString(decodeString(decodeString(""))), TextView.class);
    // The untyped view is kept so unbind can clear its listener even after the activity's field is
    // nulled.
    this.idNumberView = view;
    // The listener holds the activity, so the view keeps the activity reachable until unbind sets
    // the listener to null.
    view.setOnClickListener(new IdNumberClickListener(activity));;
    // findRequiredViewAsType does lookup and cast in one call; no listener is attached, so no
    // separate View field is kept.
    activity.ivSex = Utils.findRequiredViewAsType(source, 2131297007, decodeString(decodeString(decodeString(""))), ImageView.class);
    activity.sex = (TextView) WindowUtils.findViewAsType("", source, 2131297713, TextView.class);
    activity.dateLabel = (TextView) WindowUtils.findViewAsType("", source, 2131296572, TextView.class);
    activity.etSign = (EditText) WindowUtils.findViewAsType("", source, 2131296660, EditText.class);
    activity.tvCount = (TextView) WindowUtils.findViewAsType("", source, 2131297955, TextView.class);
    activity.myGridView = (MyGridView) WindowUtils.findViewAsType("", source, 2131297401, MyGridView.class);
    // Same find, cast, store, listen sequence as for idNumber; the local variable is reused, so
    // each stored field must be assigned before the next lookup overwrites it.
    view = Utils.findRequiredView(source, 2131296918, decodeString(decodeString(decodeString(""))));
    activity.ivGrVideo = Utils.castView(view, 2131296918, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    this.ivGrVideoView = view;
    view.setOnClickListener(new GrVideoClickListener(activity));;
    view = Utils.findRequiredView(source, 2131296832, decodeString(decodeString(decodeString(""))));
    activity.ivAddGrVideo = Utils.castView(view, 2131296832, decodeString(decodeString(decodeString(""))), ImageView.class);
    this.ivAddGrVideoView = view;
    view.setOnClickListener(new AddGrVideoClickListener(activity));;
    view = Utils.findRequiredView(source, 2131296904, decodeString(decodeString(decodeString(""))));
    activity.ivFmVideo = Utils.castView(view, 2131296904, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    this.ivFmVideoView = view;
    view.setOnClickListener(new FmVideoClickListener(activity));;
    view = Utils.findRequiredView(source, 2131296831, decodeString(decodeString(decodeString(""))));
    activity.ivAddFmVideo = Utils.castView(view, 2131296831, decodeString(decodeString(decodeString(""))), ImageView.class);
    this.ivAddFmVideoView = view;
    view.setOnClickListener(new AddFmVideoClickListener(activity));;
    view = Utils.findRequiredView(source, 2131297047, decodeString(decodeString(decodeString(""))));
    activity.ivVideoBf = Utils.castView(view, 2131297047, decodeString(decodeString(decodeString(""))), ImageView.class);
    this.ivVideoBfView = view;
    view.setOnClickListener(new VideoBfClickListener(activity));;
    activity.ivGrVideoBf = Utils.findRequiredViewAsType(source, 2131296919, decodeString(decodeString(decodeString(""))), ImageView.class);
    activity.rlVideo = (RelativeLayout) WindowUtils.findViewAsType("", source, 2131297617, RelativeLayout.class);
    activity.tvTxShz = (TextView) WindowUtils.findViewAsType("", source, 2131298242, TextView.class);
    activity.tvNcShz = (TextView) WindowUtils.findViewAsType("", source, 2131298109, TextView.class);
    activity.tvQmShz = (TextView) WindowUtils.findViewAsType("", source, 2131298153, TextView.class);
    activity.tvGrxcShz = (TextView) WindowUtils.findViewAsType("", source, 2131298034, TextView.class);
    activity.tvGrspShz = (TextView) WindowUtils.findViewAsType("", source, 2131298032, TextView.class);
    activity.tvFmspShz = (TextView) WindowUtils.findViewAsType("", source, 2131297996, TextView.class);
    activity.tvHeight = (TextView) WindowUtils.findViewAsType("", source, 2131298044, TextView.class);
    activity.tvWeight = (TextView) WindowUtils.findViewAsType("", source, 2131298268, TextView.class);
    activity.layoutBaseInfo = (LinearLayout) WindowUtils.findViewAsType("", source, 2131297087, LinearLayout.class);
    activity.layoutBaseMoreInfo = (LinearLayout) WindowUtils.findViewAsType("", source, 2131297088, LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297536, decodeString(decodeString(decodeString(""))));
    activity.rlInfo = Utils.castView(view, 2131297536, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    this.rlInfoView = view;
    view.setOnClickListener(new RlInfoClickListener(activity));;
    view = Utils.findRequiredView(source, 2131297557, decodeString(decodeString(decodeString(""))));
    activity.rlMoreInfo = Utils.castView(view, 2131297557, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    this.rlMoreInfoView = view;
    view.setOnClickListener(new RlMoreInfoClickListener(activity));;
    activity.ivInfo = Utils.findRequiredViewAsType(source, 2131296932, decodeString(decodeString(decodeString(""))), ImageView.class);
    activity.ivMoreInfo = (ImageView) WindowUtils.findViewAsType("", source, 2131296958, ImageView.class);
    activity.tvInfoTitle = (TextView) WindowUtils.findViewAsType("", source, 2131298054, TextView.class);
    activity.tvMoreInfoTitle = (TextView) WindowUtils.findViewAsType("", source, 2131298093, TextView.class);
    view = Utils.findRequiredView(source, 2131297044, decodeString(decodeString(decodeString(""))));
    activity.ivUploadAlbum = Utils.castView(view, 2131297044, decodeString(decodeString(decodeString(""))), ImageView.class);
    this.ivUploadAlbumView = view;
    view.setOnClickListener(new UploadAlbumClickListener(activity));;
    view = Utils.findRequiredView(source, 2131297046, decodeString(decodeString(decodeString(""))));
    activity.ivUploadPerVideo = Utils.castView(view, 2131297046, decodeString(decodeString(decodeString(""))), ImageView.class);
    this.ivUploadPerVideoView = view;
    view.setOnClickListener(new UploadPerVideoClickListener(activity));;
    view = Utils.findRequiredView(source, 2131297045, decodeString(decodeString(decodeString(""))));
    activity.ivUploadCoverVideo = Utils.castView(view, 2131297045, decodeString(decodeString(decodeString(""))), ImageView.class);
    this.ivUploadCoverVideoView = view;
    view.setOnClickListener(new UploadCoverVideoClickListener(activity));;
    // From here the views are only found and given listeners; nothing is cast or assigned to the
    // activity, so a view of any class is accepted.
    view = Utils.findRequiredView(source, 2131297561, decodeString(decodeString(decodeString(""))));
    this.extraClickView1 = view;
    view.setOnClickListener(new ExtraClickListener1(activity));;
    view = Utils.findRequiredView(source, 2131297527, decodeString(decodeString(decodeString(""))));
    this.extraClickView2 = view;
    view.setOnClickListener(new ExtraClickListener2(activity));;
    view = Utils.findRequiredView(source, 2131297587, decodeString(decodeString(decodeString(""))));
    this.extraClickView3 = view;
    view.setOnClickListener(new ExtraClickListener3(activity));;
    view = Utils.findRequiredView(source, 2131297473, decodeString(decodeString(decodeString(""))));
    this.extraClickView4 = view;
    view.setOnClickListener(new ExtraClickListener4(activity));;
    view = Utils.findRequiredView(source, 2131297529, decodeString(decodeString(decodeString(""))));
    this.extraClickView5 = view;
    view.setOnClickListener(new ExtraClickListener5(activity));;
    view = Utils.findRequiredView(source, 2131297620, decodeString(decodeString(decodeString(""))));
    this.extraClickView6 = view;
    view.setOnClickListener(new ExtraClickListener6(activity));;
  }

  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decodeString(String str){
    // Each nested call feeds its decoded output back in as Base64 text, so every intermediate
    // result must itself be valid Base64, or decode throws IllegalArgumentException.
    byte[] data = Base64.getDecoder().decode(str);
    for(int i = 0;i<data.length;i++) {
        // The XOR works in place and is its own inverse: applying it twice restores the original
        // byte.
        data[i]^=111;
    }
    // new String(byte[]) uses the platform default charset, so the same bytes can yield different
    // text on devices with different defaults.
    return new String(data);
  }

  @Override
  public final void unbind() {
    // Copied to a local because the field is cleared two lines later and the copy is still needed
    // to reach the view fields.
    InformationEditingActivity target = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.activity = null;
    // Nulling these fields stops the activity from holding views after unbinding; any later use of
    // them in the activity sees null.
    target.ivHead = null;
    target.nickName = null;
    target.idNumber = null;
    target.ivSex = null;
    target.sex = null;
    target.dateLabel = null;
    target.etSign = null;
    target.tvCount = null;
    target.myGridView = null;
    target.ivGrVideo = null;
    target.ivAddGrVideo = null;
    target.ivFmVideo = null;
    target.ivAddFmVideo = null;
    target.ivVideoBf = null;
    target.ivGrVideoBf = null;
    target.rlVideo = null;
    target.tvTxShz = null;
    target.tvNcShz = null;
    target.tvQmShz = null;
    target.tvGrxcShz = null;
    target.tvGrspShz = null;
    target.tvFmspShz = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.layoutBaseInfo = null;
    target.layoutBaseMoreInfo = null;
    target.rlInfo = null;
    target.rlMoreInfo = null;
    target.ivInfo = null;
    target.ivMoreInfo = null;
    target.tvInfoTitle = null;
    target.tvMoreInfoTitle = null;
    target.ivUploadAlbum = null;
    target.ivUploadPerVideo = null;
    target.ivUploadCoverVideo = null;

    // After a completed constructor each of these fields is non-null, so the listener is detached
    // first and the reference dropped second; the reverse order would throw NullPointerException.
    this.idNumberView.setOnClickListener(null);
    this.idNumberView = null;
    this.ivGrVideoView.setOnClickListener(null);
    this.ivGrVideoView = null;
    this.ivAddGrVideoView.setOnClickListener(null);
    this.ivAddGrVideoView = null;
    this.ivFmVideoView.setOnClickListener(null);
    this.ivFmVideoView = null;
    this.ivAddFmVideoView.setOnClickListener(null);
    this.ivAddFmVideoView = null;
    this.ivVideoBfView.setOnClickListener(null);
    this.ivVideoBfView = null;
    this.rlInfoView.setOnClickListener(null);
    this.rlInfoView = null;
    this.rlMoreInfoView.setOnClickListener(null);
    this.rlMoreInfoView = null;
    this.ivUploadAlbumView.setOnClickListener(null);
    this.ivUploadAlbumView = null;
    this.ivUploadPerVideoView.setOnClickListener(null);
    this.ivUploadPerVideoView = null;
    this.ivUploadCoverVideoView.setOnClickListener(null);
    this.ivUploadCoverVideoView = null;
    this.extraClickView1.setOnClickListener(null);
    this.extraClickView1 = null;
    this.extraClickView2.setOnClickListener(null);
    this.extraClickView2 = null;
    this.extraClickView3.setOnClickListener(null);
    this.extraClickView3 = null;
    this.extraClickView4.setOnClickListener(null);
    this.extraClickView4 = null;
    this.extraClickView5.setOnClickListener(null);
    this.extraClickView5 = null;
    this.extraClickView6.setOnClickListener(null);
    this.extraClickView6 = null;
  }
}
