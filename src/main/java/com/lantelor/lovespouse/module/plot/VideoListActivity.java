/*
 * Activity that lists videos in a RecyclerView with pull-to-refresh and opens VideoDetailActivity
 * for the selected item. initEvents creates the three presenters, wires up the adapter and sends
 * the first list request. onResume and some list responses call refreshPresenter.fetchList().
 * Responses arrive in onDataLoaded: a DeviceListResponse fills the list, and a UserResponse is
 * cached as the current user. Errors only stop the refresh spinner, and onPause releases any
 * player held in videoView.
 */
package com.lantelor.lovespouse.module.plot;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.DeviceListResponse;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.BottomSpaceDecoration;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import util.Logger2;

import app.adapter.ChatAdapter;
import app.base2.BaseActivity;
import app.cache.proxy.PlayerHelper;
import app.listener.ListActionListener;
import app.listener.VideoDownloadListener;
import app.msg.callback.DispatchListener;
import app.presenter.AccountPresenter;
import app.presenter.OrderRemote;
import app.presenter.SpouseRepository;

import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频列表页
 */
public class VideoListActivity extends BaseActivity implements BaseView {


    /**
     * Sends the list request; the unbindAccount call on it is what requestVideoList uses.
     */
    public AccountPresenter listPresenter;
    public SpouseRepository historyPresenter;
    /**
     * Its fetchList() runs on every onResume and after a list response that matches the second tag
     * check.
     */
    public OrderRemote refreshPresenter;

    /**
     * Fields bound by ButterKnife are package-private so that VideoListActivity_ViewBinding, in
     * the same package, can assign them.
     */
    @BindView(R.id.qj_list)
    RecyclerView qjList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static final int DEFAULT_VALUE;
    public VideoView videoView;
    public PlayerHelper playerHelper;
    /**
     * The adapter is built on this list, and onDataLoaded reassigns it before calling replaceAll.
     */
    public ArrayList videos = new ArrayList();
    public ChatAdapter adapter;
    /**
     * The item sent to the detail page; openVideoDetail reads whatever it holds when called.
     */
    public Device selectedVideo;
    public Dialog loadingDialog;

    static {
        DEFAULT_VALUE = 0;
    }


    @Override
    public final int getLayoutId() {
        return 2131492957;
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initData() {
        // Binding must happen before initEvents and initViewModel, which use qjList and
        // refreshLayout.
        ButterKnife.bind(this);
        reportStatus(2);
        setTitleText(getString(2131821987));
    }

    @Override
    public final void initEvents() {
        // The presenters are created here, so onResume and onDataLoaded depend on initEvents
        // having run first, or refreshPresenter is still null.
        listPresenter = new AccountPresenter(this);
        refreshPresenter = new OrderRemote(this);
        historyPresenter = new SpouseRepository(this);
        qjList.setLayoutManager(new LinearLayoutManager(this));
        // The bottom spacing between items comes from a dimension resource, converted to int
        // pixels by truncation.
        qjList.addItemDecoration(new BottomSpaceDecoration(
                (int) getResources().getDimension(2131165356)));
        adapter = new ChatAdapter(this, videos);
        // The list action listener is set before setAdapter, so clicks are handled from the first
        // bind.
        adapter.listener = new ListActionListener(this, 0);
        qjList.setAdapter(adapter);
        // The first load starts here; later loads come from pull-to-refresh and from the retry
        // branch in onDataLoaded.
        requestVideoList();
    }

    @Override
    public final void initViewModel() {
        refreshLayout.setOnRefreshListener(new DispatchListener(this, 2));
    }

    @Override
    public final void onDataLoaded(Object data) {
        // The spinner is stopped first, whatever the data type, so it never stays on after a
        // response.
        refreshLayout.finishRefresh();
        if (data != null && data instanceof DeviceListResponse) {
            DeviceListResponse videoListResponse = (DeviceListResponse) data;
            if (videoListResponse.getTag() != null && videoListResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // A null or empty device list becomes a fresh empty ArrayList, so replaceAll never
                // receives null; for example, 0 devices gives an empty list.
                videos = (videoListResponse.getDevices() == null || videoListResponse.getDevices().size() == 0) ? new ArrayList() : videoListResponse.getDevices();
                adapter.replaceAll(videos);
                // The adapter is set on the view again after replaceAll.
                qjList.setAdapter(adapter);
            } else if (videoListResponse.getTag() != null && videoListResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // This branch shows the response message as a long toast, then asks for the list
                // again and calls fetchList.
                ToastUtils.showLongToast(videoListResponse.getResponse().getMessage());
                requestVideoList();
                refreshPresenter.fetchList();
            }
        } else if (data != null && data instanceof UserResponse) {
            UserResponse userResponse = (UserResponse) data;
            // The user is cached with JsonCacheHelper and kept in currentUser only when getData()
            // is non-null; otherwise both keep their old values.
            if (userResponse.getData() != null) {
                JsonCacheHelper cacheHelper = JsonCacheHelper.getInstance(this);
                cacheHelper.saveObject(userResponse.getData());
                currentUser = userResponse.getData();
            }
        }
    }

    @Override
    public final void onError8(String err) {
        refreshLayout.finishRefresh();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is released and set to null so a later pause does not release it twice.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs each time the activity comes back to the front, including right after it is first
        // created.
        refreshPresenter.fetchList();
    }


    // 请求视频列表
    public final void requestVideoList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body holds one key with the value 2. JSONException is checked but cannot
            // be recovered from here, so it is rethrown unchecked.
            jsonObject.put(decodeString(decodeString(decodeString(""))), 2);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        listPresenter.unbindAccount(jsonObject);
    }

    /**
     * Created when the activity object is constructed, before any lifecycle callback runs.
     */
    public final VideoDownloadListener navigator = new VideoDownloadListener(this);

    /**
     * 打开详情页
     */
    public final void openVideoDetail() {
        Bundle bundle = new Bundle();
        // selectedVideo goes in as a Serializable under a decoded key; if nothing was selected,
        // null is stored.
        bundle.putSerializable((decodeString(decodeString(decodeString("")))), selectedVideo);
        Logger2.startActivity(this, VideoDetailActivity.class, bundle);
    }

    /**
     * Base64 字符串解码工具方法（异或密钥 0x6f）
     */
    public static String decodeString(String encoded) {
        // Same scheme as VideoDetailStateListener.decodeXorBase64: Base64 decode, then XOR of each
        // byte with 0x6f; for example, byte 0x41 becomes 0x2E.
        byte[] data = Base64.getDecoder().decode(encoded);
        byte xorKey = (byte) 0x6f;

        for (int i = 0; i < data.length; i++) {
            data[i] ^= xorKey;
        }

        return new String(data);
    }
}
