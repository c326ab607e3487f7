/*
 * Fragment that shows a paged grid of TalentProfile entries with pull-to-refresh and load-more,
 * and starts audio or video calls to the selected talent. Presenters are created in initView2 with
 * this fragment as their BaseView, and their results come back through onResult, which branches on
 * the runtime type of the response. Matching responses rebuild or extend the shared list, update
 * the adapter and empty view, and hand cover-video URLs to MainActivity's play queue. Room-enter
 * responses open CallAnswerActivity. The fragment's visibility and resume state drive a timer, a
 * keyword reset and a fresh list request.
 */
package com.lantelor.lovespouse.module.hd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ChatListResultCallback;
import com.lantelor.lovespouse.http.model.RealTimeRecordResultCallback;
import com.lantelor.lovespouse.http.model.OrderApi;
import com.lantelor.lovespouse.module.home.MainActivity;

import app.adapter.MatchAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import presenter.ChatListCallback;
import app.presenter.CompanionRecordApi;
import app.presenter.ProfilePresenter2;
import presenter.RealTimeRecordCallback;
import app.presenter.SpouseRepository;

import util.Logger2;
import util.WindowUtils;
import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NewcomersFragment extends BaseFragment implements BaseView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty, is filled with six placeholders in initListeners, and is replaced by a new
     * list whenever a page-1 result arrives.
     */
    public ArrayList<TalentProfile> list = new ArrayList<>();
    public ProfilePresenter2 updateAvatarPresenter;
    public MatchAdapter matchAdapter;
    public TalentProfile talentInfo;
    /**
     * One-based page number sent with each request; load-more increments it, and an empty later
     * page decrements it back.
     */
    public int page = 1;
    public final int PAGE_SIZE = 20;
    /**
     * Overwritten with the report id from a ReportListResponse, and appended by fetchUrl when it
     * is non-empty.
     */
    public String keyword = decode(decode(decode("")));
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    public CompanionRecordApi matchPresenter1;
    public SpouseRepository homePresenter;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    public Dialog mServicesDialog;
    /**
     * Chooses the list endpoint in requestList: 2 uses REAL_TIME_RECORD, and any other value,
     * including the default 0, uses CHAT_LIST.
     */
    public int mType;
    /**
     * Epoch milliseconds marking when the fragment became visible; on hide the elapsed time is
     * sent as whole seconds, e.g. 95,400 ms gives 95.
     */
    public long mPauseTime;

    /**
     * Same transform as ItemClickListener.decode102: Base64-decode, then XOR each byte with 0x6F.
     */
    public static String decode(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F;
        }
        return new String(decoded);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_newcomers;
    }

    /**
     * Views are bound before the presenters are created; homePresenter is later used by
     * initListeners and fetchUrl, so this must run before them.
     */
    @Override
    public final void initView2(View root) {
        ButterKnife.bind(this, root);
        matchPresenter1 = new CompanionRecordApi(this);
        homePresenter = new SpouseRepository(this);
        updateAvatarPresenter = new ProfilePresenter2(this);
    }

    @Override
    public final void initEvents() {

    }


    /**
     * Restarts the visibility timer and requests the item URL, using the keyword just reset.
     */
    @Override
    public final void initData() {
        keyword = decode(decode(decode("")));
        mPauseTime = WindowUtils.currentTime();
        fetchUrl();
    }


    @Override
    public final void initListeners() {
        // Resetting page to 1 makes onResult replace the list instead of appending, and clearing
        // the no-more-data flag lets load-more fire again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.setNoMoreData(false);
                requestList();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if that page comes back empty, onResult undoes
                // the increment.
                page++;
                requestList();

            }
        });


        // Six blank profiles fill the grid until the first page-1 result with items replaces the
        // list.
        list = new ArrayList<>();
        list.add(new TalentProfile());
        list.add(new TalentProfile());
        list.add(new TalentProfile());
        list.add(new TalentProfile());
        list.add(new TalentProfile());
        list.add(new TalentProfile());

        matchAdapter = new MatchAdapter(getActivity(), list);
        matchAdapter.listener = new ItemClickListener(this);
        myGridView.setAdapter(matchAdapter);
        // Sends one homePresenter action once the adapter is attached.
        homePresenter.postAction(decode(decode(decode(""))));
    }


    @Override
    public final void onResult(Object data) {
        // Each response type takes its own path, and types not listed here are ignored.
        if (data instanceof RoomEnterResponse) {
            RoomEnterResponse roomEnterResponse = (RoomEnterResponse) data;
            // The first tag opens the call screen; any CallAnswerActivity already showing is
            // finished first, so a single instance remains.
            if (roomEnterResponse != null && roomEnterResponse.getTag().equals(decode(decode(decode(""))))) {
                if (CallAnswerActivity.instance != null) {
                    CallAnswerActivity.instance.finish();
                }
                Bundle bundle = new Bundle();
                // talentInfo must already be set here, because its talent id goes into the bundle
                // as a string.
                bundle.putString(decode(decode(decode(""))), talentInfo.getTalentId() + "");
                if (currentUser != null && currentUser.isCanVideo()) {
                    bundle.putBoolean(decode(decode(decode(""))), true);
                } else {
                    bundle.putBoolean(decode(decode(decode(""))), false);
                }
                bundle.putString(decode(decode(decode(""))), roomEnterResponse.getRoomId());
                // The room id goes both into the bundle and into MyApplication.defaultKey.
                MyApplication.defaultKey = roomEnterResponse.getRoomId();
                bundle.putBoolean(decode(decode(decode(""))), true);
                Logger2.startActivity(getActivity(), CallAnswerActivity.class, bundle);
            } else if (roomEnterResponse != null && roomEnterResponse.getTag().equals(decode(decode(decode(""))))) {
                // A response with the second tag only broadcasts
                // DeviceInfoHelper.BROADCAST_ACTION.
                Intent intent = new Intent(DeviceInfoHelper.BROADCAST_ACTION);
                getActivity().sendBroadcast(intent);
            }
        } else if (data instanceof MatchingResponse) {
            MatchingResponse matchingResponse = (MatchingResponse) data;
            String tag = matchingResponse.getTag();
            // Either of two tags is treated as a list page.
            if (tag.equals(decode(decode(decode("")))) || tag.equals(decode(decode(decode(""))))) {
                if (page == 1) {
                    list = new ArrayList<>();
                }

                // A null or empty item list counts as no data.
                if (matchingResponse.getList() != null && matchingResponse.getList().size() > 0) {
                    list.addAll(matchingResponse.getList());
                    matchAdapter.replaceAll(list);
                    if (matchAdapter != null) {
                        if (page == 1) {
                            matchAdapter.notifyDataSetChanged();
                        } else {
                            // Only the appended range is refreshed: with 20 rows already shown and
                            // 20 new ones, the list holds 40 and the range starts at 20 with a
                            // count of 20.
                            matchAdapter.notifyItemRangeChanged(list.size() - matchingResponse.getList().size(), matchingResponse.getList().size());
                        }

                        if (list != null && list.size() > 0) {
                            ArrayList<String> urlList = new ArrayList<>();
                            // Scans the whole accumulated list, not just the new page, and keeps
                            // the cover video of each profile whose online status is not 1.
                            for (TalentProfile info : list) {
                                if (info.getOnlineStatus() != 1 && !TextUtils.isEmpty(info.getCoverVideo())) {
                                    urlList.add(info.getCoverVideo());
                                }
                            }
                            // The queue is replaced and playback started only when MainActivity
                            // has a live instance and at least one URL was found.
                            if (MainActivity.instance != null && urlList.size() > 0) {
                                MainActivity.instance.playQueue = urlList;
                                MainActivity.instance.playVideo();
                            }
                        }

                    }
                } else {
                    // Stepping back lets the next load-more ask for the same page again; page 1
                    // stays at 1.
                    if (page > 1) {
                        page--;
                    }
                }
                // An empty list is pushed to the adapter so placeholders or stale rows disappear
                // behind the empty view.
                if (list.size() == 0) {
                    matchAdapter.replaceAll(list);
                    matchAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // Both indicators are finished because either gesture could have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else if (data != null && data instanceof ReportListResponse) {
            ReportListResponse response = (ReportListResponse) data;
            // Only a positive id is kept, e.g. 42 becomes "42"; zero or negative ids leave keyword
            // unchanged.
            if (response.getReportId() > 0)
                keyword = response.getReportId() + "";
        }
    }


    @Override
    public final void onRequestFailed(String failed) {
        // Stops both loading indicators; the list, adapter and page are left as they are.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        // Runs startCall again, which checks the permissions again before anything else.
        startCall();
    }



    /**
     * Posts page and PAGE_SIZE as a JSON body; the result callback wraps matchPresenter1 and its
     * requestModel. If building the JSON fails, the error is only logged and no request is sent.
     */
    public final void requestList() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(decode(decode(decode(""))), page);
            jsonObject.put(decode(decode(decode(""))), PAGE_SIZE);

            if (mType == 2) {
                CompanionRecordApi presenter = matchPresenter1;
                RealTimeRecordCallback callback = new RealTimeRecordCallback(presenter);
                OrderApi model = presenter.requestModel;
                RequestHelper.request(OrderApi.decodeString(OrderApi.decodeString(OrderApi.decodeString(""))), ApiUrls.REAL_TIME_RECORD, true, jsonObject,
                        new RealTimeRecordResultCallback(model, callback));

            } else {
                CompanionRecordApi presenter = matchPresenter1;
                ChatListCallback callback = new ChatListCallback(presenter);
                OrderApi model = presenter.requestModel;
                RequestHelper.request(OrderApi.decodeString(OrderApi.decodeString(OrderApi.decodeString(""))), ApiUrls.CHAT_LIST, true, jsonObject,
                        new ChatListResultCallback(model, callback));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs talentInfo to be set, since its online status is read before any null check. The
     * permission list grows from one entry to two when the user can video. An online status of 2
     * stops the call with a busy toast.
     */
    public final void startCall() {
        String[] perArray = new String[]{decode(decode(decode("")))};

        // The user is reloaded from the JSON cache so coin balances and free-call flags are
        // current.
        currentUser = JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        if (currentUser != null && currentUser.isCanVideo()) {
            perArray = new String[]{decode(decode(decode(""))), decode(decode(decode("")))};

        }
        if (!requestPermissions(getString(R.string.give_permission), perArray, 10012)) {
            return;
        }
        if (talentInfo.getOnlineStatus() == 2) {
            ToastUtils.showLongToast(getString(R.string.talent_busy));
            return;
        }

        boolean isCanCall = false;
        // Audio compares the user's coins with the talent's goldCoin, and video with videoPrice.
        // Either path passes when a free call is allowed; e.g. 30 coins against a 50-coin video
        // price without free video leads to the VIP dialog.
        if ((talentInfo != null && !currentUser.isCanVideo()) && (currentUser.getGoldCoin() >= talentInfo.getGoldCoin() || currentUser.isFreeAudio())) {//语音金币充足或者 可以免费语音
            isCanCall = true;
        } else if ((talentInfo != null && currentUser.isCanVideo()) && (currentUser.getGoldCoin() >= talentInfo.getVideoPrice() || currentUser.isFreeVideo())) {//视频金币充足或者 可以免费视频
            isCanCall = true;
        }

        if (isCanCall) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decode(decode(decode(""))), talentInfo.getTalentId());
                if (currentUser != null && currentUser.isCanVideo()) {

                    jsonObject.put(decode(decode(decode(""))), decode(decode(decode(""))));
                    // At most one action is posted per branch: the first preference flag that is
                    // true decides which one.
                    if (PrefsHelper.getBoolean(decode(decode(decode(""))), false)) {
                        homePresenter.postAction(decode(decode(decode(""))));
                    } else if (PrefsHelper.getBoolean(decode(decode(decode(""))), false)) {
                        homePresenter.postAction(decode(decode(decode(""))));
                    }
                } else {


                    jsonObject.put(decode(decode(decode(""))), decode(decode(decode(""))));

                    if (PrefsHelper.getBoolean(decode(decode(decode(""))), false)) {
                        homePresenter.postAction(decode(decode(decode(""))));
                    } else if (PrefsHelper.getBoolean(decode(decode(decode(""))), false)) {
                        homePresenter.postAction(decode(decode(decode(""))));
                    }
                }
                jsonObject.put(decode(decode(decode(""))), 5);
            } catch (JSONException e) {
                // Unlike the other JSON builders here, a failure is rethrown instead of logged.
                throw new RuntimeException(e);
            }
            // The request body holds the talent id, a call-type value and the constant 5.
            updateAvatarPresenter.updateAvatar(jsonObject);
        } else {
            // The dialog's button goes to ClickDispatcher with code 12; the dialog is kept in
            // mServicesDialog.
            mServicesDialog = DialogHelper.createSimpleMessageDialog(getActivity(), getString(R.string.onlyVipCanChat),
                    getString(R.string.becomeVip), new ClickDispatcher(this, 12));
        }
    }


    public final void fetchUrl() {
        String replace = decode(decode(decode("")));
        // The keyword and its prefix are appended only when keyword is non-empty; otherwise the
        // base value is used unchanged.
        if (!TextUtils.isEmpty(keyword)) {
            replace = decode(decode(decode(""))) + keyword;
        }
        homePresenter.fetchItem(decode(decode(decode(""))) + replace);
    }


    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger2.log(decode(decode(decode(""))) + hidden);
        // When shown, the keyword is reset, the timer restarted and the list reloaded through
        // refreshUserState. When hidden, the visible duration is reported, but only if a timer was
        // started and the presenter exists.
        if (!hidden) {
            keyword = decode(decode(decode("")));
            mPauseTime = WindowUtils.currentTime();
            refreshUserState();
        } else {
            if (mPauseTime > 0 && homePresenter != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(decode(decode(decode(""))), decode(decode(decode(""))));
                    jsonObject.put(decode(decode(decode(""))), (new Date().getTime() - mPauseTime) / 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                homePresenter.submitForm(jsonObject);
            }
        }
        // Runs on both show and hide, so a keyword taken from a report response is used on the
        // hide path.
        fetchUrl();
    }


    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log(decode(decode(decode(""))));
        // Restarts the visibility timer on every resume.
        mPauseTime = new Date().getTime();
        currentUser = JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        refreshUserState();

    }


    /**
     * The cached user must be non-null here. Each call posts one action chosen by video
     * capability, updates MainActivity's red dot when any free call is available, then requests
     * the list for the current page value.
     */
    public final void refreshUserState() {
        currentUser = JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);
        if (currentUser.isCanVideo()) {
            homePresenter.postAction(decode(decode(decode(""))));
        } else {
            homePresenter.postAction(decode(decode(decode(""))));
        }
        if (currentUser.isFreeAudio() || currentUser.isFreeVideo()) {
            if (MainActivity.instance != null) {
                MainActivity.instance.updateRedDot();
            }
        }
        requestList();
    }


}
