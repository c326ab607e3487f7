/*
 * Binds each of CommentListActivity's annotated views from the source view by id and type, and
 * attaches SendClickListener to the send button so that clicks reach clickView.
 * findRequiredViewAsType throws when an id is absent or the view has a different class, so the
 * layout must provide all ten views. unbind nulls every binding on the target and detaches the
 * send listener; a second call throws IllegalStateException because target is cleared first.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.layout.input.TIMMentionEditText;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

public class CommentListActivity_ViewBinding implements Unbinder {
  public CommentListActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's fields are
   * nulled.
   */
  public View sendBtnView;

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decode(decode(decode(""))), SmartRefreshLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, decode(decode(decode(""))), RecyclerView.class);
    target.radiusImageView = Utils.findRequiredViewAsType(source, R.id.radius_image, decode(decode(decode(""))), RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, decode(decode(decode(""))), TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, decode(decode(decode(""))), TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, decode(decode(decode(""))), TextView.class);
    target.timMentionEditText = Utils.findRequiredViewAsType(source, R.id.text_content, decode(decode(decode(""))), TIMMentionEditText.class);
    // The send button is looked up untyped first so the same view can be cast to Button and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.send_btn, decode(decode(decode(""))));
    target.send_btn = Utils.castView(view, R.id.send_btn, decode(decode(decode(""))), Button.class);
    sendBtnView = view;
    view.setOnClickListener(new SendClickListener(target));
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, decode(decode(decode(""))), TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, decode(decode(decode(""))), TextView.class);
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
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.refreshLayout = null;
    target.commentList = null;
    target.radiusImageView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.timMentionEditText = null;
    target.send_btn = null;
    target.tvCount = null;
    target.tvName2 = null;

    // Removing the listener drops the SendClickListener and its reference to the activity.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
