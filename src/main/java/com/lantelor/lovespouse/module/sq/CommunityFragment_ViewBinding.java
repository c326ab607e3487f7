/*
 * Finds the fragment's views in an inflated layout, stores them in the fragment's fields, and
 * attaches click listeners to three of them. Unbind reverses all of this, and it may run only
 * once, because it clears target and throws when called again.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CustomScrollView;
import com.youth.banner.Banner;

import java.util.Base64;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so null means the binding has already been
   * released.
   */
  public CommunityFragment target;

  /**
   * These raw views are kept only so that unbind can remove the click listeners attached to them.
   */
  public View tbSaveView;

  public View ivFxPlView;

  public View ivFxTpView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong class, so a
    // layout change fails here rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decodeString(decodeString(decodeString(""))), SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, decodeString(decodeString(decodeString(""))), RecyclerView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, decodeString(decodeString(decodeString(""))), TextView.class);
    // The view is found as a plain View first because the same object is cast into the fragment
    // field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tbSave, decodeString(decodeString(decodeString(""))));
    target.tbSave = Utils.castView(view, R.id.tbSave, decodeString(decodeString(decodeString(""))), ImageView.class);
    tbSaveView = view;
    view.setOnClickListener(new CommunityFragment_ViewBinding$TbSaveClickListener(target));
    target.cScrollView = Utils.findRequiredViewAsType(source, R.id.cScrollView, decodeString(decodeString(decodeString(""))), CustomScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, decodeString(decodeString(decodeString(""))), Banner.class);
    view = Utils.findRequiredView(source, R.id.ivFxPl, decodeString(decodeString(decodeString(""))));
    target.ivFxPl = Utils.castView(view, R.id.ivFxPl, decodeString(decodeString(decodeString(""))), TextView.class);
    ivFxPlView = view;
    view.setOnClickListener(new CommunityFragment_ViewBinding$FxPlClickListener(target));
    view = Utils.findRequiredView(source, R.id.ivFxTp, decodeString(decodeString(decodeString(""))));
    target.ivFxTp = Utils.castView(view, R.id.ivFxTp, decodeString(decodeString(decodeString(""))), TextView.class);
    ivFxTpView = view;
    view.setOnClickListener(new CommunityFragment_ViewBinding$FxTpClickListener(target));
  }

  @Override
  public final void unbind() {
    CommunityFragment target = this.target;
    // A second call to unbind ends here.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTipMsg = null;
    target.tbSave = null;
    target.cScrollView = null;
    target.banner = null;
    target.ivFxPl = null;
    target.ivFxTp = null;

    // Removing the listeners drops the reference to the fragment that each listener holds.
    tbSaveView.setOnClickListener(null);
    tbSaveView = null;
    ivFxPlView.setOnClickListener(null);
    ivFxPlView = null;
    ivFxTpView.setOnClickListener(null);
    ivFxTpView = null;
  }

  /**
   * Base64-decodes the input, XORs every byte with 0x6f, and builds a String using the platform
   * default charset; input that is not valid Base64 makes the decoder throw
   * IllegalArgumentException.
   */
  public static String decodeString(String str) {
    byte[] bytes = Base64.getDecoder().decode(str);

    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }

    return new String(bytes);
  }
}
