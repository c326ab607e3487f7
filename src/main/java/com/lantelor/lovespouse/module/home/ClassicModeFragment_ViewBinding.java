/*
 * Binds ClassicModeFragment's recyclerView and ivChange by id and attaches a ChangeClickListener
 * to ivChange. unbind nulls both fields and removes the listener, and throws if called again.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ClassicModeFragment_ViewBinding implements Unbinder {
  public ClassicModeFragment target;

  /**
   * Kept so unbind can detach the listener from ivChange.
   */
  public View viewChange;

  public ClassicModeFragment_ViewBinding(final ClassicModeFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the fragment's layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, decode117(decode117(decode117(""))), RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivChange, decode117(decode117(decode117(""))));
    target.ivChange = Utils.castView(view, R.id.ivChange, decode117(decode117(decode117(""))), ImageView.class);
    viewChange = view;
    view.setOnClickListener(new ChangeClickListener(target));
  }

  /**
   * Base64-decodes, XORs each byte with 111 and builds a String with the default charset.
   */
  public static String decode117(String encodedString){
    final byte[] src = Base64.getDecoder().decode(encodedString);
    for (int i = 0; i < src.length; i++) {
      src[i] = (byte) (src[i] ^ 111);
    }
    return new String(src);
  }

  @Override
  public final void unbind() {
    ClassicModeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException(decode117(decode117(decode117(""))));
    this.target = null;

    target.recyclerView = null;
    target.ivChange = null;

    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
