/*
 * Binds views from a PlotOneDetailActivity layout into the activity's fields and attaches click
 * listeners to eight of them, each forwarding to the activity's clickView. The constructor finds
 * each required view by resource id in the source view and casts it to the widget type its field
 * expects. Each clickable view is also kept in a field here, so that unbind can detach its
 * listener. unbind nulls the activity's view fields and this binding's target, so a second call
 * throws.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class PlotOneDetailActivity_ViewBinding implements Unbinder {

  public PlotOneDetailActivity target;

  public View ivOpenView;

  public View ivPlayView;

  public View tvBtnView;

  public View tvOneView;

  public View tvTwoView;

  public View leftButtonView;

  public View middleButtonView;

  public View rightButtonView;

  /**
   * All thirteen lookups run right away, and Utils throws if an id is absent from source or the
   * view has the wrong type, so the layout must contain every one of these ids.
   */
  public PlotOneDetailActivity_ViewBinding(PlotOneDetailActivity target, View source) {
    this.target = target;

    // Utils uses the description argument only in the exception message it builds when the lookup
    // or cast fails.
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, decode(decode(decode(""))), TextView.class);


    View view;
    // Clickable views are first found untyped so the same View can be cast into the activity field
    // and also kept in ivOpenView for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_open, decode(decode(decode(""))));
    target.ivOpen = Utils.castView(view, R.id.iv_open, decode(decode(decode(""))), ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$IvOpenClickListener(target));
    target.ivPlotBg = Utils.findRequiredViewAsType(source, R.id.iv_plot_bg, decode(decode(decode(""))), ImageView.class);


    view = Utils.findRequiredView(source, R.id.iv_play, decode(decode(decode(""))));
    target.ivPlay = Utils.castView(view, R.id.iv_play, decode(decode(decode(""))), ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$IvPlayClickListener(target));
    target.tvJqTip = Utils.findRequiredViewAsType(source, R.id.tv_jq_tip, decode(decode(decode(""))), TextView.class);


    view = Utils.findRequiredView(source, R.id.tv_btn, decode(decode(decode(""))));
    target.tvBtn = Utils.castView(view, R.id.tv_btn, decode(decode(decode(""))), TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$TvBtnClickListener(target));

    view = Utils.findRequiredView(source, R.id.tv_one, decode(decode(decode(""))));
    target.tvOne = Utils.castView(view, R.id.tv_one, decode(decode(decode(""))), TextView.class);
    tvOneView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$TvOneClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_two, decode(decode(decode(""))));
    target.tvTwo = Utils.castView(view, R.id.tv_two, decode(decode(decode(""))), TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$TvTwoClickListener(target));
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, decode(decode(decode(""))), RelativeLayout.class);

    target.tvJq = Utils.findRequiredViewAsType(source, R.id.tv_jq, decode(decode(decode(""))), TextView.class);
    // These three buttons get no activity field. Only this binding holds them, so it can clear
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.left_button, decode(decode(decode(""))));
    leftButtonView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$LeftButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.middle_button, decode(decode(decode(""))));
    middleButtonView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$MiddleButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.right_button, decode(decode(decode(""))));
    rightButtonView = view;
    view.setOnClickListener(new PlotOneDetailActivity_ViewBinding$RightButtonClickListener(target));
  }

  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decode(String s) {
    // The Base64 decoder throws IllegalArgumentException on malformed input, so in the nested
    // calls each inner result must itself be valid Base64.
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    // new String uses the platform default charset, so bytes outside ASCII may map differently on
    // different devices.
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    // Copying to a local lets the field be cleared at once while the activity's view fields are
    // still reachable for nulling.
    PlotOneDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before it touches the
    // released views.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.tvKg = null;

    target.ivOpen = null;
    target.ivPlotBg = null;

    target.ivPlay = null;
    target.tvJqTip = null;
    target.tvBtn = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.rlBottom = null;
    target.tvJq = null;

    // Each listener holds the activity, so setting it to null keeps the view from keeping the
    // activity reachable through it.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    middleButtonView.setOnClickListener(null);
    middleButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
