/*
 * Binds FeedBackHistoryActivity's four view fields from its inflated layout and clears them again
 * on unbind. Each field is set through a required, typed lookup, which fails if the id is missing
 * or the view has the wrong type. unbind nulls target before the fields, so a second call reaches
 * the throw.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Base64;

public class FeedBackHistoryActivity_ViewBinding implements Unbinder {
  public FeedBackHistoryActivity target;
  
  public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity activity, View view) {
    this.target = activity;
    activity.transactionList = Utils.<RecyclerView>findRequiredViewAsType(view, 2131297877, decode(decode(decode(""))), RecyclerView.class);
    // The view found under this id must be an instance of RefreshLayout, or the typed lookup
    // fails.
    activity.refreshLayout = Utils.<RefreshLayout>findRequiredViewAsType(view, 2131297432, decode(decode(decode(""))), RefreshLayout.class);
    activity.emptyView = Utils.<LinearLayout>findRequiredViewAsType(view, 2131296638, decode(decode(decode(""))), LinearLayout.class);
    activity.tvTipMsg = Utils.<TextView>findRequiredViewAsType(view, 2131298229, decode(decode(decode(""))), TextView.class);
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
    FeedBackHistoryActivity feedBackHistoryActivity = this.target;
    // target is non-null only between construction and the first unbind; once it has been cleared,
    // every further call falls through to the exception.
    if (feedBackHistoryActivity != null) {
      this.target = null;
      feedBackHistoryActivity.transactionList = null;
      feedBackHistoryActivity.refreshLayout = null;
      feedBackHistoryActivity.emptyView = null;
      feedBackHistoryActivity.tvTipMsg = null;
      return;
    } 
    throw new IllegalStateException(decode(decode(decode(""))));
  }
}
