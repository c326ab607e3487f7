/*
 * Screen listing the user's past feedback entries. initData binds the @BindView fields and sets
 * the title. initEvents then uses those views: it builds a GridImageAdapter over a fresh
 * feedbackList, attaches it to the RecyclerView and starts a refresh. initViewModel installs the
 * refresh listener. Every onResume posts to the feedback list URL, with a FeedBackHistoryCallback
 * that holds this activity.
 */
package com.lantelor.lovespouse.module.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.google.android.exoplayer2.offline.MultiListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.common.bean.FeedbackItem;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.RequestHelper;

import app.adapter.GridImageAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class FeedBackHistoryActivity extends BaseActivity {
  public static final int defaultFlag = 0;
  
  public GridImageAdapter adapter;
  
  @BindView(2131296638)
  LinearLayout emptyView;
  
  /**
   * initEvents replaces this list with a new one and passes that same instance to the adapter
   * constructor.
   */
  public List<FeedbackItem> feedbackList = new ArrayList<>();
  
  @BindView(2131297432)
  RefreshLayout refreshLayout;
  
  @BindView(2131297877)
  RecyclerView transactionList;
  
  @BindView(2131298229)
  TextView tvTipMsg;
  
  // Base64-decodes the text and XORs each byte with 0x6f.
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6f;
    }
    return new String(bytes);
  }
  
  @Override
  public final int getLayoutId() {
    return 2131492914;
  }
  
  @Override
  public final void initData() {
    // The @BindView fields stay null until this call, so any method touching the views must run
    // after it.
    ButterKnife.bind(this);
    setTitleText(getString(2131820920));
  }
  
  @Override
  public final void initEvents() {
    this.tvTipMsg.setText(getResources().getString(2131820921));
    // Reassigned before the adapter is created, so the adapter is built over this new list rather
    // than the one from field initialization.
    this.feedbackList = new ArrayList<>();
    this.transactionList.setLayoutManager(new LinearLayoutManager(this));
    this.adapter = new GridImageAdapter(this, this.feedbackList);
    this.adapter.setOnItemClickListener(new MultiListener(this, 22));
    this.transactionList.setAdapter(this.adapter);
    // Starts a refresh from code, so the user does not have to pull the list down on first
    // display.
    this.refreshLayout.autoRefresh();
  }
  
  @Override
  public final void initOthers() {}
  
  @Override
  public final void initViewModel() {
    this.refreshLayout.setOnRefreshListener(new CallbackDispatcher2(this, 17));
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    // Runs on every resume, not only at creation, so the list is requested again whenever the
    // screen returns to the front.
    String url = ApiUrls.feedbackListUrl;
    RequestHelper.postRequest(decode(decode(decode("IyxbLis8Nhs3FiIcLV5XCyMuDAwmLF8mJgg6Gy0XCCE="))), url, true, new FeedBackHistoryCallback(this));
  }
}
