/*
 * Paged list of users, requested from fansListUrl when the Intent's sourceType is nonzero and from
 * followedListUrl when it is zero. requestList sends pageNum and pageSize through
 * FollowPresenter's model. Results return through the BaseView methods onResult and showError,
 * which stop the refresh and load-more animations. onResult merges pages into items, steps pageNum
 * back when a later page comes back empty, and toggles the empty view. initViewModel installs the
 * refresh and load-more listeners and issues the first request.
 */
package com.lantelor.lovespouse.module.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.google.android.exoplayer2.offline.MultiListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.common.bean.UserListResponse;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.FansListCallback;
import com.lantelor.lovespouse.http.model.FollowModel;
import com.lantelor.lovespouse.http.model.FollowedListCallback;

import app.adapter.StatusTagAdapter;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.mine.callbacks.FollowedItemClickListener;
import presenter.FansListListener;
import presenter.FollowPresenter;
import presenter.FollowedListListener;

import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowedActivity extends BaseActivity implements BaseView {
  public StatusTagAdapter adapter;
  
  @BindView(2131297032)
  ImageView ivTip;
  
  @BindView(2131296638)
  LinearLayout emptyView;
  
  /**
   * Reassigned to a new list when page 1 arrives or the first page is empty; after every
   * successful response, the adapter receives the current list through replaceAll.
   */
  public ArrayList items = new ArrayList<>();
  
  /**
   * Starts at 1. onResult decrements it when a page after the first comes back empty, so it again
   * points at the last page that returned users.
   */
  public int pageNum = 1;
  
  /**
   * Sent with every request as the page size.
   */
  public final int pageSize = 20;
  
  public FollowPresenter presenter;
  
  public int sourceType;
  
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
    ButterKnife.bind(this);
    this.tvTipMsg.setText(getResources().getString(2131821851));
    // A missing extra gives 0, which selects the followed list and its title.
    this.sourceType = getIntent().getIntExtra(decode(decode(decode(""))), 0);
    if (this.sourceType != 0) {
      setTitleText(getResources().getString(2131821724));
    } else {
      setTitleText(getResources().getString(2131821723));
    } 
    this.presenter = new FollowPresenter(this);
  }
  
  @Override
  public final void initEvents() {
    this.transactionList.setLayoutManager(new LinearLayoutManager(this));
    this.adapter = new StatusTagAdapter(this, this.items);
    this.adapter.listener = new FollowedItemClickListener(this);
    this.transactionList.setAdapter(this.adapter);
  }
  
  @Override
  public final void initOthers() {}
  
  @Override
  public final void initViewModel() {
    this.refreshLayout.setEnableLoadMore(true);
    this.refreshLayout.setOnRefreshListener(new MultiListener(this, 23));
    this.refreshLayout.setOnLoadMoreListener(new CallbackDispatcher2(this, 18));
    // The first request goes out here with pageNum 1, after both listeners have been set.
    requestList();
  }
  
  @Override
  public final void onResume() {
    super.onResume();
  }
  
  @Override
  public final void onResult(Object result) {
    // Results that are not a UserListResponse, including null, are ignored.
    if (result == null || !(result instanceof UserListResponse))
      return; 
    UserListResponse response = (UserListResponse)result;
    if (response.getCode() == null)
      return; 
    // Two decoded codes count as success. A third code, handled below, resets to page 1 and
    // requests again. Any other code changes nothing.
    if (response.getCode().equals(decode(decode(decode("")))) || 
      response.getCode().equals(decode(decode(decode(""))))) {
      this.refreshLayout.finishRefresh();
      this.refreshLayout.finishLoadMore();
      if (response.getUsers() != null && response.getUsers().size() > 0) {
        // Page 1 starts a new list, so a refresh replaces the shown users instead of appending to
        // them.
        if (this.pageNum == 1)
          this.items = new ArrayList<>(); 
        this.items.addAll(response.getUsers());
      } else {
        // On an empty page, pageNum 3 becomes 2 and earlier items stay; at pageNum 1 the list
        // becomes empty and the empty view is shown below.
        int page = this.pageNum;
        if (page > 1) {
          this.pageNum = page - 1;
        } else {
          this.items = new ArrayList<>();
        } 
      } 
      StatusTagAdapter statusTagAdapter = this.adapter;
      // The null check skips updating the adapter when none has been created yet; items is still
      // updated.
      if (statusTagAdapter != null) {
        statusTagAdapter.replaceAll(this.items);
        this.adapter.notifyDataSetChanged();
        this.refreshLayout.finishRefresh();
      } 
      if (this.items.size() > 0) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the empty view appears only when items has no
        // entries.
        this.emptyView.setVisibility(8);
      } else {
        this.emptyView.setVisibility(0);
      } 
    } else if (response.getCode().equals(decode(decode(decode(""))))) {
      // Restarting from page 1 drops the current paging position; the new response comes back
      // through onResult.
      this.pageNum = 1;
      requestList();
    } 
  }
  
  @Override
  public final void showError(String message) {
    // Both animations are stopped so the user can pull or load again; then the message is shown.
    this.refreshLayout.finishRefresh();
    this.refreshLayout.finishLoadMore();
    ToastUtils.showLongToast(message);
  }
  
  public final void requestList() {
    // A JSONException while building the body is only logged, and no request is sent.
    JSONObject json = new JSONObject();
    try {
      json.put(decode(decode(decode(""))), this.pageNum);
      json.put(decode(decode(decode(""))), this.pageSize);
      if (this.sourceType != 0) {
        // Both branches follow the same pattern: a listener wrapping the presenter, and a callback
        // pairing the presenter's model with that listener. They differ only in URL and in the
        // listener and callback classes.
        FollowPresenter followPresenter = this.presenter;
        FansListListener listener = new FansListListener(followPresenter);
        FollowModel model = followPresenter.model;
        RequestHelper.postJson(FollowModel.decode(FollowModel.decode(FollowModel.decode(""))), ApiUrls.fansListUrl, true, json,
            new FansListCallback(model, listener));
      } else {
        FollowPresenter followPresenter = this.presenter;
        FollowedListListener listener = new FollowedListListener(followPresenter);
        FollowModel model = followPresenter.model;
        RequestHelper.postJson(FollowModel.decode(FollowModel.decode(FollowModel.decode(""))), ApiUrls.followedListUrl, true, json,
            new FollowedListCallback(model, listener));
      } 
    } catch (JSONException e) {
      e.printStackTrace();
    } 
  }
}
