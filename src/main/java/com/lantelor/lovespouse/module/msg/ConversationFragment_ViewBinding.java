/*
 * Binds the views of a ConversationFragment layout into the fragment's fields and wires its
 * clickable rows. The constructor finds each required view by resource id under the source view,
 * casts it to the expected widget type and assigns it to the target. Five row containers also get
 * a debouncing click listener that forwards to the fragment's onClickZk, and each of these views
 * is kept in a field here. unbind must run once, after construction: it clears the fragment's
 * fields, then detaches the five listeners through the stored views.
 */
package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.UnreadCountTextView;

import java.util.Base64;

public class ConversationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and set to null by unbind, which uses that
   * null to reject a second call.
   */
  public ConversationFragment target;

  /**
   * These five fields keep the row views that received click listeners, so unbind can still reach
   * them after the fragment's own references are cleared.
   */
  public View rlZdView;

  public View rlSqTzView;

  public View rlSjMsgView;

  public View rlSysTzView;

  public View rlGfTzView;

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids fails during binding
   * instead of leaving a null field in the fragment.
   */
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable row: found as a plain View, cast for the fragment
    // field, stored in this binding and given its listener.
    View view;
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transaction_list, decode162(decode162(decode162(""))), RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decode162(decode162(decode162(""))), RefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, decode162(decode162(decode162(""))), LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, decode162(decode162(decode162(""))), LinearLayout.class);
    // The row is fetched as a plain View first because the stored reference and setOnClickListener
    // need the View, while the fragment field needs the RelativeLayout cast.
    view = Utils.findRequiredView(source, R.id.rl_zd, decode162(decode162(decode162(""))));
    target.rlZd = Utils.castView(view, R.id.rl_zd, decode162(decode162(decode162(""))), RelativeLayout.class);
    rlZdView = view;
    // Each row gets its own listener instance, but all five call the same fragment method with the
    // clicked view.
    view.setOnClickListener(new RlZdClickListener(target));
    target.ivZd = Utils.findRequiredViewAsType(source, R.id.iv_zd, decode162(decode162(decode162(""))), ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, decode162(decode162(decode162(""))), TextView.class);
    target.customerUnread = Utils.findRequiredViewAsType(source, R.id.customerUnread, decode162(decode162(decode162(""))), UnreadCountTextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, decode162(decode162(decode162(""))), TextView.class);
    target.tvNetworkTip = Utils.findRequiredViewAsType(source, R.id.tv_network_tip, decode162(decode162(decode162(""))), TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, decode162(decode162(decode162(""))), LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sq_tz, decode162(decode162(decode162(""))));
    target.rlSqTz = Utils.castView(view, R.id.rl_sq_tz, decode162(decode162(decode162(""))), RelativeLayout.class);
    rlSqTzView = view;
    view.setOnClickListener(new RlSqTzClickListener(target));
    target.sqTzUnread = Utils.findRequiredViewAsType(source, R.id.sq_tz_unread, decode162(decode162(decode162(""))), UnreadCountTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sj_msg, decode162(decode162(decode162(""))));
    target.rlSjMsg = Utils.castView(view, R.id.rl_sj_msg, decode162(decode162(decode162(""))), RelativeLayout.class);
    rlSjMsgView = view;
    view.setOnClickListener(new RlSjMsgClickListener(target));
    target.tvSjMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_sj_msg_unread, decode162(decode162(decode162(""))), UnreadCountTextView.class);
    target.tvSjLastMsg = Utils.findRequiredViewAsType(source, R.id.tv_sj_last_msg, decode162(decode162(decode162(""))), TextView.class);
    target.tvSjMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_sj_msg_time, decode162(decode162(decode162(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys_tz, decode162(decode162(decode162(""))));
    target.rlSysTz = Utils.castView(view, R.id.rl_sys_tz, decode162(decode162(decode162(""))), RelativeLayout.class);
    rlSysTzView = view;
    view.setOnClickListener(new RlSysTzClickListener(target));
    target.tvSysTzTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_tz_time, decode162(decode162(decode162(""))), TextView.class);
    target.sysTzUnread = Utils.findRequiredViewAsType(source, R.id.sys_tz_unread, decode162(decode162(decode162(""))), UnreadCountTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gf_tz, decode162(decode162(decode162(""))));
    target.rlGfTz = Utils.castView(view, R.id.rl_gf_tz, decode162(decode162(decode162(""))), RelativeLayout.class);
    rlGfTzView = view;
    view.setOnClickListener(new RlGfTzClickListener(target));
  }

  /**
   * Ends the binding; a second call throws IllegalStateException because the first one leaves
   * target null.
   */
  @Override
  public final void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException(decode162(decode162(decode162(""))));
    // Cleared before the field resets, so any repeated call stops at the null check above.
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.llContent = null;
    target.llItem = null;
    target.rlZd = null;
    target.ivZd = null;
    target.tvCustomer = null;
    target.customerUnread = null;
    target.tvZd = null;
    target.tvNetworkTip = null;
    target.emptyView = null;
    target.rlSqTz = null;
    target.sqTzUnread = null;
    target.rlSjMsg = null;
    target.tvSjMsgUnread = null;
    target.tvSjLastMsg = null;
    target.tvSjMsgTime = null;
    target.rlSysTz = null;
    target.tvSysTzTime = null;
    target.sysTzUnread = null;
    target.rlGfTz = null;

    // Listeners are removed through the views stored in this binding, because the fragment fields
    // that pointed at the same rows were nulled just above; this also drops each listener's
    // reference to the fragment.
    rlZdView.setOnClickListener(null);
    rlZdView = null;
    rlSqTzView.setOnClickListener(null);
    rlSqTzView = null;
    rlSjMsgView.setOnClickListener(null);
    rlSjMsgView = null;
    rlSysTzView.setOnClickListener(null);
    rlSysTzView = null;
    rlGfTzView.setOnClickListener(null);
    rlGfTzView = null;
  }

  /**
   * Base64-decodes s, XORs every byte with 0x6f and builds a String with the platform default
   * charset. Input that is not valid Base64 makes the decoder throw IllegalArgumentException. When
   * calls are nested three deep, each intermediate result must itself be valid Base64.
   */
  public static String decode162(String s) {
    byte[] decodedBytes162 = Base64.getDecoder().decode(s);
    byte xorKey162 = 0x6f;
    for (int i = 0; i < decodedBytes162.length; i++) {
      decodedBytes162[i] ^= xorKey162;
    }
    String decodedString162 = new String(decodedBytes162);
    return decodedString162;
  }
}
