/*
 * Connects UserFeedbackActivity to its layout. The constructor finds eight views and stores them
 * in the activity's fields, then finds five clickable views, keeps each in a field and attaches a
 * debouncing listener that calls the activity's clickView. unbind reverses this by nulling the
 * activity fields and detaching the listeners. It can run only once per binding, because it clears
 * its own activity reference. Every description string and the error message come from the
 * decodeText helper.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lihang.ShadowLayout;
import com.lantelor.lovespouse.common.utils.MyEditText;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  public UserFeedbackActivity activity;

  /**
   * view1 to view5 keep the clickable views, so unbind can remove their listeners without another
   * lookup.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  /**
   * Each findRequired call throws if the id is absent from source, so a layout missing any of
   * these views fails here instead of leaving a null field.
   */
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity activity, View source) {
    this.activity = activity;
    activity.content = Utils.findRequiredViewAsType(source, R.id.content, decodeText(decodeText(decodeText(""))), MyEditText.class);
    activity.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, decodeText(decodeText(decodeText(""))), MyGridView.class);
    activity.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, decodeText(decodeText(decodeText(""))), TextView.class);
    activity.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, decodeText(decodeText(decodeText(""))), ImageView.class);
    activity.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, decodeText(decodeText(decodeText(""))), TextView.class);
    activity.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, decodeText(decodeText(decodeText(""))), TextView.class);
    activity.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, decodeText(decodeText(decodeText(""))), ShadowLayout.class);
    activity.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tv_new_msg, decodeText(decodeText(decodeText(""))), TextView.class);
    // All five listeners forward to the same clickView method, which must tell the controls apart
    // by the view passed in.
    View view = Utils.findRequiredView(source, R.id.btn_submit, decodeText(decodeText(decodeText(""))));
    view1 = view;
    view.setOnClickListener(new FeedbackClickListener1(activity));
    view = Utils.findRequiredView(source, R.id.btn_select_type, decodeText(decodeText(decodeText(""))));
    view2 = view;
    view.setOnClickListener(new FeedbackClickListener2(activity));
    view = Utils.findRequiredView(source, 2131298245, decodeText(decodeText(decodeText(""))));
    view3 = view;
    view.setOnClickListener(new FeedbackClickListener3(activity));
    view = Utils.findRequiredView(source, R.id.tv_add_photo, decodeText(decodeText(decodeText(""))));
    view4 = view;
    view.setOnClickListener(new FeedbackClickListener4(activity));
    view = Utils.findRequiredView(source, 2131298247, decodeText(decodeText(decodeText(""))));
    view5 = view;
    view.setOnClickListener(new FeedbackClickListener5(activity));
  }

  @Override
  public final void unbind() {
    UserFeedbackActivity activity = this.activity;
    if (activity == null) {
      // A second unbind call ends here, because the first one nulled the reference.
      throw new IllegalStateException(decodeText(decodeText(decodeText(""))));
    }
    this.activity = null;

    activity.content = null;
    activity.myGridView = null;
    activity.tvSelectType = null;
    activity.ivNext = null;
    activity.tvCount = null;
    activity.tvPhoto = null;
    activity.rlItem = null;
    activity.tvNewMsg = null;

    // Removing the listeners drops their hold on the activity, so the views no longer reference
    // it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }

 // Base64-decodes the text and XORs every byte with 0x6f
 public  static String decodeText(String name) {
        // In nested calls each result is decoded again, so the intermediate text must also be
        // valid Base64 or the decoder throws IllegalArgumentException.
        byte[] decode =  Base64.getDecoder().decode(name);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

}
