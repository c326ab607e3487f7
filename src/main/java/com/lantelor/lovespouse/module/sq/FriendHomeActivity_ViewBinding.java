/*
 * Connects FriendHomeActivity's fields to views in a source tree and wires twelve clickable views
 * to the activity's clickView. The constructor assigns each activity field from a lookup. For each
 * clickable view it also keeps the view in a field of this class and attaches a debouncing
 * delegate. unbind reverses this: it nulls the activity fields, removes every listener that was
 * added and drops the kept views. It must follow the constructor and may run only once, because it
 * clears target and a second call throws.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.StickyScrollViewTop;

import java.util.Base64;

import util.WindowUtils;

public class FriendHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding is already unbound.
   */
  public FriendHomeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three view fields serve
   * the same purpose.
   */
  public View tbGzView;

  public View llHdCallView;

  public View llEvaluationView;

  public View llEvaluation2View;

  /**
   * These views get a click listener but no activity field, so these fields are this binding's
   * only reference to them for unbind.
   */
  public View clickableView1;

  public View clickableView2;

  public View clickableView3;

  public View clickableView4;

  public View clickableView5;

  public View clickableView6;

  public View clickableView7;

  public View clickableView8;

  /**
   * Every lookup reads from source, so it must be the tree that contains all these IDs; if a
   * required lookup throws, the fields assigned before it stay set.
   */
  public FriendHomeActivity_ViewBinding(final FriendHomeActivity target, View source) {
    this.target = target;

    // Most display fields come from WindowUtils.findViewAsType, and the result is cast to the
    // field's declared type; a returned view of another type fails that cast with
    // ClassCastException.
    target.refreshLayout = (RefreshLayout) WindowUtils.findViewAsType("", source, R.id.refreshLayout, RefreshLayout.class);
    target.stickySv = (StickyScrollViewTop) WindowUtils.findViewAsType("", source, R.id.sticky_sv, StickyScrollViewTop.class);
    target.rivHead = (RadiusImageView) WindowUtils.findViewAsType("", source, R.id.riv_head, RadiusImageView.class);
    target.ivSex = (ImageView) WindowUtils.findViewAsType("", source, R.id.iv_sex, ImageView.class);
    target.tvLocation = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_location, TextView.class);
    target.tvNickName = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_nick_name, TextView.class);
    target.tvSign = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_sign, TextView.class);
    target.tvGz = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_gz, TextView.class);
    target.tvBGz = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_b_gz, TextView.class);
    // Reused for every clickable view below, so each one is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException when the ID is absent, and
    // castView throws when the view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.tb_gz, decodeString(decodeString(decodeString(""))));
    target.tbGz = Utils.castView(view, R.id.tb_gz, decodeString(decodeString(decodeString(""))), TextView.class);
    tbGzView = view;
    // The delegate holds the activity, which is why unbind removes this listener; every delegate
    // calls the same clickView, so which numbered class a view gets makes no difference.
    view.setOnClickListener(new ClickDelegate4(target));
    // Found and type-checked in one call; it gets no listener, so unbind only nulls the field.
    target.rlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title2, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    target.tvXx = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_xx, TextView.class);
    target.tvXxLine = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_xx_line, TextView.class);
    target.tvLive = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_live, TextView.class);
    target.tvLiveLine = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_live_line, TextView.class);
    target.tvFrequency = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_frequency, TextView.class);
    target.tvFrequencyLine = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_frequency_line, TextView.class);
    target.tvEvaluation = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_evaluation, TextView.class);
    target.tvEvaluationLine = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_evaluation_line, TextView.class);
    target.tvXx2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_xx2, TextView.class);
    target.tvXxLine2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_xx_line2, TextView.class);
    target.tvLive2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_live2, TextView.class);
    target.tvLiveLine2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_live_line2, TextView.class);
    target.tvFrequency2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_frequency2, TextView.class);
    target.tvFrequencyLine2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_frequency_line2, TextView.class);
    target.tvEvaluation2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_evaluation2, TextView.class);
    target.tvEvaluationLine2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_evaluation_line2, TextView.class);
    // Passes a numeric ID literal instead of an R.id constant; it still has to exist in the source
    // tree like any other ID.
    target.ivHeader = (ImageView) WindowUtils.findViewAsType("", source, 2131297064, ImageView.class);
    target.ivRight2 = (ImageView) WindowUtils.findViewAsType("", source, R.id.iv_right2, ImageView.class);
    target.ivHead2 = (RadiusImageView) WindowUtils.findViewAsType("", source, R.id.iv_head2, RadiusImageView.class);
    target.tvName2 = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_name2, TextView.class);
    // Same pattern as tb_gz: a required lookup, a cast to LinearLayout, the view kept in
    // llHdCallView, and ClickDelegate5 attached.
    view = Utils.findRequiredView(source, R.id.ll_hd_call, decodeString(decodeString(decodeString(""))));
    target.llHdCall = Utils.castView(view, R.id.ll_hd_call, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    llHdCallView = view;
    view.setOnClickListener(new ClickDelegate5(target));
    target.llGzSl = Utils.findRequiredViewAsType(source, R.id.ll_gz_sl, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    target.tvJb = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_jb, TextView.class);
    target.tvTime = (TextView) WindowUtils.findViewAsType("", source, R.id.tv_time, TextView.class);
    // Both evaluation containers are bound and made clickable; ClickDelegate6 and ClickDelegate7
    // each pass the clicked view to clickView.
    view = Utils.findRequiredView(source, R.id.ll_evaluation, decodeString(decodeString(decodeString(""))));
    target.llEvaluation = Utils.castView(view, R.id.ll_evaluation, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    llEvaluationView = view;
    view.setOnClickListener(new ClickDelegate6(target));
    view = Utils.findRequiredView(source, R.id.ll_evaluation2, decodeString(decodeString(decodeString(""))));
    target.llEvaluation2 = Utils.castView(view, R.id.ll_evaluation2, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    llEvaluation2View = view;
    view.setOnClickListener(new ClickDelegate7(target));
    // From here on, views only get listeners: no activity field is assigned, and each view is kept
    // in clickableView1 through clickableView8 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_follow, decodeString(decodeString(decodeString(""))));
    clickableView1 = view;
    view.setOnClickListener(new ClickDelegate8(target));
    // The remaining seven lookups use numeric ID literals; a missing ID still makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, 2131297820, decodeString(decodeString(decodeString(""))));
    clickableView2 = view;
    view.setOnClickListener(new ClickDelegate9(target));
    view = Utils.findRequiredView(source, 2131297152, decodeString(decodeString(decodeString(""))));
    clickableView3 = view;
    view.setOnClickListener(new ClickDelegate10(target));
    view = Utils.findRequiredView(source, 2131297172, decodeString(decodeString(decodeString(""))));
    clickableView4 = view;
    view.setOnClickListener(new ClickDelegate11(target));
    view = Utils.findRequiredView(source, 2131297196, decodeString(decodeString(decodeString(""))));
    clickableView5 = view;
    view.setOnClickListener(new ClickDelegate12(target));
    view = Utils.findRequiredView(source, 2131297153, decodeString(decodeString(decodeString(""))));
    clickableView6 = view;
    view.setOnClickListener(new ClickDelegate1(target));
    view = Utils.findRequiredView(source, 2131297173, decodeString(decodeString(decodeString(""))));
    clickableView7 = view;
    view.setOnClickListener(new ClickDelegate2(target));
    view = Utils.findRequiredView(source, 2131297197, decodeString(decodeString(decodeString(""))));
    clickableView8 = view;
    view.setOnClickListener(new ClickDelegate3(target));
  }

  // Base64-decodes the value and XORs every byte with 0x6f.
  public static String decodeString(String value) {
    // Throws IllegalArgumentException when value is not Base64, so each layer of a nested call
    // must produce Base64 text for the next.
    byte[] data = Base64.getDecoder().decode(value);
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (data[i] ^ 0x6f);
    }
    // new String(byte[]) uses the platform default charset to turn the XORed bytes back into text.
    return new String(data);
  }

  @Override
  public final void unbind() {
    // Read into a local so the check and the nulling below use the same reference after
    // this.target is cleared.
    FriendHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    // Cleared before any other work so that a second unbind throws instead of running again.
    this.target = null;

    // Nulls the same fields the constructor assigned; a field added there must also be cleared
    // here, or the activity keeps the view after unbind.
    target.refreshLayout = null;
    target.stickySv = null;
    target.rivHead = null;
    target.ivSex = null;
    target.tvLocation = null;
    target.tvNickName = null;
    target.tvSign = null;
    target.tvGz = null;
    target.tvBGz = null;
    target.tbGz = null;
    target.rlTitle2 = null;
    target.tvXx = null;
    target.tvXxLine = null;
    target.tvLive = null;
    target.tvLiveLine = null;
    target.tvFrequency = null;
    target.tvFrequencyLine = null;
    target.tvEvaluation = null;
    target.tvEvaluationLine = null;
    target.tvXx2 = null;
    target.tvXxLine2 = null;
    target.tvLive2 = null;
    target.tvLiveLine2 = null;
    target.tvFrequency2 = null;
    target.tvFrequencyLine2 = null;
    target.tvEvaluation2 = null;
    target.tvEvaluationLine2 = null;
    target.ivHeader = null;
    target.ivRight2 = null;
    target.ivHead2 = null;
    target.tvName2 = null;
    target.llHdCall = null;
    target.llGzSl = null;
    target.tvJb = null;
    target.tvTime = null;
    target.llEvaluation = null;
    target.llEvaluation2 = null;

    // Removing each listener detaches the delegate and its activity reference from the view, so
    // later clicks no longer reach the activity. The kept views are never null here, because a
    // failed lookup would have thrown in the constructor.
    tbGzView.setOnClickListener(null);
    tbGzView = null;
    llHdCallView.setOnClickListener(null);
    llHdCallView = null;
    llEvaluationView.setOnClickListener(null);
    llEvaluationView = null;
    llEvaluation2View.setOnClickListener(null);
    llEvaluation2View = null;
    clickableView1.setOnClickListener(null);
    clickableView1 = null;
    clickableView2.setOnClickListener(null);
    clickableView2 = null;
    clickableView3.setOnClickListener(null);
    clickableView3 = null;
    clickableView4.setOnClickListener(null);
    clickableView4 = null;
    clickableView5.setOnClickListener(null);
    clickableView5 = null;
    clickableView6.setOnClickListener(null);
    clickableView6 = null;
    clickableView7.setOnClickListener(null);
    clickableView7 = null;
    clickableView8.setOnClickListener(null);
    clickableView8 = null;
  }
}
