/*
 * Binds ScanActivity's views by id when ButterKnife.bind runs, and attaches one debouncing
 * listener to each of the three buttons. It keeps those three views so unbind can remove their
 * listeners and null the activity's fields. The string given to each Utils call describes the
 * field for the exception thrown when a required view is missing. unbind works only once: it
 * clears target, so a second call throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  public View viewBackBtn;

  public View viewImgBtn;

  public View viewOptionBtn;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.backBtn, DecToString(DecToString(DecToString(""))));
    target.backBtn = Utils.castView(view, R.id.backBtn, DecToString(DecToString(DecToString(""))), ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new ScanActivity_ViewBinding$BackBtnListener(target));
    view = Utils.findRequiredView(source, R.id.imgBtn, DecToString(DecToString(DecToString(""))));
    target.imgBtn = Utils.castView(view, R.id.imgBtn, DecToString(DecToString(DecToString(""))), ImageView.class);
    viewImgBtn = view;
    view.setOnClickListener(new ScanActivity_ViewBinding$ImgBtnListener(target));
    // scanArea and mQRCodeView get no listener, so no View is kept for them.
    target.scanArea = Utils.findRequiredViewAsType(source, R.id.scanArea, DecToString(DecToString(DecToString(""))), ImageView.class);
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.qrCodeView, DecToString(DecToString(DecToString(""))), ZXingView.class);
    // The activity has no field for optionBtn, only a click handler, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.optionBtn, DecToString(DecToString(DecToString(""))));
    viewOptionBtn = view;
    view.setOnClickListener(new ScanActivity_ViewBinding$OptionBtnListener(target));
  }

  // Base64-decodes the string and XORs every byte with 0x6f
  public static String DecToString(String s) {
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException(DecToString(DecToString(DecToString(""))));
    this.target = null;

    target.backBtn = null;
    target.imgBtn = null;
    target.scanArea = null;
    target.mQRCodeView = null;

    // Relies on the constructor having set all three views.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewImgBtn.setOnClickListener(null);
    viewImgBtn = null;
    viewOptionBtn.setOnClickListener(null);
    viewOptionBtn = null;
  }
}
