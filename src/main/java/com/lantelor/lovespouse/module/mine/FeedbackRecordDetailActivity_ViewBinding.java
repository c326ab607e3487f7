/*
 * Binds the eight view fields of FeedbackRecordDetailActivity from its inflated layout and clears
 * them on unbind. Every field goes through a required, typed lookup, so a missing id or a view of
 * the wrong class fails at bind time. The two grid fields must be MyGridView instances. unbind
 * clears target and then each field; calling it when target is already null throws.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class FeedbackRecordDetailActivity_ViewBinding implements Unbinder {
  public FeedbackRecordDetailActivity target;
  
  public FeedbackRecordDetailActivity_ViewBinding(FeedbackRecordDetailActivity activity, View view) {
    this.target = activity;
    // R.id.content is the only id taken from the R class; the other ids are literal values that
    // must match the layout's ids exactly, or the required lookup throws.
    activity.content = Utils.<TextView>findRequiredViewAsType(view, R.id.content, decode(decode(decode(""))), TextView.class);
    // The view under this id must be a MyGridView, since the activity later calls setAdapter on
    // it.
    activity.feedbackListView = Utils.<MyGridView>findRequiredViewAsType(view, 2131296679, decode(decode(decode(""))), MyGridView.class);
    activity.content2 = Utils.<TextView>findRequiredViewAsType(view, 2131296540, decode(decode(decode(""))), TextView.class);
    activity.feedbackListView2 = Utils.<MyGridView>findRequiredViewAsType(view, 2131296680, decode(decode(decode(""))), MyGridView.class);
    activity.rlHf = Utils.<RelativeLayout>findRequiredViewAsType(view, 2131297530, decode(decode(decode(""))), RelativeLayout.class);
    activity.tv_time2 = Utils.<TextView>findRequiredViewAsType(view, 2131298312, decode(decode(decode(""))), TextView.class);
    activity.tv_time = Utils.<TextView>findRequiredViewAsType(view, 2131298311, decode(decode(decode(""))), TextView.class);
    // The lookups are independent of each other, so their order here need not follow the order of
    // the field declarations.
    activity.tvSysHf = Utils.<TextView>findRequiredViewAsType(view, 2131298213, decode(decode(decode(""))), TextView.class);
  }
  
  // Base64-decodes the text and XORs each byte with 0x6f.
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }
  
  @Override
  public final void unbind() {
    FeedbackRecordDetailActivity feedbackRecordDetailActivity = this.target;
    if (feedbackRecordDetailActivity != null) {
      // Clearing target first means a repeated unbind takes the throwing path below.
      this.target = null;
      feedbackRecordDetailActivity.content = null;
      feedbackRecordDetailActivity.feedbackListView = null;
      feedbackRecordDetailActivity.content2 = null;
      feedbackRecordDetailActivity.feedbackListView2 = null;
      feedbackRecordDetailActivity.rlHf = null;
      feedbackRecordDetailActivity.tv_time2 = null;
      feedbackRecordDetailActivity.tv_time = null;
      feedbackRecordDetailActivity.tvSysHf = null;
      return;
    } 
    throw new IllegalStateException(decode(decode(decode(""))));
  }
}
