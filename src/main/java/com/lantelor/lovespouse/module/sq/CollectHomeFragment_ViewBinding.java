/*
 * Binds CollectHomeFragment's two title TextViews from the source view and gives each a click
 * listener that forwards to onClickView; unbind reverses this and may run only once.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class CollectHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  public CollectHomeFragment target;

  public View sqTitleView;

  public View tsTitleView;

  public CollectHomeFragment_ViewBinding(final CollectHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both titles.
    view = Utils.findRequiredView(source, R.id.tv_sqTitle, decode(decode(decode(""))));
    target.tvSqTitle = Utils.castView(view, R.id.tv_sqTitle, decode(decode(decode("")))
        , TextView.class);
    sqTitleView = view;
    view.setOnClickListener(new SqTitleClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_tsTitle, decode(decode(decode(""))));
    target.tvTsTitle = Utils.castView(view, R.id.tv_tsTitle, decode(decode(decode(""))), TextView.class);
    tsTitleView = view;
    view.setOnClickListener(new TsTitleClickListener(target));
  }

  // Base64 解码后逐字节异或 0x6f
  public static String decode(String s) {
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    CollectHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.tvSqTitle = null;
    target.tvTsTitle = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the fragment through the listener objects.
    sqTitleView.setOnClickListener(null);
    sqTitleView = null;
    tsTitleView.setOnClickListener(null);
    tsTitleView = null;
  }
}
