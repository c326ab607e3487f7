/*
 * Binds the views of the fragment's inflated layout to the fragment's fields and attaches one
 * click listener per clickable view, then undoes all of it in unbind. The constructor looks each
 * view up by resource id in source; a view that needs a listener is found once, cast for the
 * fragment field, kept in a field of this class and given a listener that calls
 * MineFragment.clickView. unbind must run once, after the constructor, and clears both the
 * fragment fields and the stored views' listeners.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public MineFragment target;

  /**
   * Each View field keeps the exact view that got a listener, so unbind can detach it; all of them
   * are set by the constructor and stay non-null until unbind.
   */
  public View nickNameView;

  public View idNumView;

  public View gzCountView;

  public View gzView;

  public View bGzView;

  public View bGzCountView;

  public View friendIconView;

  public View layoutZsView;

  public View layoutRzView;

  public View layoutSjZxView;

  public View ivEditView;

  public View ivCopyView;

  public View layoutDjListView;

  public View firstExtraView;

  public View secondExtraView;

  public View thirdExtraView;

  public View fourthExtraView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source or the view is not of the given
    // class; the string argument only feeds that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mMyInfoRefreshLayout, decodeString(decodeString(decodeString(""))), SmartRefreshLayout.class);
    // Found as a plain View first so one reference serves the cast fragment field, the stored
    // field and the listener; the same pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_nickname, decodeString(decodeString(decodeString(""))));
    target.tvNickName = Utils.castView(view, R.id.tv_nickname, decodeString(decodeString(decodeString(""))), TextView.class);
    nickNameView = view;
    // Every listener holds the fragment, and all of them funnel into clickView, which therefore
    // has to tell views apart by the view it is passed.
    view.setOnClickListener(new NickNameClick(target));
    view = Utils.findRequiredView(source, R.id.tv_id_num, decodeString(decodeString(decodeString(""))));
    target.tvIdNum = Utils.castView(view, R.id.tv_id_num, decodeString(decodeString(decodeString(""))), TextView.class);
    idNumView = view;
    view.setOnClickListener(new IdNumClick(target));
    view = Utils.findRequiredView(source, R.id.tv_gz_count3, decodeString(decodeString(decodeString(""))));
    target.tvGzCount = Utils.castView(view, R.id.tv_gz_count3, decodeString(decodeString(decodeString(""))), TextView.class);
    gzCountView = view;
    view.setOnClickListener(new GzCountClick(target));
    view = Utils.findRequiredView(source, R.id.tv_gz3, decodeString(decodeString(decodeString(""))));
    target.tvGz = Utils.castView(view, R.id.tv_gz3, decodeString(decodeString(decodeString(""))), TextView.class);
    gzView = view;
    view.setOnClickListener(new GzClick(target));
    view = Utils.findRequiredView(source, R.id.tv_bgz, decodeString(decodeString(decodeString(""))));
    target.tvBGz = Utils.castView(view, R.id.tv_bgz, decodeString(decodeString(decodeString(""))), TextView.class);
    bGzView = view;
    view.setOnClickListener(new BGzClick(target));
    view = Utils.findRequiredView(source, R.id.tv_bgz_count, decodeString(decodeString(decodeString(""))));
    target.tvBGzCount = Utils.castView(view, R.id.tv_bgz_count, decodeString(decodeString(decodeString(""))), TextView.class);
    bGzCountView = view;
    view.setOnClickListener(new BGzCountClick(target));
    view = Utils.findRequiredView(source, R.id.friend_icon, decodeString(decodeString(decodeString(""))));
    target.friendIcon = Utils.castView(view, R.id.friend_icon, decodeString(decodeString(decodeString(""))), ImageView.class);
    friendIconView = view;
    view.setOnClickListener(new FriendIconClick(target));
    // These two text views, like refreshLayout, get fragment fields but no listener, so unbind
    // only nulls them.
    target.tvNetworkTip = Utils.findRequiredViewAsType(source, R.id.tv_network_tip, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_msg, decodeString(decodeString(decodeString(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zs, decodeString(decodeString(decodeString(""))));
    target.layoutZs = Utils.castView(view, R.id.layout_zs, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    layoutZsView = view;
    view.setOnClickListener(new LayoutZsClick(target));
    view = Utils.findRequiredView(source, R.id.layout_rz, decodeString(decodeString(decodeString(""))));
    target.layoutRz = Utils.castView(view, R.id.layout_rz, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    layoutRzView = view;
    view.setOnClickListener(new LayoutRzClick(target));
    view = Utils.findRequiredView(source, R.id.layout_sj_zx, decodeString(decodeString(decodeString(""))));
    target.layoutSjZx = Utils.castView(view, R.id.layout_sj_zx, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    layoutSjZxView = view;
    view.setOnClickListener(new LayoutSjZxClick(target));
    view = Utils.findRequiredView(source, R.id.iv_edit, decodeString(decodeString(decodeString(""))));
    target.ivEdit = Utils.castView(view, R.id.iv_edit, decodeString(decodeString(decodeString(""))), ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new IvEditClick(target));
    view = Utils.findRequiredView(source, R.id.iv_copy, decodeString(decodeString(decodeString(""))));
    target.ivCopy = Utils.castView(view, R.id.iv_copy, decodeString(decodeString(decodeString(""))), ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new IvCopyClick(target));
    view = Utils.findRequiredView(source, R.id.layout_dj_list, decodeString(decodeString(decodeString(""))));
    target.layoutDjList = Utils.castView(view, R.id.layout_dj_list, decodeString(decodeString(decodeString(""))), RelativeLayout.class);
    layoutDjListView = view;
    view.setOnClickListener(new LayoutDjListClick(target));
    // Bound as a field only; it gets no listener and no stored view here.
    target.llGzFs = Utils.findRequiredViewAsType(source, R.id.ll_gz_gfs, decodeString(decodeString(decodeString(""))), LinearLayout.class);
    // The last four views are looked up by raw numeric id instead of an R.id constant and get no
    // fragment field; they are kept here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, 2131297112, decodeString(decodeString(decodeString(""))));
    firstExtraView = view;
    view.setOnClickListener(new FirstExtraViewClick(target));
    view = Utils.findRequiredView(source, 2131297099, decodeString(decodeString(decodeString(""))));
    secondExtraView = view;
    view.setOnClickListener(new SecondExtraViewClick(target));
    view = Utils.findRequiredView(source, 2131297100, decodeString(decodeString(decodeString(""))));
    thirdExtraView = view;
    view.setOnClickListener(new ThirdExtraViewClick(target));
    view = Utils.findRequiredView(source, 2131297104, decodeString(decodeString(decodeString(""))));
    fourthExtraView = view;
    view.setOnClickListener(new FourthExtraViewClick(target));
  }

  @Override
  public final void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled
    // on the next lines.
    MineFragment target = this.target;
    // A second call fails here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    // Nulling the fragment's fields drops its references to the views of the layout being torn
    // down.
    target.refreshLayout = null;
    target.tvNickName = null;
    target.tvIdNum = null;
    target.tvGzCount = null;
    target.tvGz = null;
    target.tvBGz = null;
    target.tvBGzCount = null;
    target.friendIcon = null;
    target.tvNetworkTip = null;
    target.tvNewMsg = null;
    target.layoutZs = null;
    target.layoutRz = null;
    target.layoutSjZx = null;
    target.ivEdit = null;
    target.ivCopy = null;
    target.layoutDjList = null;
    target.llGzFs = null;

    // Removing each listener drops that view's reference to the fragment; the stored views are
    // non-null here because the constructor sets all seventeen before it returns.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    idNumView.setOnClickListener(null);
    idNumView = null;
    gzCountView.setOnClickListener(null);
    gzCountView = null;
    gzView.setOnClickListener(null);
    gzView = null;
    bGzView.setOnClickListener(null);
    bGzView = null;
    bGzCountView.setOnClickListener(null);
    bGzCountView = null;
    friendIconView.setOnClickListener(null);
    friendIconView = null;
    layoutZsView.setOnClickListener(null);
    layoutZsView = null;
    layoutRzView.setOnClickListener(null);
    layoutRzView = null;
    layoutSjZxView.setOnClickListener(null);
    layoutSjZxView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    layoutDjListView.setOnClickListener(null);
    layoutDjListView = null;
    firstExtraView.setOnClickListener(null);
    firstExtraView = null;
    secondExtraView.setOnClickListener(null);
    secondExtraView = null;
    thirdExtraView.setOnClickListener(null);
    thirdExtraView = null;
    fourthExtraView.setOnClickListener(null);
    fourthExtraView = null;
  }

  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decodeString(String encoded) {
    // Throws IllegalArgumentException if the input is not valid Base64; callers nest three calls,
    // so each pass's output must itself be Base64 text for the next pass.
    byte[] x = Base64.getDecoder().decode(encoded);
    for(int i = 0;i < x.length;i++) {
      // XOR with the same constant is its own inverse, so running this loop again on the output
      // restores the decoded bytes; the compound ^= narrows back to byte without a cast.
      x[i] ^= 0x6f;
    }
    // Bytes become text through the platform default charset, so any non-ASCII result depends on
    // that setting.
    return new String(x);
  }
}
