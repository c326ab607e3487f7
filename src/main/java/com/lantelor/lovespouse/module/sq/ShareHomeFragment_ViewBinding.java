/*
 * Binds the share home fragment's two title views and routes clicks on either one to its
 * onClickView, then undoes that in unbind. Each title is looked up by id, cast to TextView and
 * stored on the fragment. The raw view is also kept here so its listener can be removed later.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ShareHomeFragment_ViewBinding implements Unbinder {
  public ShareHomeFragment target;

  public View viewTvSqTitle;

  public View viewTvTsTitle;

  public ShareHomeFragment_ViewBinding(final ShareHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sq_title, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    target.tvSqTitle = Utils.castView(view, R.id.tv_sq_title, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    viewTvSqTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ts_title, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    target.tvTsTitle = Utils.castView(view, R.id.tv_ts_title, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    viewTvTsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ShareHomeFragment target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    this.target = null;

    target.tvSqTitle = null;
    target.tvTsTitle = null;

    // The listeners are cleared so the released title views no longer call into the fragment.
    viewTvSqTitle.setOnClickListener(null);
    viewTvSqTitle = null;
    viewTvTsTitle.setOnClickListener(null);
    viewTvTsTitle = null;
  }

  /**
   * Base64-decodes the input, XORs each byte with 111 and returns the string in the default
   * charset; the calls here nest it three deep.
   */
  public static String decodeXorBase64(String input) {
    byte[] decodedBytes = Base64.getDecoder().decode(input);
    for (int i = 0; i < decodedBytes.length; i++) {
      decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
    }
    return new String(decodedBytes);
  }
}
