/*
 * Wires the share explore screen's views to its activity fields and click handler, and later
 * undoes that wiring. The constructor looks up each required view by id, casts the ones the
 * activity keeps to their widget types, and attaches a debouncing click listener to seven views,
 * each of which calls the activity's closeView with the clicked view. References to those seven
 * clickable views are held here so unbind can remove their listeners. unbind then clears both the
 * activity's fields and these references.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

public class ShareExploreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the binding as already released.
   */
  public ShareExploreActivity target;

  /**
   * Held only so unbind can detach the click listener; the other six view fields below follow the
   * same pattern.
   */
  public View viewRlAddPl;

  public View viewIvDeleteYy;

  public View viewIvBgPt;

  public View viewIvDelPt;

  public View viewIvDeleteModo;

  public View viewRlOther;

  public View viewView;

  public ShareExploreActivity_ViewBinding(final ShareExploreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists in the source, and the decoded
    // string is the description used in that failure.
    view = Utils.findRequiredView(source, R.id.rl_add_pl, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    target.rlAddPl = Utils.castView(view, R.id.rl_add_pl, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), RelativeLayout.class);
    viewRlAddPl = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not run closeView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a field
    // here, since they have no listener to remove.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), RelativeLayout.class);
    target.ivModePhoto = Utils.findRequiredViewAsType(source, R.id.iv_mode_photo, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), ImageView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    target.tvPlTime = Utils.findRequiredViewAsType(source, R.id.tv_pl_time, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    target.tvAddYy = Utils.findRequiredViewAsType(source, R.id.tv_add_yy, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    target.tvYyName = Utils.findRequiredViewAsType(source, R.id.tv_yy_name, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_yy, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    target.ivDeleteYy = Utils.castView(view, R.id.iv_delete_yy, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), ImageView.class);
    viewIvDeleteYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
    target.tvFxTpCount = Utils.findRequiredViewAsType(source, R.id.tv_fx_tp_count, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bg_pt, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    target.ivBgPt = Utils.castView(view, R.id.iv_bg_pt, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), RadiusImageView.class);
    viewIvBgPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_pt, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    target.ivDelPt = Utils.castView(view, R.id.iv_del_pt, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), ImageView.class);
    viewIvDelPt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
    // This view and the next two get click handling only; the activity holds no field for them, so
    // unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.iv_delete_modo, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    viewIvDeleteModo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    viewRlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ShareExploreActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
    this.target = null;

    // All eleven widget fields set in the constructor are nulled, so the activity no longer holds
    // views from the released layout.
    target.rlAddPl = null;
    target.rlItem = null;
    target.ivModePhoto = null;
    target.tvModeName = null;
    target.tvPlTime = null;
    target.tvAddYy = null;
    target.tvYyName = null;
    target.ivDeleteYy = null;
    target.tvFxTpCount = null;
    target.ivBgPt = null;
    target.ivDelPt = null;

    // Each listener is removed before its reference is dropped, so the detached views stop calling
    // back into the activity.
    viewRlAddPl.setOnClickListener(null);
    viewRlAddPl = null;
    viewIvDeleteYy.setOnClickListener(null);
    viewIvDeleteYy = null;
    viewIvBgPt.setOnClickListener(null);
    viewIvBgPt = null;
    viewIvDelPt.setOnClickListener(null);
    viewIvDelPt = null;
    viewIvDeleteModo.setOnClickListener(null);
    viewIvDeleteModo = null;
    viewRlOther.setOnClickListener(null);
    viewRlOther = null;
    viewView.setOnClickListener(null);
    viewView = null;
  }

  /**
   * Base64-decodes the input, XORs every byte with 111, and builds a String with the platform
   * default charset. The constructor and unbind apply it three times in a row to each message.
   */
  public static String decodeXorBase64(String input) {
    byte[] decodedBytes = Base64.getDecoder().decode(input);
    for (int i = 0; i < decodedBytes.length; i++) {
      decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
    }
    return new String(decodedBytes);
  }
}
