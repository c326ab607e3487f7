/*
 * Wires RechargeGoldActivity's views: the constructor looks up each required view in source,
 * stores typed references in the activity's @BindView fields and attaches a debounced listener
 * that forwards to clickView. The clickable views are also kept here so unbind can detach their
 * listeners and clear every reference; unbind may run only once.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class RechargeGoldActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to reject a second call.
   */
  public RechargeGoldActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; tv_bill has no activity
   * field, so billView is its only reference.
   */
  public View btnSubmitView;
    // Base64 解码后逐字节异或 0x6f
    public static String decodeString(String userNo) {
        // Copy of the activity's decoder; here its results serve as the view descriptions passed
        // to Utils.
        Base64.Decoder decoder =  Base64.getDecoder();
        byte[] bs = decoder.decode(userNo);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= (byte) 111;
        }
        return new String(bs);
    }
  public View ivBannerView;
  public View tvMoreRechargeView;
  public View tvMoreOptView;
  public View billView;

  public RechargeGoldActivity_ViewBinding(RechargeGoldActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the description when the id is
    // absent or the view has another type.
    target.tvTotalPearl = Utils.findRequiredViewAsType(source, R.id.tv_total_pearl,
            decodeString(decodeString(decodeString(""))), TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_gridView,
            decodeString(decodeString(decodeString(""))), MyGridView.class);
    target.tvRechargeXy = Utils.findRequiredViewAsType(source, R.id.tv_recharge_xy,
            decodeString(decodeString(decodeString(""))), TextView.class);
    // Each clickable view is found once as a View, cast for the activity field, and kept so the
    // same instance can lose its listener in unbind.
    View view = Utils.findRequiredView(source, R.id.btn_submit, decodeString(decodeString(decodeString(""))));
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, decodeString(decodeString(decodeString(""))), TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new SubmitClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_banner,
            decodeString(decodeString(decodeString(""))));
    target.ivBanner = Utils.castView(view, R.id.iv_banner,
            decodeString(decodeString(decodeString(""))), ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new BannerClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_more_recharge,
            decodeString(decodeString(decodeString(""))));
    target.tvMoreRecharge = Utils.castView(view, R.id.tv_more_recharge,
            decodeString(decodeString(decodeString(""))), TextView.class);
    tvMoreRechargeView = view;
    view.setOnClickListener(new MoreRechargeClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_more_opt,
            decodeString(decodeString(decodeString(""))));
    target.tvMoreOpt = Utils.castView(view, R.id.tv_more_opt,
            decodeString(decodeString(decodeString(""))), TextView.class);
    tvMoreOptView = view;
    view.setOnClickListener(new MoreOptClickListener(target));
    // tv_bill is bound only for its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_bill,
            decodeString(decodeString(decodeString(""))));
    billView = view;
    view.setOnClickListener(new BillClickListener(target));
  }

  @Override
  public final void unbind() {
    RechargeGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.tvTotalPearl = null;
    target.myGridView = null;
    target.tvRechargeXy = null;
    target.btnSubmit = null;
    target.ivBanner = null;
    target.tvMoreRecharge = null;
    target.tvMoreOpt = null;

    // Detaching listeners removes the references from each view back to the activity held through
    // its listener.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    tvMoreRechargeView.setOnClickListener(null);
    tvMoreRechargeView = null;
    tvMoreOptView.setOnClickListener(null);
    tvMoreOptView = null;
    billView.setOnClickListener(null);
    billView = null;
  }
}
