/*
 * Receives the feedback history HTTP response for FeedBackHistoryActivity and updates its list,
 * empty view and refresh layout. On success, a header taken from the response is turned into a
 * ResponseHeader. When its isResult is true, another part of the response becomes a FeedbackItem
 * list, which replaces the adapter's contents. A false result or a failure closes the refresh and
 * shows the empty view; only a failure also shows a toast.
 */
package com.lantelor.lovespouse.module.mine;

import android.widget.Toast;

import com.lantelor.lovespouse.common.bean.FeedbackItem;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.utils.HttpClient;

import java.util.ArrayList;
import java.util.Base64;

public final class FeedBackHistoryCallback implements HttpClient.ConversationListener {
  public final FeedBackHistoryActivity activity;

  public FeedBackHistoryCallback(FeedBackHistoryActivity activity) {
    this.activity = activity;
  }

  // Base64-decodes the text and XORs every byte with 0x6f
  public static String decode(String s) {
    // Base64.getDecoder rejects text that is not valid Base64 with IllegalArgumentException, and
    // the result uses the platform default charset.
    byte[] bytes = Base64.getDecoder().decode(s);

    for(int i = 0; i < bytes.length; ++i) {
      bytes[i] ^= 111;
    }

    return new String(bytes);
  }

  @Override
  public void onFailure(String msg) {
    // Ends the pull-to-refresh, redraws the current list, shows the empty view (0 is View.VISIBLE)
    // and shows a string resource with duration 0, Toast.LENGTH_SHORT.
    FeedBackHistoryActivity host = activity;
    host.refreshLayout.finishRefresh();
    host.adapter.notifyDataSetChanged();
    host.emptyView.setVisibility(0);
    Toast.makeText(host, 2131821455, 0).show();
  }

  @Override
  public void onSuccess(String s) {
    String header = androidx.activity.n_2.s(s, decode(decode(decode(""))));
    FeedBackHistoryActivity host;
    if (((ResponseHeader)androidx.activity.n_2.E(ResponseHeader.class, header)).isResult()) {
      String columnArray = androidx.activity.n_2.s(s, decode(decode(decode(""))));
      ArrayList items = androidx.activity.n_2.D(FeedbackItem.class, columnArray);
      // A non-empty list replaces feedbackList and hides the empty view (8 is View.GONE); an empty
      // list shows it and stores a fresh empty list, so replaceAll below still receives a list.
      if (items.size() > 0) {
        host = activity;
        host.feedbackList = items;
        host.emptyView.setVisibility(8);
      } else {
        host = activity;
        host.emptyView.setVisibility(0);
        host = activity;
        items = new ArrayList();
        host.feedbackList = items;
      }

      // Both the refresh and the load-more indicators are closed, whichever one was running.
      activity.refreshLayout.finishRefresh();
      activity.refreshLayout.finishLoadMore();
      host = activity;
      host.adapter.replaceAll(host.feedbackList);
      activity.adapter.notifyDataSetChanged();
    } else {
      // A false result is handled like onFailure but without the toast, and feedbackList keeps its
      // previous contents.
      host = activity;
      host.refreshLayout.finishRefresh();
      host.adapter.notifyDataSetChanged();
      host.emptyView.setVisibility(0);
    }

  }
}
