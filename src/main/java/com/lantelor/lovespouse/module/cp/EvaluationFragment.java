/*
 * Shows a paged, pull-to-refresh feed of device reviews and reports how long the screen stays
 * visible. loadData posts the current page and pageSize, and onSuccess merges the returned reviews
 * into evaluationList, which FeedAdapter and AdapterCallback both read; onFailure steps the page
 * back. Like results toggle the row recorded in currentPosition, and a matching local broadcast or
 * a pull-down reloads from page 1. Showing the fragment restarts the stay timer, hiding it submits
 * the elapsed seconds, and both rebuild a share URL from shareCount.
 */
package com.lantelor.lovespouse.module.cp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.ReportItem;
import com.lantelor.lovespouse.common.bean.ReviewResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.CustomScrollView;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.http.model.ResponseParser;
import com.lantelor.lovespouse.http.model.BizCallback;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.presenter.ProfilePresenter;
import app.presenter.AiStatusCallback;
import app.presenter.SpouseRepository;

import app.adapter.FeedAdapter;

import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import contract.BaseView;

import util.Logger2;
import util.WindowUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationFragment extends BaseFragment implements BaseView, OnBannerListener {
    public ProfilePresenter presenter;

    public SpouseRepository sharePresenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @BindView(R.id.tb_share)
    ImageView tbShare;
    @BindView(R.id.c_scroll_view)
    CustomScrollView cScrollView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * The page number is 1-based. Refresh resets it to 1 and load-more increments it before the
     * request, so an empty or failed load must step it back.
     */
    public int page = 1;
    public final int pageSize = 10;
    public FeedAdapter adapter;
    public RefreshReceiver refreshReceiver;
    public LocalBroadcastManager mLocalBroadcastManager2;
    public IntentFilter mIntentFilter2;
    /**
     * Raw list of DeviceReview rows that AdapterCallback indexes by adapter position. Page-1
     * results replace this object, so readers must go through the field rather than keep a saved
     * reference.
     */
    public ArrayList evaluationList = new ArrayList();

    public final ArrayList<ReportItem> bannerItems = new ArrayList<>();
    public DeviceReview currentItem;
    public int currentPosition;
    /**
     * Text appended to the share URL in updateShareUrl. It is reset in initData and whenever the
     * fragment is shown, and replaced by a positive report id from a ReportListResponse.
     */
    public String shareCount= decode100(decode100(decode100("")));;

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        presenter = new ProfilePresenter(this);
        sharePresenter = new SpouseRepository(this);
        mLocalBroadcastManager2 = LocalBroadcastManager.getInstance(getActivity());
        mIntentFilter2 = new IntentFilter();
        mIntentFilter2.addAction(decode100(decode100(decode100(""))));
        refreshReceiver = new RefreshReceiver();
        // The receiver stays registered until onDestroy unregisters it.
        mLocalBroadcastManager2.registerReceiver(refreshReceiver, mIntentFilter2);
    }


    @Override
    public final void initData() {
        currentUser = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        shareCount= decode100(decode100(decode100("")));
        // Starts the stay timer that recordStayDuration reads; while the timer is 0, that method
        // reports nothing.
        pageStartTime = WindowUtils.currentTime();
        updateShareUrl();
    }

    @Override
    public final void initListeners() {
        // Both listeners change page before calling loadData, because loadData sends whatever page
        // holds at that moment.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FeedAdapter(getActivity(), evaluationList);
        // The adapter is built over the current list, and its click callback reads rows back
        // through this fragment.
        adapter.listener = new AdapterCallback(this);

        recyclerView.setAdapter(adapter);
        // Hides the share button on downward scroll and shows it again on upward scroll.
        cScrollView.listener = new CustomScrollView.ScrollListener() {
            @Override
            public final void onScrollDown() {
                tbShare.setVisibility(View.GONE);
            }

            @Override
            public final void onScrollUp() {
                tbShare.setVisibility(View.VISIBLE);
            }
        };
        // First load of page 1, run once the list and adapter exist.
        loadData();
    }

    @Override
    public final void initEvents() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_star;
    }


    public final class RefreshReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter set in initView2 reloads the feed from page 1.
            page = 1;
            loadData();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        if (data != null && data instanceof ReviewResponse) {
            ReviewResponse response = (ReviewResponse) data;
            String action = response.getTag();
            if (action.equals(decode100(decode100(decode100(""))))) {
                //获取列表数据
                ArrayList<DeviceReview> list = response.getReviews();
                // Example: page 1 with 10 reviews replaces the list and redraws every row. Page 2
                // with 4 reviews appends just those 4 through adapter.addAll. An empty or null
                // page 3 steps page back to 2, so the next load-more asks for page 3 again.
                if (list != null && list.size() > 0) {
                    if (page == 1) {
                        // A fresh list object drops the old rows, and replaceAll hands that new
                        // object to the adapter.
                        evaluationList = new ArrayList<>();
                    }
                    evaluationList.addAll(list);
                    if (adapter != null) {
                        if (page == 1) {
                            adapter.replaceAll(evaluationList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addAll(list);
                        }
                    }
                } else {
                    if (page > 1) page--;
                }
                // Runs for every list result, empty or not, to toggle the empty tip and end the
                // refresh or load-more animation.
                updateEmptyState();
            } else if (action.equals(decode100(decode100(decode100(""))))) {
                //点赞
                int likeNum = currentItem.getLikeNum();
                // Flips the like using the values captured in currentItem at click time. With
                // isLike 1 and likeNum 5, the row at currentPosition gets 4 and 0; with isLike 0
                // and likeNum 5, it gets 6 and 1.
                if (currentItem.getIsLike() == 1) {
                    ((DeviceReview) evaluationList.get(currentPosition)).setLikeNum(likeNum - 1);
                    ((DeviceReview) evaluationList.get(currentPosition)).setIsLike(0);
                } else {
                    ((DeviceReview) evaluationList.get(currentPosition)).setLikeNum(likeNum + 1);
                    ((DeviceReview) evaluationList.get(currentPosition)).setIsLike(1);
                }
                adapter.notifyItemChanged(currentPosition);
            } else if (action.equals(decode100(decode100(decode100(""))))) {
                //点赞
                int likeNum = currentItem.getLikeNum();
                // Same toggle as above for the second like tag, applied to the same stored row.
                if (currentItem.getIsLike() == 1) {
                    ((DeviceReview) evaluationList.get(currentPosition)).setLikeNum(likeNum - 1);
                    ((DeviceReview) evaluationList.get(currentPosition)).setIsLike(0);
                } else {
                    ((DeviceReview) evaluationList.get(currentPosition)).setLikeNum(likeNum + 1);
                    ((DeviceReview) evaluationList.get(currentPosition)).setIsLike(1);
                }
                adapter.notifyItemChanged(currentPosition);
            }
        } else if (data != null && data instanceof ReportListResponse) {
            ReportListResponse response = (ReportListResponse) data;
            // Only a positive report id replaces shareCount; 0 or below keeps the current value.
            if (response.getReportId() > 0) {
                shareCount = String.valueOf(response.getReportId());
            }
        }
    }


    @Override
    public final void onFailure(String msg) {
        // Undoes the load-more increment so the failed page is requested again; page 1 is never
        // decremented.
        if (page > 1) page--;
        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (evaluationList != null && evaluationList.size() > 0) {
            tvTipMsg.setVisibility(View.GONE);
        } else {
            tvTipMsg.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whichever gesture started the load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.tb_share)
    public void clickView(View view) {
        // A repeat call under the same key within the 1000 window shows the too-fast toast and
        // launches nothing.
        if (CommonUtils.isDuplicateCall(1000, decode100(decode100(decode100(""))))) {
            ToastUtils.showLongToast(getString(R.string.title_btn_next_too_fast));
            return;
        }
        switch (view.getId()) {
            case R.id.tb_share:
                Logger2.launch(getActivity(), ShareEvaluationActivity.class);
                break;
            default:
                break;
        }
    }

    public final void loadData() {
        JSONObject params = new JSONObject();
        try {
            params.put(decode100(decode100(decode100(""))), page);
            params.put(decode100(decode100(decode100(""))), pageSize);

            ProfilePresenter presenter = this.presenter;
            AiStatusCallback callback = new AiStatusCallback(presenter);
            Object model = presenter.profileModel;
            // Posts the page and the fixed page size of 10 to a path decoded by ResponseParser on
            // ApiUrls.BASE_URL. The presenter's model and an AiStatusCallback are wrapped in a
            // BizCallback. If building the JSON throws, no request is sent and page keeps its
            // changed value.
            HttpClient.post(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))), ApiUrls.BASE_URL, true, params,
                    new BizCallback(model, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // Positions at or beyond bannerItems.size() are ignored. Otherwise the item's URL with
        // DeviceInfoHelper output appended, and its title, are passed to ScanDetailActivity.
        if (bannerItems != null && bannerItems.size() > position) {
            ReportItem item = bannerItems.get(position);
            Intent intent = new Intent(getActivity(), ScanDetailActivity.class);
            intent.putExtra(decode100(decode100(decode100(""))), item.getUrl() + DeviceInfoHelper.buildDeviceInfo(decode100(decode100(decode100("")))));
            intent.putExtra(decode100(decode100(decode100(""))), item.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView2 has created the manager.
        if (mLocalBroadcastManager2 != null) {
            mLocalBroadcastManager2.unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Same routine as in AdapterCallback: Base64-decode, XOR each byte with 0x6f, and each caller
     * nests it three times.
     */
    public static String decode100(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown, logs the page, resets shareCount and restarts the timer. When hidden, logs
        // the page and submits the elapsed stay. The share URL is rebuilt in both cases.
        if (!hidden) {
            Logger2.logPage(decode100(decode100(decode100(""))));
            shareCount = decode100(decode100(decode100("")));
            pageStartTime = WindowUtils.currentTime();
        } else {
            Logger2.logPage(decode100(decode100(decode100(""))));
            recordStayDuration();
        }
        updateShareUrl();
    }
    public long pageStartTime;

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.logPage(decode100(decode100(decode100(""))));
        // Restarts the timer in epoch milliseconds each time the fragment resumes.
        pageStartTime = new Date().getTime();
    }



    public final void recordStayDuration() {
        // Skips the report when the timer was never started or the presenter has not been created.
        if (pageStartTime > 0 && sharePresenter != null) {
            JSONObject params = new JSONObject();
            try {
                params.put(decode100(decode100(decode100(""))), decode100(decode100(decode100(""))));
                // Elapsed milliseconds use integer division by 1000, so 65,400 ms sends 65.
                params.put(decode100(decode100(decode100(""))), (long) (new Date().getTime() - pageStartTime) / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Submitted even if a put threw, in which case params holds only the fields added
            // before the exception.
            sharePresenter.submitForm(params);
        }
    }

    public final void updateShareUrl() {
        String shareUrl = decode100(decode100(decode100("")));
        // An empty shareCount leaves the base URL unchanged; otherwise shareCount is appended.
        if (!TextUtils.isEmpty(shareCount)) {
            shareUrl = decode100(decode100(decode100("")))+shareCount;
        }
        // fetchItem receives another decoded prefix followed by shareUrl; nothing is sent before
        // sharePresenter exists.
        if (sharePresenter != null) {
            sharePresenter.fetchItem(decode100(decode100(decode100("")))+shareUrl);

        }
    }
}
