/*
 * Binds DynamicDetailActivity to its layout. The constructor looks up each required view under the
 * given root, stores 27 of them in the activity's fields, and attaches a debouncing click listener
 * to 14 views, which it also keeps in its own fields. Every one of those listeners calls the
 * activity's single onClickView with the clicked view, so any per-view behaviour has to be chosen
 * from that view. unbind undoes the work once: it drops the activity reference, nulls the
 * activity's view fields, detaches every listener and clears the stored views.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.layout.input.TIMMentionEditText;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.ExpandTextView;
import com.lantelor.lovespouse.common.view.StickyScrollViewTop;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * unbound, and unbind treats that as an error.
   */
  public DynamicDetailActivity activity;

  /**
   * This and the following View fields hold the views that received a click listener, so unbind
   * can detach them. For btn_close, iv_more and iv_close, the last three fields are the only
   * references, because the activity gets no field for those views.
   */
  public View avatar2View;

  public View name2View;

  public View follow2View;

  public View avatarView;

  public View nameView;

  public View followView;

  public View ylTimeView;

  public View scCountView;

  public View dzCountView;

  public View plsView;

  public View sendView;

  public View closeButtonView;

  public View moreView;

  public View closeIconView;

  /**
   * source is the root that every lookup searches. Butterknife's findRequiredView throws
   * IllegalStateException when an id is absent, and castView throws when the view has the wrong
   * class. A layout change that removes or retypes any of these ids therefore fails here, during
   * binding, before any click can reach onClickView.
   */
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType does the lookup and the cast in one call. Views bound this way get no
    // listener, so no taps from them are routed to onClickView. Each description argument passes
    // through decode184 three times, each pass decoding the previous output, and it is used only
    // in the message of a failed lookup.
    activity.rlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title_2, decode184(decode184(decode184(""))), LinearLayout.class);
    View avatar2;
    // A clickable view is found once as a plain View, cast for the activity's typed field, kept in
    // a binding field and then given a listener. One view object backs all three references.
    avatar2 = Utils.findRequiredView(source, R.id.avatar_2, decode184(decode184(decode184(""))));
    activity.ivHead2 = Utils.castView(avatar2, R.id.avatar_2, decode184(decode184(decode184(""))), RadiusImageView.class);
    avatar2View = avatar2;
    // Each listener keeps its own reference to the activity, which is why unbind has to detach
    // them. The debouncing base class ignores a click that follows the previous one too closely.
    avatar2.setOnClickListener(new DynamicDetailActivity_ViewBinding$Avatar2ClickListener(activity));
    View name2;
    name2 = Utils.findRequiredView(source, R.id.name_2, decode184(decode184(decode184(""))));
    activity.tvName2 = Utils.castView(name2, R.id.name_2, decode184(decode184(decode184(""))), TextView.class);
    name2View = name2;
    name2.setOnClickListener(new DynamicDetailActivity_ViewBinding$Name2ClickListener(activity));
    View follow2;
    follow2 = Utils.findRequiredView(source, R.id.tb_gz_2, decode184(decode184(decode184(""))));
    activity.tbGz2 = Utils.castView(follow2, R.id.tb_gz_2, decode184(decode184(decode184(""))), TextView.class);
    follow2View = follow2;
    follow2.setOnClickListener(new DynamicDetailActivity_ViewBinding$Follow2ClickListener(activity));
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decode184(decode184(decode184(""))), SmartRefreshLayout.class);
    activity.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.stickyScrollView, decode184(decode184(decode184(""))), StickyScrollViewTop.class);
    View avatar;
    avatar = Utils.findRequiredView(source, R.id.avatar, decode184(decode184(decode184(""))));
    activity.ivHead = Utils.castView(avatar, R.id.avatar, decode184(decode184(decode184(""))), RadiusImageView.class);
    avatarView = avatar;
    avatar.setOnClickListener(new DynamicDetailActivity_ViewBinding$AvatarClickListener(activity));
    View name;
    name = Utils.findRequiredView(source, R.id.name, decode184(decode184(decode184(""))));
    activity.tvName = Utils.castView(name, R.id.name, decode184(decode184(decode184(""))), TextView.class);
    nameView = name;
    name.setOnClickListener(new DynamicDetailActivity_ViewBinding$NameClickListener(activity));
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, decode184(decode184(decode184(""))), TextView.class);
    View follow;
    follow = Utils.findRequiredView(source, R.id.tb_gz, decode184(decode184(decode184(""))));
    activity.tbGz = Utils.castView(follow, R.id.tb_gz, decode184(decode184(decode184(""))), TextView.class);
    followView = follow;
    follow.setOnClickListener(new DynamicDetailActivity_ViewBinding$FollowClickListener(activity));
    activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, decode184(decode184(decode184(""))), ExpandTextView.class);
    activity.slBx = Utils.findRequiredViewAsType(source, R.id.sl_bx, decode184(decode184(decode184(""))), SuitLines.class);
    activity.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, decode184(decode184(decode184(""))), RelativeLayout.class);
    activity.imageMax = Utils.findRequiredViewAsType(source, R.id.imageMax, decode184(decode184(decode184(""))), RadiusImageView.class);
    activity.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, decode184(decode184(decode184(""))), MyGridView.class);
    View ylTime;
    ylTime = Utils.findRequiredView(source, R.id.tv_ylTime, decode184(decode184(decode184(""))));
    activity.tvYlTime = Utils.castView(ylTime, R.id.tv_ylTime, decode184(decode184(decode184(""))), TextView.class);
    ylTimeView = ylTime;
    ylTime.setOnClickListener(new DynamicDetailActivity_ViewBinding$YlTimeClickListener(activity));
    View scCount;
    scCount = Utils.findRequiredView(source, R.id.iv_scCount, decode184(decode184(decode184(""))));
    activity.ivScCount = Utils.castView(scCount, R.id.iv_scCount, decode184(decode184(decode184(""))), TextView.class);
    scCountView = scCount;
    scCount.setOnClickListener(new DynamicDetailActivity_ViewBinding$ScCountClickListener(activity));
    View dzCount;
    dzCount = Utils.findRequiredView(source, R.id.iv_dzCount, decode184(decode184(decode184(""))));
    activity.ivDzCount = Utils.castView(dzCount, R.id.iv_dzCount, decode184(decode184(decode184(""))), TextView.class);
    dzCountView = dzCount;
    dzCount.setOnClickListener(new DynamicDetailActivity_ViewBinding$DzCountClickListener(activity));
    // ivPlCount and tvPlsl2 sit beside clickable counters but are bound without listeners, so taps
    // on them never reach onClickView through this binding.
    activity.ivPlCount = Utils.findRequiredViewAsType(source, R.id.iv_plCount, decode184(decode184(decode184(""))), TextView.class);
    View pls;
    pls = Utils.findRequiredView(source, R.id.tv_plsl, decode184(decode184(decode184(""))));
    activity.tvPlsl = Utils.castView(pls, R.id.tv_plsl, decode184(decode184(decode184(""))), TextView.class);
    plsView = pls;
    pls.setOnClickListener(new DynamicDetailActivity_ViewBinding$PlsClickListener(activity));
    activity.tvPlsl2 = Utils.findRequiredViewAsType(source, R.id.tv_plsl2, decode184(decode184(decode184(""))), TextView.class);
    activity.mTextInput = Utils.findRequiredViewAsType(source, R.id.text_input, decode184(decode184(decode184(""))), TIMMentionEditText.class);
    activity.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, decode184(decode184(decode184(""))), TextView.class);
    View send;
    send = Utils.findRequiredView(source, R.id.send_btn, decode184(decode184(decode184(""))));
    activity.sendBtn = Utils.castView(send, R.id.send_btn, decode184(decode184(decode184(""))), Button.class);
    sendView = send;
    send.setOnClickListener(new DynamicDetailActivity_ViewBinding$SendClickListener(activity));
    activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, decode184(decode184(decode184(""))), TextView.class);
    activity.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, decode184(decode184(decode184(""))), LinearLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, decode184(decode184(decode184(""))), RecyclerView.class);
    // The last three views get listeners but no activity field, so one local is reused for each
    // lookup. Order among these lookups does not matter, because each one searches the same root
    // independently.
    View _source;
    _source = Utils.findRequiredView(source, R.id.btn_close, decode184(decode184(decode184(""))));
    closeButtonView = _source;
    _source.setOnClickListener(new DynamicDetailActivity_ViewBinding$CloseButtonClickListener(activity));
    _source = Utils.findRequiredView(source, R.id.iv_more, decode184(decode184(decode184(""))));
    moreView = _source;
    _source.setOnClickListener(new DynamicDetailActivity_ViewBinding$MoreClickListener(activity));
    _source = Utils.findRequiredView(source, R.id.iv_close, decode184(decode184(decode184(""))));
    closeIconView = _source;
    _source.setOnClickListener(new DynamicDetailActivity_ViewBinding$CloseIconClickListener(activity));
  }

  @Override
  public final void unbind() {
    // Copying the field into a local before clearing it lets the rest of the method keep nulling
    // the activity's views after this.activity is gone.
    DynamicDetailActivity activity = this.activity;
    // A second call to unbind finds the field already null and throws here, instead of failing
    // later on a null dereference.
    if (activity == null) throw new IllegalStateException(decode184(decode184(decode184(""))));
    // Cleared before any view field, so a repeat call fails at the check above even if this call
    // later throws partway through.
    this.activity = null;
    activity.rlTitle2 = null;
    activity.ivHead2 = null;
    activity.tvName2 = null;
    activity.tbGz2 = null;
    activity.refreshLayout = null;
    activity.stickyScrollView = null;
    activity.ivHead = null;
    activity.tvName = null;
    activity.tvTime = null;
    activity.tbGz = null;
    activity.tvContent = null;
    activity.slBx = null;
    activity.rlPhoto = null;
    activity.imageMax = null;
    activity.photoList = null;
    activity.tvYlTime = null;
    activity.ivScCount = null;
    activity.ivDzCount = null;
    activity.ivPlCount = null;
    activity.tvPlsl = null;
    activity.tvPlsl2 = null;
    activity.mTextInput = null;
    activity.tvCount = null;
    activity.sendBtn = null;
    activity.tvNoData = null;
    activity.rlInput = null;
    activity.mRecyclerView = null;
    // Each listener is removed before its field is nulled. Reversing the two steps would throw
    // NullPointerException, and skipping the removal would leave the activity reachable from the
    // view through the listener.
    avatar2View.setOnClickListener(null);
    avatar2View = null;
    name2View.setOnClickListener(null);
    name2View = null;
    follow2View.setOnClickListener(null);
    follow2View = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    followView.setOnClickListener(null);
    followView = null;
    ylTimeView.setOnClickListener(null);
    ylTimeView = null;
    scCountView.setOnClickListener(null);
    scCountView = null;
    dzCountView.setOnClickListener(null);
    dzCountView = null;
    plsView.setOnClickListener(null);
    plsView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }

  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decode184(String s){
      // Base64.getDecoder returns the basic RFC 4648 decoder, which throws
      // IllegalArgumentException for input containing characters outside its alphabet or with bad
      // padding.
      byte[] bytes= Base64.getDecoder().decode(s);
      for(int i=0;i<bytes.length;i++){
          // XOR with the same constant is its own inverse, so applying it twice restores each
          // byte. The array length never changes.
          bytes[i]^= (byte) 0x6f;
      }
      // new String(byte[]) uses the platform default charset, so any non-ASCII bytes are
      // interpreted according to that charset.
      return new String(bytes);}
}
