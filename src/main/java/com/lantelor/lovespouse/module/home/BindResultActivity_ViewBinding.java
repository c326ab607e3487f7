/*
 * Binds BindResultActivity's seven view fields by id and puts a debouncing click listener on
 * btnSubmit, btnSubmit2 and tvHelp, each forwarding to onClickView. It keeps those three views so
 * unbind can null every target field and detach the listeners. A second unbind throws.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;

import java.util.Base64;

public class BindResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks this binding as already released.
   */
  public BindResultActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View viewSubmit;

  public View viewSubmit2;

  public View viewHelp;

  public BindResultActivity_ViewBinding(final BindResultActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is absent from the layout, using the description
    // string in the message.
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, decode116(decode116(decode116(""))), ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, decode116(decode116(decode116(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, decode116(decode116(decode116(""))));
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, decode116(decode116(decode116(""))), TileButton.class);
    viewSubmit = view;
    view.setOnClickListener(new SubmitClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnSubmit2, decode116(decode116(decode116(""))));
    target.btnSubmit2 = Utils.castView(view, R.id.btnSubmit2, decode116(decode116(decode116(""))), TextView.class);
    viewSubmit2 = view;
    view.setOnClickListener(new SubmitTextClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvHelp, decode116(decode116(decode116(""))));
    target.tvHelp = Utils.castView(view, R.id.tvHelp, decode116(decode116(decode116(""))), TextView.class);
    viewHelp = view;
    view.setOnClickListener(new HelpClickListener(target));
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, decode116(decode116(decode116(""))), ImageView.class);
    target.tvAdBs = Utils.findRequiredViewAsType(source, R.id.tvAdBs, decode116(decode116(decode116(""))), TextView.class);
  }

  /**
   * Same Base64-then-XOR-111 transform as BindResultActivity.decodeString.
   */
  public static String decode116(String encodedString){
    final byte[] src = Base64.getDecoder().decode(encodedString);
    for (int i = 0; i < src.length; i++) {
      src[i] = (byte) (src[i] ^ 111);
    }
    return new String(src);
  }

  @Override
  public final void unbind() {
    BindResultActivity target = this.target;
    // Guards against unbinding twice, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException(decode116(decode116(decode116(""))));
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;
    target.btnSubmit = null;
    target.btnSubmit2 = null;
    target.tvHelp = null;
    target.ivAd = null;
    target.tvAdBs = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSubmit2.setOnClickListener(null);
    viewSubmit2 = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
