/*
 * Connects a FeeSettingActivity to its inflated layout. The constructor finds two required text
 * views and stores them in the activity's fields. It also finds two clickable views and routes
 * their taps through FirstClickListener and SecondClickListener to the activity's onClickView. The
 * binding keeps the clickable views so that unbind can detach their listeners. Calling unbind a
 * second time finds target already null and throws.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Base64;

public class FeeSettingActivity_ViewBinding implements Unbinder {
  public FeeSettingActivity target;
  
  public View coinView;
  
  public View videoCoinView;
  
  public FeeSettingActivity_ViewBinding(FeeSettingActivity activity, View view) {
    this.target = activity;
    // The typed lookup throws if the id is absent from the layout or the view is not a TextView;
    // the decoded string is the description used in that failure.
    activity.tvCoinCount = Utils.findRequiredViewAsType(view, 2131298301, decode(decode(decode(""))), TextView.class);
    activity.tvVideoCoinCount = Utils.findRequiredViewAsType(view, 2131298315, decode(decode(decode(""))), TextView.class);
    View clickView = Utils.findRequiredView(view, 2131297633, decode(decode(decode(""))));
    // The view is kept in a field only so that unbind can later remove its listener.
    this.coinView = clickView;
    clickView.setOnClickListener(new FirstClickListener(activity));
    clickView = Utils.findRequiredView(view, 2131297635, decode(decode(decode(""))));
    this.videoCoinView = clickView;
    clickView.setOnClickListener(new SecondClickListener(activity));
  }
  
  // Base64-decodes the text and XORs each byte with 0x6f.
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }
  
  @Override
  public final void unbind() {
    FeeSettingActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException(decode(decode(decode(""))));
    }
    // Clearing target first is what makes any later unbind call reach the throw above.
    this.target = null;
    activity.tvCoinCount = null;
    activity.tvVideoCoinCount = null;
    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the activity.
    this.coinView.setOnClickListener(null);
    this.coinView = null;
    this.videoCoinView.setOnClickListener(null);
    this.videoCoinView = null;
  }
}
