/*
 * Binds ExploreModeActivity's views from the layout and wires three of them to the activity's
 * onClickView. The constructor assigns eleven target fields; the three clickable views are also
 * kept in this object so that unbind can detach their listeners after clearing the target's
 * fields. Views that need a listener are looked up in two steps: first as a plain View, then cast
 * to their field type.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.FitHeightImageView;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;

import java.util.Base64;

public class ExploreModeActivity_ViewBinding implements Unbinder {
  public ExploreModeActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  public View rivHeadView;
  public View tvNameView;
  public View rlRdView;

  public ExploreModeActivity_ViewBinding(final ExploreModeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: it fails at bind time if the id is missing or the view is not a TextView.
    target.tvSbTip = Utils.findRequiredViewAsType(source, R.id.tv_sb_tip, decodeString(decodeString(decodeString(""))), TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, decodeString(decodeString(decodeString(""))), BannerViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, decodeString(decodeString(decodeString(""))), TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, decodeString(decodeString(decodeString(""))), SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, decodeString(decodeString(decodeString(""))), TextView.class);
    target.rvHeads = Utils.findRequiredViewAsType(source, R.id.rv_heads, decodeString(decodeString(decodeString(""))), RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, decodeString(decodeString(decodeString(""))), TextView.class);
    // Looked up as a plain View first, so the same reference can take a listener and then be cast
    // for the typed field.
    view = Utils.findRequiredView(source, R.id.riv_head, decodeString(decodeString(decodeString(""))));
    target.rivHead = Utils.castView(view, R.id.riv_head, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    rivHeadView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, then forwards the click to onClickView with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, decodeString(decodeString(decodeString(""))));
    target.tvName = Utils.castView(view, R.id.tv_name, decodeString(decodeString(decodeString(""))), TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, decodeString(decodeString(decodeString(""))), FitHeightImageView.class);
    // The third clickable view; like the head image and name, it sends its clicks to the same
    // onClickView, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_rd, decodeString(decodeString(decodeString(""))));
    target.rlRd = Utils.castView(view, R.id.rl_rd, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    rlRdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ExploreModeActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer holds the views.
    target.tvSbTip = null;
    target.banner = null;
    target.tvTime = null;
    target.seekbar = null;
    target.tvTotalTime = null;
    target.rvHeads = null;
    target.tvCount = null;
    target.rivHead = null;
    target.tvName = null;
    target.ivHeadBg = null;
    target.rlRd = null;

    // Listeners are detached through the references kept here, because the target's fields are
    // already null at this point.
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlRdView.setOnClickListener(null);
    rlRdView = null;
  }

  /**
   * Base64-decodes the input, XORs each byte with 111, and returns the bytes as a String in the
   * platform default charset.
   */
  public static String decodeString(String basebData) {
    String result = "";
    Base64.Decoder decoder = Base64.getDecoder();
    byte[] bytes = decoder.decode(basebData);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] =(byte)((int)bytes[i] ^ 111);
    }
    result = new String(bytes);
    return result;

  }
}
