/*
 * Builds and drives the home screen: a grid of the user's devices, a banner carousel, a tag row
 * and entry tiles whose visibility comes from the cached AppConfig and UserProfile3. Data arrives
 * three ways: presenter replies in onDataLoaded, HTTP callbacks in loadProfile, loadAds and
 * refreshStatus, and broadcasts caught by StatusReceiver. Each path ends by redrawing through
 * updateDeviceList, refreshBanner or updateHomeVisibility. Connecting runs checkAndConnect, then
 * startScanIfReady, then openControlIfNeeded; pendingConnect carries the request across permission
 * prompts, and the static MyApplication fields bindInfo, connectedDevice and flagV are shared with
 * other screens. initData uses the views and presenters set in initView2, so initView2 must run
 * first.
 */
package com.lantelor.lovespouse.module.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.Banner2;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;
import com.lantelor.lovespouse.common.bean.ProductInfo;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.bean.SoundPackListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.OptionClickListener;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.utils.PrefsCache;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.SimpleDismissListener;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.FitWidthImageView;
import com.lantelor.lovespouse.module.companion.AiMainActivity;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;
import com.lantelor.lovespouse.module.mine.PermissionSettingsActivity;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity;
import com.lantelor.lovespouse.module.mine.WebViewActivity;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.plot.VideoListActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.ContactListAdapter;
import app.adapter.StringAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;
import app.base2.ClickDispatcher;
import app.base2.DeviceInfoHelper;
import app.bridge.MainListCallback;
import app.bridge.PickerCallback;
import dialogtools.DialogViewUtils;
import app.presenter.CompanionProfileApi;
import app.presenter.SpouseRepository;
import app.presenter.UserPresenter;
import app.ui.ClickHandler;
import app.ui.ClickHandler2;

import util.WindowUtils;
import util.Logger2;
import text.EditTextUtils;
import app.permission.PermissionRequest;
import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseFragment implements OnBannerListener, BaseView {
    /**
     * Presenter built in initView2 with this fragment as its view; initData, onDataLoaded and
     * StatusReceiver call requestStatus on it, and StatusReceiver also calls requestInfo.
     */
    public UserPresenter deviceLoader;
    /**
     * Filled from a broadcast extra in StatusReceiver. When it is non-empty, two of the result
     * tags in onDataLoaded write it to a per-user preference.
     */
    public String pendingDeviceId;
    /**
     * Set to the bind argument at the start of checkAndConnect once permissions pass.
     * startScanIfReady goes on to openControlIfNeeded only while it is true, and
     * openControlIfNeeded sets it back to false when it launches ControlActivity.
     */
    public boolean pendingConnect;
    @BindView(2131296598)
    MyGridView myGridView;
    /**
     * Raw list backing deviceAdapter. After updateDeviceList it holds the selected device first,
     * then every other device of deviceList that has a different non-null bar code.
     */
    public ArrayList devices = new ArrayList<>();
    /**
     * Source list of devices. buildDeviceList fills it from the preference cache and onDataLoaded
     * from the server; devices is always derived from it.
     */
    public ArrayList deviceList = new ArrayList<>();
    @BindView(2131296398)
    Banner banner;
    /**
     * Created on the first refreshBanner that has data; later calls only swap its data, so the
     * banner's indicator, listener and loop time are set once.
     */
    public BannerAdapter bannerAdapter;
    /**
     * Rebuilt by each refreshBanner as adsList followed by promoList. OnBannerClick indexes it by
     * the clicked position, so that order decides which item a tap resolves to.
     */
    public ArrayList<Banner2> bannerList;
    @BindView(2131297183)
    LinearLayout llSearch;
    @BindView(2131297647)
    RecyclerView rvTagList;
    @BindView(2131297593)
    RelativeLayout rlShwTip;
    @BindView(2131296873)
    ImageView ivCzZn;
    @BindView(2131298039)
    TextView tvHd;

    @BindView(2131297106)
    RelativeLayout layoutQx;
    @BindView(2131296353)
    RelativeLayout addDeviceTip;
    @BindView(2131298173)
    TextView tvSceneDesc;
    @BindView(2131297582)
    RelativeLayout rlScene;
    @BindView(2131298239)
    TextView tvTsDesc;
    @BindView(2131297509)
    RelativeLayout rlExplore;
    @BindView(2131297468)
    LinearLayout rlAiBn;
    @BindView(2131297902)
    TextView tvAiBnTitle;
    @BindView(2131296834)
    FitWidthImageView ivAiBvBg;
    @BindView(2131297618)
    LinearLayout rlVideoBn;
    @BindView(2131297048)
    FitWidthImageView ivVideoBg;
    @BindView(2131297574)
    LinearLayout rlQjBn;
    @BindView(2131296983)
    FitWidthImageView ivQjBg;
    @BindView(2131297532)
    LinearLayout rlHomeYd;
    @BindView(2131297432)
    SmartRefreshLayout refreshLayout;
    @BindView(2131297896)
    TextView tvAdBs;
    @BindView(2131297139)
    LinearLayout llAiBlAndTs;
    /**
     * Handler on the thread that created the fragment; onDestroyView removes all its pending
     * callbacks and messages.
     */
    public final Handler handler = new Handler();

    /**
     * Registered with receiverFilter in initData and unregistered in onDestroyView.
     */
    public StatusReceiver statusReceiver;
    public IntentFilter receiverFilter;

    /**
     * First map of cacheList, keyed by category name with an inner map of values; buildDeviceList
     * reads devices from it and saveHomeCache writes it back.
     */
    public Map<String, Map<String,String>> cachedMap;
    /**
     * List loaded from prefsCache in initData; saveHomeCache replaces its contents with cachedMap
     * alone before storing it.
     */
    public List<Map<String, Map<String,String>>> cacheList;

    /**
     * Holds the most recent dialog this fragment opened: the selection dialog, the two-action
     * dialog or the device menu from showConfirmDialog.
     */
    public Dialog dialog5;

    public ContactListAdapter deviceAdapter;
    /**
     * Banner entries that OnBannerClick treats specially; updateDeviceList empties it when no
     * device is bound.
     */
    public ArrayList<Banner2> promoList;
    /**
     * Banner entries from loadAds, filtered to type 0 and status 1. Reset to an empty list at the
     * start of each successful reply.
     */
    public ArrayList<Banner2> adsList;
    @BindView(2131297357)
    LottieAnimationView noDeviceAnima;
    /**
     * Raw list of labels for the tag row; updateTagList replaces it with the labels from
     * AppConfig.
     */
    public ArrayList tagList = new ArrayList<>();
    public StringAdapter tagAdapter;
    public PrefsCache prefsCache;

    /**
     * Repository whose postAction and loadPage calls are made with decoded names on clicks, banner
     * taps and tile displays.
     */
    public SpouseRepository eventTracker;
    public CompanionProfileApi sceneTipHelper;

    /**
     * Index of the map taken from cacheList in initData.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Decodes with the java.util.Base64 basic decoder, which throws IllegalArgumentException on
     * characters outside its alphabet. It then flips each byte with XOR 0x6F (for example, 0x41 ^
     * 0x6F = 0x2E) and builds a String in the platform default charset. Callers nest it three
     * times, so each inner result must itself be valid Base64 after the XOR step.
     */
    public static String decodeText(String encodedMessage) {
        byte[] originalBytes = Base64.getDecoder().decode(encodedMessage);
        for (int i = 0; i < originalBytes.length; i++) {
            originalBytes[i] = (byte) (originalBytes[i] ^ 0x6F);
        }
        return new String(originalBytes);
    }

    @Override
    public final int getLayoutId() {
        return 2131493127;
    }

    @Override
    public final void initView2(View contentView) {
        // @BindView fields stay null until this bind, so every view access below depends on it
        // running first.
        ButterKnife.bind(this, contentView);
        // The carousel stays hidden until refreshBanner finds at least one ad or promo entry.
        banner.setVisibility(View.GONE);
        deviceLoader = new UserPresenter(this);
        sceneTipHelper = new CompanionProfileApi(this);
    }

    @Override
    public final void initData() {
        prefsCache = new PrefsCache(getContext(), EditTextUtils.resolveString(""));
        // The stored list may be empty or its first element null; both cases below fall back to an
        // empty HashMap, so buildDeviceList never sees null.
        cacheList = prefsCache.getList(decodeText(decodeText(decodeText(""))));
        if(cacheList.isEmpty()){
            cachedMap = new HashMap<>();
        }else{
            cachedMap = cacheList.get(DEFAULT_INDEX);
        }
        if (cachedMap == null) {
            cachedMap = new HashMap<>();
        }
        // buildDeviceList replaces both lists. Copying deviceList into devices lets the grid show
        // cached devices before any server reply arrives.
        buildDeviceList();
        devices.addAll(deviceList);
        initView();
        eventTracker = new SpouseRepository(this);
        // The adapter keeps the list reference it gets here. Later reassignments of devices do not
        // reach it, which is why updateDeviceList and saveHomeCache call replaceAll.
        deviceAdapter = new ContactListAdapter(getContext(), devices);
        myGridView.setAdapter(deviceAdapter);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(decodeText(decodeText(decodeText(""))));
        receiverFilter.addAction(decodeText(decodeText(decodeText(""))));
        receiverFilter.addAction(decodeText(decodeText(decodeText(""))));
        receiverFilter.addAction(decodeText(decodeText(decodeText(""))));
        receiverFilter.addAction(DeviceInfoHelper.bleStateAction);
        statusReceiver = new StatusReceiver();
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app. The filter
        // carries four decoded actions plus the BLE state action.
        getActivity().registerReceiver(statusReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        // Pull-down refresh goes to MainRefreshCallback; load-more and auto load-more are both
        // turned off, so only pull-down can trigger it.
        refreshLayout.setOnRefreshListener(new MainRefreshCallback(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // While PrefsHelper.getFlag() is false, startup requests device status and the product
        // list at once. Otherwise neither runs here.
        if(!PrefsHelper.getFlag()){
            deviceLoader.requestStatus();
            loadProfile();
        }
        if (PrefsHelper.checkAndGetFlag()) {
            ivCzZn.setVisibility(View.GONE);
        } else {
            ivCzZn.setVisibility(View.VISIBLE);
        }
        // Runs before tagAdapter exists, so this first call only sets visibilities and tagList.
        // The adapter created next starts from that list.
        updateTagList();
        rvTagList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        tagAdapter = new StringAdapter(getActivity(), tagList);
        tagAdapter.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(this, 22);
        rvTagList.setAdapter(tagAdapter);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void initListeners() {
        // Device grid taps and long presses go through ContactHandler, which opens the per-device
        // menu in showConfirmDialog.
        deviceAdapter.listener = new ContactHandler(this);
    }

    @Override
    public final void initEvents() {
    }


    @Override
    public final void onPermissionDenied(int requestCode) {
        if (requestCode == 1001){
            openControlIfNeeded();
        }else if (requestCode == 1002){
            showProgress(getString(2131821235));
            MyApplication.instance.scanDevice();
        }else if (requestCode == 1003){
            startActivityForResult(new Intent(EditTextUtils.resolveString("")), 100);
        }
    }

    @Override
    public final void OnBannerClick(Object bannerItem, int position) {
        // position indexes bannerList, which refreshBanner builds as ads followed by promos.
        Banner2 data = bannerList.get(position);
        if (promoList != null && promoList.size() > 0) {
            boolean isPromo = false;
            // An entry counts as a promo only when some promoList item has the same id and an
            // equal image string; a matching id alone is not enough.
            for (Banner2 item : promoList) {
                if (item.getId() == data.getId() && item.getImage().equals(data.getImage())) {
                    isPromo = true;
                    break;
                }
            }
            if (isPromo) {
                // Promo taps log page type 2 and open ScanDetailActivity with share text built
                // from the device id stored for the current user.
                eventTracker.loadPage(2, decodeText(decodeText(decodeText(""))) + data.getId()
                        + decodeText(decodeText(decodeText(""))));
                Intent intent = new Intent(getActivity(), ScanDetailActivity.class);
                String deviceId = PrefsHelper.getString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), decodeText(decodeText(decodeText(""))));
                intent.putExtra(EditTextUtils.resolveString(""), DeviceInfoHelper.buildShareText(deviceId));
                intent.putExtra(decodeText(decodeText(decodeText(""))), getString(2131821834));
                startActivity(intent);
                return;
            }
        }
        // Non-promo taps log page type 1. getIsJump() == 0 opens the link inside WebViewActivity;
        // any other value hands the parsed Uri to an implicit intent.
        eventTracker.loadPage(1, decodeText(decodeText(decodeText(""))) + data.getId()
                + decodeText(decodeText(decodeText(""))));
        if (data.getIsJump() == 0) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // Links that already contain the decoded marker are passed as they are. Any other link
            // gets DeviceInfoHelper.getUrlParam appended to it first.
            if(data.getLink().contains(decodeText(decodeText(decodeText(""))))){
                intent.putExtra(EditTextUtils.resolveString(""),data.getLink());
            }else{
                intent.putExtra(EditTextUtils.resolveString(""),data.getLink() + DeviceInfoHelper.getUrlParam(decodeText(decodeText(decodeText("")))));
            }

            startActivity(intent);
            return;
        }
        Uri uri = Uri.parse(data.getLink());

        Intent intent = new Intent(EditTextUtils.resolveString(""), uri);
        startActivity(intent);
    }

    @Override
    public final void onError(String message) {
        // Ends the pull-down animation before the toast, so a failed request does not leave the
        // refresh spinner running.
        refreshLayout.finishRefresh();
        ToastUtils.show(message);
    }

    /**
     * 初始化设备列表视图
     */
    public final void initView() {
        if (devices != null && devices.size() > 0) {
            myGridView.setVisibility(View.VISIBLE);
            addDeviceTip.setVisibility(View.GONE);
            showNoDeviceAnim(false);
        } else {
            myGridView.setVisibility(View.GONE);
            addDeviceTip.setVisibility(View.VISIBLE);
            showNoDeviceAnim(true);
        }
    }

    @Override
    public final void onDataLoaded(Object data) {
        if (null != data && data instanceof DeviceListResponse2) {
            DeviceListResponse2 dlResp2 = (DeviceListResponse2) data;
            String info = dlResp2.getTag();
            if (info.equals(decodeText(decodeText(decodeText(""))))) {
                if (deviceAdapter != null) {
                    // The adapter is cleared before the new list is built, so a reply with no
                    // devices leaves the grid empty.
                    deviceAdapter.clear();
                }
                refreshLayout.finishRefresh();
                if (dlResp2.getDeviceList() != null && dlResp2.getDeviceList().size() > 0) {
                    // Fresh list objects are made instead of clearing in place; the adapter keeps
                    // its old reference until updateDeviceList hands it the new one.
                    devices = new ArrayList<>();
                    deviceList = new ArrayList<>();
                    deviceList.addAll(dlResp2.getDeviceList());
                } else {
                    deviceList.clear();
                    devices.clear();
                }
                // The order matters. updateDeviceList chooses the bound device, initView toggles
                // the empty state, and autoReconnect reads the rebuilt devices.
                // checkAndConnect(false) then checks the connection without launching control.
                updateDeviceList();
                initView();
                autoReconnect();
                if (deviceList.size() > 0){
                    checkAndConnect(false);
                }
            } else if (info.equals(decodeText(decodeText(decodeText(""))))
                    || info.equals(decodeText(decodeText(decodeText(""))))) {
                // The pending id comes from an earlier broadcast. It is written under a per-user
                // key before the device list is requested again, so updateDeviceList can select
                // that device.
                if (!TextUtils.isEmpty(pendingDeviceId)) {
                    PrefsHelper.putString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), pendingDeviceId);
                }
                deviceLoader.requestStatus();
                loadProfile();
            } else if (info.equals(decodeText(decodeText(decodeText(""))))) {
                deviceLoader.requestStatus();
            }
        } else if (null != data && data instanceof SoundPackListResponse) {
            SoundPackListResponse resp = (SoundPackListResponse) data;
            if (resp.getTag() != null && resp.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                if (resp.getPacks() != null && resp.getPacks().size() > 0) {
                    // Only the first pack is read. Its items are used only when the list is
                    // non-null and non-empty.
                    SoundPack soundPack = (SoundPack) resp.getPacks().get(0);
                    if (soundPack.getItems() != null && soundPack.getItems().size() > 0) {
                        PrefsHelper.putBoolean(decodeText(decodeText(decodeText(""))), true);
                        ArrayList<String> soundNames = new ArrayList<>();
                        // A fixed decoded entry always comes first. Three items therefore give
                        // four names, and index 0 never matches a pack item.
                        soundNames.add(decodeText(decodeText(decodeText(""))));
                        for (SoundPack.SoundEntry item : soundPack.getItems()) {
                            soundNames.add(item.getName());
                        }
                        // Writes through the static MainActivity.instance, so it must be set
                        // whenever a sound-pack reply arrives.
                        MainActivity.instance.soundList = soundNames;
                        MainActivity.instance.updateSoundList();
                    }
                }
            }
        }
    }

    @OnClick({2131297618, 2131297182, 2131296352, 2131297166, 2131298039, 2131297468, 2131297509, 2131297582,
            2131298029, 2131296873, 2131297183, 2131298122})
    public void clickView(View v) {
        switch (v.getId()) {
            case 2131298039:
                // tvHd: proceeds only when the talent icon is on in AppConfig, interactive mode is
                // not 1 for the current user, and EditTextUtils.containsText returns false for
                // userId. It then logs and switches MainActivity to tab 0 when that is allowed.
                JsonCacheHelper.getInstance(getActivity());
                AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
                boolean isSamePairId = EditTextUtils.containsText(new StringBuilder().append(decodeText(decodeText(decodeText("")))), userId, true);
                if(appConfig.isShowTalentIcon()&&currentUser.getEnableInteractive()!=1&&(!isSamePairId)){
                    eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                    if (MainActivity.instance != null) {
                        if (MainActivity.instance.canSwitchTab()) {
                            MainActivity.instance.switchTab(0);
                        }
                    }
                }
                break;
            case 2131296873:
                Logger2.launch(getActivity(), InstructionsActivity.class);
                break;
            // While PrefsHelper.getFlag() is true, shows a three-option selection dialog answered
            // by MainRefreshCallback. Otherwise opens ScanActivity directly and logs the action.
            case 2131296352:
                if (PrefsHelper.getFlag()) {
                    ArrayList<String> gotoList = new ArrayList<>();
                    gotoList.add(getString(2131821614));
                    gotoList.add(getString(2131821612));
                    gotoList.add(getString(2131821423));
                    dialog5 = DialogHelper.showSelectionDialog(getActivity(), gotoList, new MainRefreshCallback(this));
                } else {
                    startActivity(new Intent(getContext(), ScanActivity.class));
                    eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                }
                break;
            case 2131297166:
                // Scans through MainActivity when canScanDevice() allows it; otherwise falls back
                // to switching to tab 0, logging a different action.
                if (MainActivity.instance != null) {
                    if (MainActivity.instance.canScanDevice()) {
                        eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                        MainActivity.instance.scanDevice();
                    }else{
                        if (MainActivity.instance.canSwitchTab()) {
                            eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                            MainActivity.instance.switchTab(0);
                        }
                    }
                }
                break;
            case 2131297182:
                Logger2.launch(getActivity(), PlotListActivity.class);
                break;
            case 2131297582:
                // rlScene: the permission list is two entries below API 33 and one entry from API
                // 33 up. ScenarioModeActivity opens only when requestPermissions returns true.
                String[] permissionList = {EditTextUtils.resolveString(""), EditTextUtils.resolveString("")};
                if (Build.VERSION.SDK_INT >= 33){
                    permissionList = new String[]{EditTextUtils.resolveString("")};
                }
                eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                if (requestPermissions(getString(2131821982), permissionList, 10011)) {
                    Logger2.launch(getActivity(), ScenarioModeActivity.class);
                }
                break;
            case 2131298029:
                Logger2.launch(getActivity(), PermissionSettingsActivity.class);
                break;
            case 2131297468:
                Logger2.launch(getActivity(),AiMainActivity.class);
                break;
            case 2131297509:
                // rlExplore needs a bound device. Without MyApplication.bindInfo, a two-action
                // dialog opens in its place, backed by ClickHandler and ClickHandler2.
                if(MyApplication.bindInfo==null){
                    dialog5 = DialogHelper.showTwoActionDialog(getActivity(), new ClickHandler(this, 18), new ClickHandler2(this, 20));
                }else{
                    Logger2.launch(getActivity(),ExploreModeActivity.class);
                    eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                }
                break;
            case 2131297618:
                Logger2.launch(getActivity(),VideoListActivity.class);
                break;
            case 2131298122:
                // Hides the tip and writes false under a per-user key; updateTagList reads a
                // per-user boolean with default true to decide the tip's visibility.
                rlShwTip.setVisibility(View.GONE);
                PrefsHelper.putBoolean(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(),false);
                break;
            case 2131297183:
                // llSearch opens the web view with a decoded name, which openShwWebView appends
                // after the common parameters.
                openShwWebView(decodeText(decodeText(decodeText(""))));
                break;
        }
    }

    /** Hands a click on a device of the list to this page (PositionClickListener reads it). */
    public static final class ContactHandler implements ContactListAdapter.ContactListener {
        /**
         * Page whose devices list and dialog slot the menu uses.
         */
        public final MainFragment fragment;

        public ContactHandler(MainFragment fragment) {
            this.fragment = fragment;
        }

        /** The button of a device opens its menu (rename, copy, QR code, unbind; PickerCallback). */
        public final void onItemClick(int position) {
            // position indexes fragment.devices, the adapter's order, where the selected device
            // comes first. The menu gets the title and bar code; false keeps the ok, close and
            // cancel buttons visible, and the position is passed as the type.
            DeviceInfo device = (DeviceInfo) fragment.devices.get(position);
            showConfirmDialog(fragment, device.getTitle(), device.getBarCode(), false, position);
        }

        /** A long press on a device opens the same menu. */
        public final void onItemLongClick(int position) {
            onItemClick(position);
        }

        /**
         * Returns its argument unchanged.
         */
        public static String decodeString(String s) {
            return s;
        }
    }

    /**
     * Runs on the main thread for the actions in receiverFilter. Each branch compares the action
     * with one decoded string, and only the first match is handled.
     */
    public final class StatusReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive after the fragment has detached are ignored, because every
            // branch needs the activity or its views.
            if (getActivity() != null) {
                if (intent.getAction().equals(decodeText(decodeText(decodeText(""))))) {
                    // Reloads device status and the product list only while PrefsHelper.getFlag()
                    // is false, as at startup.
                    if(!PrefsHelper.getFlag()){
                        deviceLoader.requestStatus();
                        loadProfile();
                    }

                } else if (intent.getAction().equals(decodeText(decodeText(decodeText(""))))) {
                    // Stores the id from the extra; a non-empty id triggers requestInfo with a
                    // decoded prefix, and its reply tag makes onDataLoaded persist
                    // pendingDeviceId.
                    String vc = intent.getStringExtra(decodeText(decodeText(decodeText(""))));
                    pendingDeviceId = vc;
                    if(!TextUtils.isEmpty(pendingDeviceId)){
                        deviceLoader.requestInfo(decodeText(decodeText(decodeText(""))) + pendingDeviceId);
                    }

                } else if (intent.getAction().equals(decodeText(decodeText(decodeText(""))))) {
                    refreshBanner();
                } else if (intent.getAction().equals(DeviceInfoHelper.bleStateAction)) {
                    // The state code is read under the action name itself, with -1 when absent.
                    // Codes other than 2 and 3, including that -1, go to default and return before
                    // startScanIfReady.
                    int statusCode = intent.getIntExtra(DeviceInfoHelper.bleStateAction, -1);
                    switch (statusCode) {
                        case 2:
                            // State 2 shows a toast, closes any visible progress view, and falls
                            // through to startScanIfReady after the switch.
                            ToastUtils.show(getString(2131821236));
                            if (progressHud != null && progressHud.isShowing()) {
                                progressHud.dismiss();
                            }
                            break;
                        case 3:
                            if (progressHud != null && progressHud.isShowing()) {
                                progressHud.dismiss();
                            }
                            // State 3 continues only when a bound device exists whose bar code
                            // contains one of three decoded markers. That case sets flagV to true;
                            // any other case shows a toast and returns without scanning.
                            if(MyApplication.bindInfo == null || (!MyApplication.bindInfo.getBarCode().contains(decodeText(decodeText(decodeText("")))) &&
                                    !MyApplication.bindInfo.getBarCode().contains(decodeText(decodeText(decodeText("")))) &&
                                    !MyApplication.bindInfo.getBarCode().contains(decodeText(decodeText(decodeText("")))))){
                                ToastUtils.show(getString(2131821398));
                                return;
                            }else{
                                MyApplication.flagV = true;
                            }

                            break;
                        default:
                            return;
                    }
                    startScanIfReady();

                } else if (intent.getAction().equals(decodeText(decodeText(decodeText(""))))) {
                    // Applies the same tvHd rule as the tvHd click: talent icon on, interactive
                    // not 1, and no containsText match for userId. Here a missing config also
                    // hides the badge.
                    boolean isSamePairId = EditTextUtils.containsText(new StringBuilder().append(decodeText(decodeText(decodeText("")))), userId, true);
                    JsonCacheHelper.getInstance(getActivity());
                    AppConfig config = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
                    if(config!=null&&config.isShowTalentIcon()&&currentUser.getEnableInteractive()!=1&&(!isSamePairId)){
                        tvHd.setVisibility(View.VISIBLE);
                    }else{
                        tvHd.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (devices == null) {
                    return;
                }
                // Returns when no device is bound, since the branches below read its type and bar
                // code.
                DeviceInfo bindDevice = MyApplication.bindInfo;
                if (bindDevice == null) {
                    return;
                }
                DeviceInfo currentDevice = MyApplication.bindInfo;
                // Devices matching the decoded type, or whose bar code has one of three markers,
                // clear flagV. They continue to startScanIfReady if a connection exists, otherwise
                // to requestLocationPermission to scan. All other devices set flagV and go
                // straight to startScanIfReady.
                if (currentDevice != null && currentDevice.getType().equals(decodeText(decodeText(decodeText(""))))) {
                    MyApplication.flagV = false;
                    if (MyApplication.connectedDevice != null) {
                        startScanIfReady();
                    } else {
                        requestLocationPermission();
                    }
                } else {
                    String deviceName = MyApplication.bindInfo.getBarCode();
                    if (deviceName.contains(decodeText(decodeText(decodeText("")))) || deviceName.contains(decodeText(decodeText(decodeText(""))))|| deviceName.contains(decodeText(decodeText(decodeText(""))))) {
                        MyApplication.flagV = false;
                        if (MyApplication.connectedDevice != null) {
                            startScanIfReady();
                        } else {
                            requestLocationPermission();
                        }
                    } else {
                        MyApplication.flagV = true;
                        startScanIfReady();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.show(getString(2131821478));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If the tip is still on screen when the fragment is destroyed, false is written under a
        // per-user key, just as the close click does.
        if (rlShwTip.getVisibility() == View.VISIBLE) {
            PrefsHelper.putBoolean(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), false);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters only while the activity exists and is not finishing; afterwards the
        // handler's queue is emptied.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (statusReceiver != null) {
                getActivity().unregisterReceiver(statusReceiver);
            }
        }
        // 清理 Handler 中的所有消息
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a hide/show transaction shows the fragment again. Banner and permission notice
        // are refreshed; device data is not reloaded.
        if (!hidden) {
            Logger2.log(decodeText(decodeText(decodeText(""))));
            refreshBanner();
            checkPermissionsState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume may reconnect, then re-checks permissions and the tag row. updateTagList
        // also reruns updateHomeVisibility.
        autoReconnect();
        checkPermissionsState();
        updateTagList();
    }

    /**
     * bind selects whether control may be opened. Nothing below runs unless requestPermissions
     * returns true for the scan permissions; a second call within the 1000 window is also skipped,
     * via CommonUtils.isDuplicateCall. loadAds runs at the end in every case, even when
     * permissions are missing. Example: bind false, a bound device matching the decoded type and
     * no connection gives requestLocationPermission, which scans.
     */
    public final void checkAndConnect(boolean bind) {
        Logger2.log(decodeText(decodeText(decodeText(""))));
        //检查是否有权限
        if (getActivity() != null) {
            String[] permissionList = PermissionUtil.getScanPermissions();
            if (requestPermissions(getResources().getString(2131821876), permissionList, 1004)) {
                pendingConnect = bind;
                boolean isRecently2 = CommonUtils.isDuplicateCall(1000, decodeText(decodeText(decodeText(""))));
                if (!isRecently2) {
                    if (BleManager.getInstance().isBlueEnable() && MyApplication.bindInfo != null) {
                        // Matching-type devices clear flagV. When connected and bind is true,
                        // startScanIfReady runs only while MyApplication.inCall is set; when not
                        // connected, requestLocationPermission starts a scan. Connected with bind
                        // false does nothing.
                        if (MyApplication.bindInfo.getType().equals(decodeText(decodeText(decodeText(""))))) {
                            MyApplication.flagV = false;
                            if (MyApplication.connectedDevice != null && bind) {
                                if(MyApplication.inCall){
                                    startScanIfReady();
                                }
                            } else {
                                if (MyApplication.connectedDevice == null) {
                                    requestLocationPermission();
                                }
                            }
                        } else {
                            // For other devices, a bar code containing one of three markers clears
                            // flagV and either proceeds (connected and bind) or scans. Any other
                            // bar code sets flagV and proceeds only when bind is true.
                            String deviceName = MyApplication.bindInfo.getBarCode();
                            if (deviceName.contains(decodeText(decodeText(decodeText("")))) || deviceName.contains(decodeText(decodeText(decodeText("")))) || deviceName.contains(decodeText(decodeText(decodeText(""))))) {
                                MyApplication.flagV = false;
                                if (MyApplication.connectedDevice != null && bind) {
                                    startScanIfReady();
                                } else {
                                    requestLocationPermission();
                                }
                            } else {
                                MyApplication.flagV = true;
                                if (bind) {
                                    startScanIfReady();
                                }
                            }
                        }
                    } else {
                        // This branch also runs when Bluetooth is on but nothing is bound; only a
                        // disabled adapter starts the request-100 activity.
                        if (!BleManager.getInstance().isBlueEnable()) {
                            startActivityForResult(new Intent(EditTextUtils.resolveString("")), 100);
                        }
                    }
                }
            }
        }
        loadAds();
    }

    /**
     * The parameter picks between playing the empty-state animation (true) and stopping it
     * (false). When AppConfig shows the explore entry, the animation is stopped and made
     * INVISIBLE, which keeps its layout space, and the add-device tip is hidden whatever the
     * argument.
     */
    public final void showNoDeviceAnim(boolean left) {
        JsonCacheHelper.getInstance(getContext());
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        if (appConfig != null && appConfig.getExploreEntry() != null &&
                appConfig.getExploreEntry().isShow()) {
            if (noDeviceAnima.isAnimating()) {
                noDeviceAnima.cancelAnimation();
            }
            noDeviceAnima.setVisibility(View.INVISIBLE);
            addDeviceTip.setVisibility(View.GONE);
        } else {
            noDeviceAnima.setVisibility(View.VISIBLE);
            // cancelAnimation before playAnimation restarts the animation from a stopped state
            // instead of relying on a run already in progress.
            if (left) {
                if (noDeviceAnima.isAnimating()) {
                    noDeviceAnima.cancelAnimation();
                }
                noDeviceAnima.playAnimation();
            } else {
                if (noDeviceAnima.isAnimating()) {
                    noDeviceAnima.cancelAnimation();
                }
            }
        }
    }

    /**
     * 刷新轮播图
     */
    public final void refreshBanner() {
        // Does nothing while PrefsHelper.getFlag() is true. An advertSetBanner value of 1 on the
        // refreshed currentUser hides the carousel and returns before any list is built.
        if(PrefsHelper.getFlag()){
            return;
        }
        JsonCacheHelper.getInstance(getActivity());
        currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
        if (currentUser != null) {
            if (currentUser.getAdvertSetBanner() == 1) {
                banner.setVisibility(View.GONE);
                return;
            }
        }
        // Ads come before promos, which fixes the positions OnBannerClick resolves.
        bannerList = new ArrayList<>();
        if (adsList != null && adsList.size() > 0) {
            bannerList.addAll(adsList);
        }
        if (promoList != null && promoList.size() > 0) {
            bannerList.addAll(promoList);
        }
        if (bannerList != null && bannerList.size() > 0 && getActivity() != null) {
            banner.setVisibility(View.VISIBLE);
            tvAdBs.setVisibility(View.VISIBLE);
            if (bannerAdapter == null) {
                // Images load with a rounded-corner radius of 40 and are skipped for empty URLs or
                // once the activity is finishing.
                bannerAdapter = new BannerImageAdapter<Banner2>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Banner2 data, int position, int size) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (!TextUtils.isEmpty(data.getImage())) {
                                ImageLoader.getInstance().loadRoundImage(getActivity(), data.getImage(), holder.imageView,40);
                            }
                        }
                    }
                };
                banner.setAdapter(bannerAdapter)
                        .setIndicator(new CircleIndicator(getActivity()))
                        .setOnBannerListener(this);
                // Ties the banner to this fragment's lifecycle; the outline provider with
                // setClipToOutline clips the carousel to that outline.
                banner.addBannerLifecycleObserver(this);
                banner.setOutlineProvider(new BannerOutlineProvider());
                banner.setClipToOutline(true);

                // The first entry's showTime is in seconds: 5 gives a 5000 ms loop, and 0 or less
                // falls back to 3000 ms. This is set only when the adapter is first built.
                if (bannerList.get(0).getShowTime() > 0) {
                    banner.setLoopTime(bannerList.get(0).getShowTime() * 1000);
                } else {
                    banner.setLoopTime(3000L);
                }
                banner.isAutoLoop(true);
            } else {
                bannerAdapter.setDatas(bannerList);
                bannerAdapter.notifyDataSetChanged();
            }
        } else {
            banner.setVisibility(View.GONE);
            tvAdBs.setVisibility(View.GONE);
        }
    }

    /**
     * 加载配置
     */
    public final void loadProfile() {
        // Requests ApiUrls.listUrl; failures are ignored. On success the ResponseHeader from n_2.E
        // decides whether the product list is read.
        HttpClient.request(EditTextUtils.resolveString(""),
                ApiUrls.listUrl,
                true,
                new HttpClient.ResultCallback() {

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onSuccess(String body) {
                        ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class,
                                n_2.s(body, decodeText(decodeText(decodeText("")))));
                        if (header.isResult()) {
                            ArrayList<ProductInfo> piList = n_2.D(ProductInfo.class,
                                    n_2.s(body, decodeText(decodeText(decodeText("")))));
                            // An empty list leaves MyApplication.pendingMessages as it was; only a
                            // non-empty list replaces it.
                            if (piList.size() > 0) {
                                MyApplication.pendingMessages = piList;
                            }
                            Logger2.log(decodeText(decodeText(decodeText(""))));

                            if (getActivity() != null) {
                                // Sends productListAction once parsing succeeds, and only while
                                // attached to an activity.
                                Intent mIntent = new Intent(DeviceInfoHelper.productListAction);
                                getActivity().sendBroadcast(mIntent);
                            }
                        }
                    }
                });
    }

    /**
     * 从服务器中加载banner数据
     */
    public final void loadAds() {
        // Skipped while PrefsHelper.getFlag() is true. With a bound device, a decoded prefix plus
        // its bar code is appended to ApiUrls.statusUrl.
        if(PrefsHelper.getFlag()){
            return;
        }
        String device = EditTextUtils.resolveString("");
        if (MyApplication.bindInfo != null) {
            device = decodeText(decodeText(decodeText(""))) + MyApplication.bindInfo.getBarCode();
        }
        String rawUrl = EditTextUtils.concat(new StringBuilder(),ApiUrls.statusUrl, device);
        HttpClient.request(EditTextUtils.resolveString(""), rawUrl, true, new HttpClient.ResultCallback() {
            @Override
            public void onFailure(String message) {
                // After a failure adsList keeps its previous contents; refreshStatus still runs
                // when currentUser exists and advertSetBanner is not 1.
                if(currentUser!=null&&currentUser.getAdvertSetBanner()!=1){
                    refreshStatus(MainFragment.this);
                }
            }

            @Override
            public void onSuccess(String body) {
                ResponseHeader header = (ResponseHeader) n_2.E(ResponseHeader.class,
                        n_2.s(body, decodeText(decodeText(decodeText("")))));
                // adsList is reset before the result check, so a negative result empties the ads;
                // a positive one keeps only items with type 0 and status 1.
                adsList = new ArrayList<>();
                if (header.isResult()) {
                    ArrayList<Banner2> dataList = n_2.D(Banner2.class,
                            n_2.s(body, decodeText(decodeText(decodeText("")))));
                    ArrayList<Banner2> filterList = new ArrayList<>();
                    if (dataList.size() > 0) {
                        for (Banner2 item : dataList) {
                            if (item.getType() == 0 && item.getStatus()==1) {
                                filterList.add(item);
                            }
                        }
                        adsList = filterList;
                    }
                }
                if(currentUser!=null&&currentUser.getAdvertSetBanner()!=1){
                    refreshStatus(MainFragment.this);
                }
            }

        });
    }

    /**
     * Gated by PrefsHelper.getFlag() being false and CommonUtils.isDuplicateCall returning false
     * for a 1500 window keyed by the stored id. Since && binds tighter than ||, the request is
     * sent when the profile is null even if the stored id is empty. Otherwise it needs
     * advertSetBanner not 1 and a non-empty id. MainListCallback receives the reply.
     */
    public static void refreshStatus(MainFragment fragment) {
        if (!PrefsHelper.getFlag() && !CommonUtils.isDuplicateCall(1500,
                PrefsHelper.getString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), decodeText(decodeText(decodeText("")))))) {
            JsonCacheHelper.getInstance(fragment.getActivity());
            UserProfile3 profile = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
            fragment.currentUser = profile;
            if (profile == null || profile.getAdvertSetBanner() != 1
                    && !TextUtils.isEmpty(PrefsHelper.getString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), decodeText(decodeText(decodeText("")))))) {
                HttpClient.request(
                        EditTextUtils.resolveString(""),
                        ApiUrls.apiBaseUrl + decodeText(decodeText(decodeText("")))
                                + PrefsHelper.getString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), decodeText(decodeText(decodeText("")))),
                        true,
                        new MainListCallback(fragment)
                );
            }
        }
    }

    public final void startScanIfReady() {
        // Scan permissions use request code 1001. A false return ends here, and the 1001 branch of
        // onPermissionDenied calls openControlIfNeeded.
        String[] permissionList = PermissionUtil.getScanPermissions();
        if (!requestPermissions(getActivity().getString(2131821876), permissionList, 1001)) {
            return;
        }
        // Control is opened only when pendingConnect is set and no call came within the 1500
        // window, so checkAndConnect(false) never reaches it.
        boolean isRecently2 = CommonUtils.isDuplicateCall(1500, decodeText(decodeText(decodeText(""))));
        if (!isRecently2 && pendingConnect) {
            //预备 连接
            Logger2.log(decodeText(decodeText(decodeText(""))));
            openControlIfNeeded();
        }
    }

    /**
     * A bound device with a non-empty func JSON is checked for the capability key. When that key
     * is absent or false and a stored flag is true, two preferences are rewritten and the flag
     * cleared, and control is not opened. Otherwise ControlActivity starts when no instance
     * exists, and pendingConnect is cleared. A malformed func string surfaces as a
     * RuntimeException.
     */
    public final void openControlIfNeeded() {
        if (MyApplication.bindInfo != null) {
            if (!TextUtils.isEmpty(MyApplication.bindInfo.getFunc())) {
                String capabilities = MyApplication.bindInfo.getFunc();
                try {
                    JSONObject jsonObject = new JSONObject(capabilities);
                    if (!(capabilities.contains(DeviceInfoHelper.capabilityKey) && jsonObject.optBoolean(DeviceInfoHelper.capabilityKey))) {
                        boolean isConnected = PrefsHelper.getBoolean(decodeText(decodeText(decodeText(""))), false);
                        if (isConnected) {
                            PrefsHelper.putString(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                            PrefsHelper.putString(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                            PrefsHelper.putBoolean(decodeText(decodeText(decodeText(""))), false);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        if (ControlActivity.instance == null) {
            pendingConnect = false;
            startActivity(new Intent(getContext(), ControlActivity.class));
            Logger2.log(decodeText(decodeText(decodeText(""))));
        }
    }

    /**
     * 重连
     */
    public final void autoReconnect() {
        // Both stored booleans must be true and devices non-empty. The first write to false makes
        // the reconnect one-shot, so later onResume calls do not repeat checkAndConnect(true).
        boolean flag4N = PrefsHelper.getBoolean(decodeText(decodeText(decodeText(""))), false);
        boolean isConnected = PrefsHelper.getBoolean(decodeText(decodeText(decodeText(""))), false);
        if (flag4N) {
            if (isConnected) {
                Logger2.log(decodeText(decodeText(decodeText(""))));
                if (devices != null && devices.size() > 0){
                    Logger2.log(decodeText(decodeText(decodeText(""))));
                    PrefsHelper.putBoolean(decodeText(decodeText(decodeText(""))), false);
                    checkAndConnect(true);
                }
            }
        }
    }

    /**
     * 构建设备列表
     */
    public final void buildDeviceList() {
        // Both lists are replaced. Only three decoded category keys yield devices, each one
        // DeviceInfo read from a value of its nested map. Other keys are skipped, and the order
        // follows the map's key iteration.
        devices = new ArrayList<>();
        deviceList = new ArrayList<>();
        if (cachedMap != null && cachedMap.size() > 0) {
            for (String key : cachedMap.keySet()) {
                DeviceInfo device;
                if (key.equals(decodeText(decodeText(decodeText(""))))) {
                    device = new DeviceInfo(cachedMap.get(decodeText(decodeText(decodeText("")))).get(decodeText(decodeText(decodeText("")))),
                            EditTextUtils.resolveString(""),
                            EditTextUtils.resolveString(""));
                    deviceList.add(device);
                } else if (key.equals(decodeText(decodeText(decodeText(""))))) {
                    device = new DeviceInfo(cachedMap.get(decodeText(decodeText(decodeText("")))).get(decodeText(decodeText(decodeText("")))),
                            EditTextUtils.resolveString(""),
                            EditTextUtils.resolveString(""));
                    deviceList.add(device);
                } else if (key.equals(decodeText(decodeText(decodeText(""))))) {
                    device = new DeviceInfo(cachedMap.get(decodeText(decodeText(decodeText("")))).get(decodeText(decodeText(decodeText("")))),
                            EditTextUtils.resolveString(""),
                            EditTextUtils.resolveString(""));
                    deviceList.add(device);
                }
            }
        }
    }

    /**
     * 更新设备列表显示
     */
    public final void updateDeviceList() {
        // Selection order: the per-user stored bar code, then the adapter's selectedId, then the
        // first device. Example: deviceList [A, B, C] with B stored gives devices [B, A, C], and B
        // becomes MyApplication.bindInfo and the stored choice.
        devices = new ArrayList<>();// 每次更新时重新创建，避免重复数据
        String vc = PrefsHelper.getString(decodeText(decodeText(decodeText(""))) + userId
                , decodeText(decodeText(decodeText(""))));
        DeviceInfo co = null;
        if(TextUtils.isEmpty(vc)&&TextUtils.isEmpty(deviceAdapter.selectedId)){
        }else{
            if (TextUtils.isEmpty(vc)) {
                vc = deviceAdapter.selectedId;
            }
            for (int i = 0; i < deviceList.size(); i++) {
                if (((DeviceInfo) deviceList.get(i)).getBarCode() != null && ((DeviceInfo) deviceList.get(i)).getBarCode().equals(vc)) {
                    co = (DeviceInfo) deviceList.get(i);
                    deviceAdapter.selectedId = ((DeviceInfo) deviceList.get(i)).getBarCode();
                    break;
                }

            }
        }
        // This fallback always picks a device when the list is non-empty, so the loop over
        // deviceList below only runs with co set.
        if (co == null && deviceList.size() > 0) {
            co = (DeviceInfo) deviceList.get(0);
            deviceAdapter.selectedId = co.getBarCode();
        }
        if (co != null) {
            devices.add(co);
            PrefsHelper.putString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), co.getBarCode());
            MyApplication.bindInfo = co;
        } else {
            PrefsHelper.putString(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), decodeText(decodeText(decodeText(""))));
            MyApplication.bindInfo = null;
            promoList = new ArrayList<>();
            refreshBanner();
        }
        for (int i = 0; i < deviceList.size(); i++) {
            // Devices with a null bar code are left out of the grid, as is the selected one, which
            // is already first.
            if (((DeviceInfo) deviceList.get(i)).getBarCode() != null && !((DeviceInfo) deviceList.get(i)).getBarCode().equals(co.getBarCode())) {
                devices.add(deviceList.get(i));
            }
        }
        deviceAdapter.replaceAll(devices);
        deviceAdapter.notifyDataSetHasChanged();
        updateHomeVisibility();
        // Non-members, or users whose advertSetBanner is not 1, get an immediate redraw. Members
        // with the setting at 1 reload ads instead; nothing happens without currentUser.
        if(currentUser!=null&&(!currentUser.isMember() || currentUser.getAdvertSetBanner() != 1)){
            refreshBanner();
        }else{
            if(currentUser!=null){
                loadAds();
            }
        }
    }

    /**
     * 保存当前状态到缓存
     */
    public final void saveHomeCache(){
        // The list keeps only cachedMap, and commit writes it to preferences synchronously before
        // the grid is refreshed from devices.
        cacheList.clear();
        cacheList.add(cachedMap);
        String key = EditTextUtils.resolveString("");
        if (cacheList != null) {
            String json = new Gson().toJson(cacheList);
            SharedPreferences.Editor editor = prefsCache.editor;
            editor.putString(key, json);
            editor.commit();
        }
        deviceAdapter.replaceAll(devices);
        deviceAdapter.notifyDataSetHasChanged();
    }

    public final void updateHomeVisibility() {
        // While PrefsHelper.getFlag() is true every entry tile and the container are hidden and
        // nothing else runs.
        if(PrefsHelper.getFlag()){
            rlScene.setVisibility(View.GONE);
            rlExplore.setVisibility(View.GONE);
            rlAiBn.setVisibility(View.GONE);
            rlVideoBn.setVisibility(View.GONE);
            rlQjBn.setVisibility(View.GONE);
            rlHomeYd.setVisibility(View.GONE);
            llAiBlAndTs.setVisibility(View.GONE);
            return;
        }
        JsonCacheHelper.getInstance(getActivity());
        AppConfig appConfig2 = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        // Explore and scene entries follow AppConfig. Showing either one also stops the
        // empty-state animation and hides the add-device tip.
        if (appConfig2 != null && appConfig2.getExploreEntry() != null &&
                appConfig2.getExploreEntry().isShow()) {
            rlExplore.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(appConfig2.getExploreEntry().getDesc())) {
                tvTsDesc.setText(appConfig2.getExploreEntry().getDesc());
            }
            if (noDeviceAnima.isAnimating()) {
                noDeviceAnima.cancelAnimation();
            }
            noDeviceAnima.setVisibility(View.INVISIBLE);
            addDeviceTip.setVisibility(View.GONE);
        }else{
            rlExplore.setVisibility(View.GONE);
        }
        if(appConfig2!=null&&appConfig2.getSceneEntry()!=null&&appConfig2.getSceneEntry().isShow()){
            rlScene.setVisibility(View.VISIBLE);
            eventTracker.postAction(decodeText(decodeText(decodeText(""))));
            if (!TextUtils.isEmpty(appConfig2.getSceneEntry().getDesc())) {
                tvSceneDesc.setText(appConfig2.getSceneEntry().getDesc());
            }
            if (noDeviceAnima.isAnimating()) {
                noDeviceAnima.cancelAnimation();
            }
            noDeviceAnima.setVisibility(View.INVISIBLE);
            addDeviceTip.setVisibility(View.GONE);
            boolean isTip = PrefsHelper.getBoolean(decodeText(decodeText(decodeText(""))),false);
            // The scene tip status is fetched only while the stored tip flag is false.
            if(!isTip){
                sceneTipHelper.fetchStatus();
            }
        }else{
            rlScene.setVisibility(View.GONE);
        }
        if (devices.size() > 0) {
            // Since && binds tighter than ||, this returns when the config is missing, or when
            // checkAndGetFlag is false and audit visibility is on. It also returns when deviceList
            // is empty. Each return leaves the other tiles and llAiBlAndTs as they were.
            if (appConfig2 == null || !PrefsHelper.checkAndGetFlag() && appConfig2.isAuditVisible()) {
                return;
            }
            if(deviceList==null||deviceList.size()==0){
                return;
            }
            //显示AI伴侣
            UserProfile app = appConfig2.getAiInfo();
            // The AI tile shows when the config marks it shown or when checkAndGetFlag is true.
            // Plot and video tiles need checkAndGetFlag to be false.
            if ((app != null && app.isShown()) || PrefsHelper.checkAndGetFlag()) {
                rlAiBn.setVisibility(View.VISIBLE);
                if (app != null) {
                    tvAiBnTitle.setText(app.getNickname());
                    if(!TextUtils.isEmpty(app.getPhoto())){
                        ImageLoader.getInstance().loadImage(getActivity(),ivAiBvBg,app.getPhoto());
                    }
                }
            } else {
                rlAiBn.setVisibility(View.GONE);
            }
            //显示情境
            if (appConfig2.getPlotEntry() != null && appConfig2.getPlotEntry().isShow()&&!PrefsHelper.checkAndGetFlag()) {
                rlQjBn.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(appConfig2.getPlotEntry().getEntryImage())){
                    ImageLoader.getInstance().loadImage(getActivity(),ivQjBg,appConfig2.getPlotEntry().getEntryImage());
                }
            } else {
                rlQjBn.setVisibility(View.GONE);
            }
            //显示短视频
            if (appConfig2.getVideoPlotEntry()!=null&&appConfig2.getVideoPlotEntry().isShow()&&!PrefsHelper.checkAndGetFlag()) {
                rlVideoBn.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(appConfig2.getVideoPlotEntry().getEntryImage())){
                    ImageLoader.getInstance().loadImage(getActivity(),ivVideoBg,appConfig2.getVideoPlotEntry().getEntryImage());
                }
            } else {
                rlVideoBn.setVisibility(View.GONE);
            }
            JsonCacheHelper.getInstance(getActivity());
            currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
            if (getActivity() != null && !getActivity().isFinishing() && currentUser != null) {
                // rlHomeYd shows when any one applies: talent icon with interactive not 1, icon
                // visible with world not 1, or evaluation on without audit and evaluation not 1.
                if((appConfig2.isShowTalentIcon()&&currentUser.getEnableInteractive()!=1)||
                        (appConfig2.isIconVisible()&&currentUser.getEnableWorld()!=1)|| (!appConfig2.isAuditVisible()&&appConfig2.isShowEvaluation()&&currentUser.getEnableEvaluation()!=1)){
                    eventTracker.postAction(decodeText(decodeText(decodeText(""))));
                    rlHomeYd.setVisibility(View.VISIBLE);
                }else{
                    rlHomeYd.setVisibility(View.GONE);
                }
            } else {
                rlHomeYd.setVisibility(View.GONE);
            }

        }else{
            rlVideoBn.setVisibility(View.GONE);
            rlQjBn.setVisibility(View.GONE);
            rlAiBn.setVisibility(View.GONE);
            rlHomeYd.setVisibility(View.GONE);
        }
        // The container follows its two children: hidden only when both scene and explore are
        // gone.
        if(rlScene.getVisibility()==View.GONE&&rlExplore.getVisibility()==View.GONE){
            llAiBlAndTs.setVisibility(View.GONE);
        }else{
            llAiBlAndTs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also refreshes currentUser. Three permission groups are checked, the third only below API
     * 31. Only whether the built text is non-empty is used here: missing permissions show layoutQx
     * unless checkAndGetFlag is true.
     */
    public final void checkPermissionsState() {
        JsonCacheHelper.getInstance(getActivity());
        currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);

        String[] permission2 = {EditTextUtils.resolveString("")};
        String[] permission3 = {EditTextUtils.resolveString("")};
        String[] permission7 = {EditTextUtils.resolveString(""), EditTextUtils.resolveString("")};
        StringBuffer alertContent = new StringBuffer();
        if (!new PermissionRequest().hasPermissions(permission2)) {
            alertContent.append(getString(2131820678));
            alertContent.append(decodeText(decodeText(decodeText(""))));
        }
        if (!new PermissionRequest().hasPermissions(permission3)) {
            alertContent.append(getString(2131821719));
            alertContent.append(decodeText(decodeText(decodeText(""))));
        }
        if (Build.VERSION.SDK_INT < 31) {
            if (!new PermissionRequest().hasPermissions(permission7)) {
                alertContent.append(getString(2131821665));
                alertContent.append(decodeText(decodeText(decodeText(""))));
            }
        }
        if (alertContent.toString().length() > 0) {
            if (!PrefsHelper.checkAndGetFlag()) {
                layoutQx.setVisibility(View.VISIBLE);
            } else {
                layoutQx.setVisibility(View.GONE);
            }
        } else {
            layoutQx.setVisibility(View.GONE);
        }
    }

    /**
     * type carries the device position and messageInfo its bar code into PickerCallback, which
     * handles every button. isShow true hides ok, close and cancel. The dialog spans the screen
     * width, wraps its height and is centered; tapping outside or the dismiss area closes it.
     */
    public static void showConfirmDialog(MainFragment _this, String titleStr, String messageInfo, boolean isShow, int type) {
        Context mContext = _this.getContext();
        PickerCallback dismissListener = new PickerCallback(_this,type,messageInfo,titleStr);
        Dialog dialog = new Dialog(mContext, 2131886381);
        dialog.setContentView(2131493087);
        Window window = dialog.getWindow();
        // All four paddings are 0 and the width is forced to match the parent, so the content
        // reaches the window edges.
        WindowManager.LayoutParams params = WindowUtils.getPaddedAttributes(window, 0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        RelativeLayout dismissLayout = (RelativeLayout) DialogViewUtils.setupAndFindView(window, Gravity.CENTER, params, dialog, 2131297652);

        RelativeLayout rl_ok = (RelativeLayout) dialog.findViewById(2131297102);
        RelativeLayout rl_cancel = (RelativeLayout) dialog.findViewById(2131297105);
        RelativeLayout rlClose = (RelativeLayout) dialog.findViewById(2131297091);

        if (isShow) {
            rl_ok.setVisibility(View.GONE);
            rlClose.setVisibility(View.GONE);
            rl_cancel.setVisibility(View.GONE);
        }

        TextView tv_title = (TextView) dialog.findViewById(2131297968);
        TextView tv_message = (TextView) dialog.findViewById(2131297946);
        ImageView closeIcon = (ImageView) dialog.findViewById(2131296870);
        ImageView titleIcon = (ImageView) dialog.findViewById(2131296893);
        RelativeLayout rlOption = (RelativeLayout) dialog.findViewById(2131297094);

        tv_title.setText(titleStr);
        tv_message.setText(messageInfo);

        dismissLayout.setOnClickListener(new SimpleDismissListener(dialog, 4));
        rl_ok.setOnClickListener(new ClickHandler(dismissListener,6));
        closeIcon.setOnClickListener(new ClickHandler2(dismissListener, 7));
        rl_cancel.setOnClickListener(new ClickDispatcher(dismissListener, 6));
        rlOption.setOnClickListener(new OptionClickListener(dismissListener,1));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        _this.dialog5 = dialog;
    }

    /**
     * From API 31 three permissions are asked for with no location check. Below that, four are
     * needed and location services must be enabled, since Bluetooth scanning on those versions
     * depends on them; otherwise a toast is shown and nothing else happens. A true result from
     * requestPermissions starts the same progress-and-scan step as code 1002 in
     * onPermissionDenied.
     */
    public final void requestLocationPermission() {
        int sdkType = Build.VERSION.SDK_INT;
        String[] dataCollectionPermissions = {
                EditTextUtils.resolveString(""),
                EditTextUtils.resolveString(""),
                EditTextUtils.resolveString(""),
                EditTextUtils.resolveString("")
        };
        if (sdkType >= 31) {
            dataCollectionPermissions = new String[]{
                    EditTextUtils.resolveString(""),
                    EditTextUtils.resolveString(""),
                    EditTextUtils.resolveString("")
            };
        } else {
            boolean isGPSEnabled = false;
            if (getActivity() != null && !getActivity().isFinishing()) {
                LocationManager manager = (LocationManager) getActivity().getSystemService(decodeText(decodeText(decodeText(""))));
                if (manager != null) {
                    isGPSEnabled = manager.isProviderEnabled(decodeText(decodeText(decodeText(""))));
                }
            }
            if (!isGPSEnabled) {
                ToastUtils.show(getString(2131821364));
                return;
            }
        }
        if (requestPermissions(getActivity().getString(2131821876), dataCollectionPermissions, 1002)) {
            showProgress(getString(2131821235));
            MyApplication.instance.scanDevice();
        }
    }

    /**
     * Recomputes the tiles first. Without a show info H5 URL, both search and tags are hidden.
     */
    public final void updateTagList() {
        updateHomeVisibility();
        JsonCacheHelper.getInstance(getActivity());
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        if (appConfig == null || appConfig.getShowInfo()==null||TextUtils.isEmpty(appConfig.getShowInfo().getH5Url())) {
            llSearch.setVisibility(View.GONE);
            rvTagList.setVisibility(View.GONE);
        } else {
            // 提示
            boolean isShow = PrefsHelper.getBoolean(decodeText(decodeText(decodeText(""))) + PrefsHelper.getUserId(), true);
            if (isShow) {
                rlShwTip.setVisibility(View.VISIBLE);
            } else {
                rlShwTip.setVisibility(View.GONE);
            }
            llSearch.setVisibility(View.VISIBLE);
            tagList = new ArrayList<>();
            // A null label list leaves tagList empty and the row hidden. The adapter is updated
            // only once it exists, which it does not during the first initData call.
            if (appConfig.getShowInfo().getLabels() != null) {
                tagList = appConfig.getShowInfo().getLabels();
            }
            if (tagList.size() > 0) {
                rvTagList.setVisibility(View.VISIBLE);
                if (tagAdapter != null) {
                    tagAdapter.replaceAll(tagList);
                    tagAdapter.notifyDataSetChanged();
                }
            } else {
                rvTagList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing without show info. The URL is the H5 URL plus common params and a decoded
     * suffix, with name appended only when it is non-empty.
     */
    public final void openShwWebView(String name) {
        JsonCacheHelper.getInstance(getActivity());
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        if (appConfig == null || appConfig.getShowInfo() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ShwWebViewActivity.class);
        if (TextUtils.isEmpty(name)) {
            intent.putExtra(EditTextUtils.resolveString(""),
                    appConfig.getShowInfo().getH5Url() + DeviceInfoHelper.getCommonParams() + decodeText(decodeText(decodeText(""))));
        } else {
            intent.putExtra(EditTextUtils.resolveString(""),
                    appConfig.getShowInfo().getH5Url() + DeviceInfoHelper.getCommonParams() + decodeText(decodeText(decodeText(""))) + name);
        }
        startActivity(intent);
    }
}
