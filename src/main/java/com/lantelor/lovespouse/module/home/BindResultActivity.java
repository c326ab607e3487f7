/*
 * Shows whether the device named by a launch-intent extra was bound, then lets the user move on
 * from there. initData sends the bind request and registers a receiver for connection-state
 * broadcasts. The results come back through onResponse and onFailure, which set bindInfo and
 * connected and relabel the two buttons. onClickView then branches on those same fields, the
 * cached AppConfig and currentUser: to the interactive or community screens, to the scan screen,
 * or into connectDevice. connectDevice either opens ControlActivity at once or starts a BLE scan
 * whose outcome arrives through StatusReceiver.
 */
package com.lantelor.lovespouse.module.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PermissionUtil;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.AddressSaveCallback;
import com.lantelor.lovespouse.http.model.ListResponseParser;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;

import app.action.ClickDispatcher;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.presenter.AccountRemote;
import app.presenter.GuardedBeanCallbackI;
import app.presenter.SpouseRepository;
import app.presenter.UserPresenter;

import util.Logger2;
import util.WindowUtils;
import contract.BaseView;

import java.util.Base64;

// 绑定结果
public class BindResultActivity extends BaseActivity implements BaseView {

    /**
     * Filled by ButterKnife.bind in initData through BindResultActivity_ViewBinding, so none of
     * these views may be touched before that call.
     */
    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;
    @BindView(R.id.btnSubmit2)
    TextView btnSubmit2;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.ivAd)
    ImageView ivAd;
    @BindView(R.id.tvAdBs)
    TextView tvAdBs;
    /**
     * Created in initData with this activity as its view; it issues both the info request and,
     * through its model, the status request.
     */
    public UserPresenter presenter;
    /**
     * Posts an action event on every click branch and once after each bind result.
     */
    public SpouseRepository tracker;
    /**
     * Set just before the info request and cleared by any DeviceListResponse2. onFailure shows the
     * bind-failure screen only while it is true, so later failures only toast.
     */
    public boolean requesting;
    /**
     * Read from the launch intent. It is appended to the info and status request paths and saved
     * when binding fails.
     */
    public String deviceMac;
    /**
     * Data of a successful bind response; null until that response arrives, or when the response
     * carried no data.
     */
    public DeviceInfo bindInfo;
    /**
     * True only after a bind response with data; showBindFailure resets it. It decides whether
     * btnSubmit connects or rescans.
     */
    public boolean connected;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    public StatusReceiver receiver;
    public IntentFilter filter;
    public static final int defaultValue = 0;

    /**
     * Base64-decodes the input, XORs each byte with 111 and builds a String with the platform
     * default charset; invalid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeString(String encodedString){
        final byte[] src = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < src.length; i++) {
            src[i] = (byte) (src[i] ^ 111);
        }
        return new String(src);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        tracker = new SpouseRepository(this);
        presenter = new UserPresenter(this);
        deviceMac = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        reportStatus(2);
        requesting = true;
        presenter.requestInfo(decodeString(decodeString(decodeString(""))) + deviceMac);
        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.CONNECT_STATE);
        receiver = new StatusReceiver();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of StatusReceiver.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initEvents() {

    }

    /**
     * Reached from all three debouncing listeners. isDuplicateCall, given a window of 1000, also
     * drops repeated calls.
     */
    @OnClick({R.id.btnSubmit, R.id.btnSubmit2, R.id.tvHelp})
    public void onClickView(View view) {
        if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
            return;
        }
        JsonCacheHelper.getInstance(this);
        // May be null when no config is cached; every branch below checks for that before reading
        // it.
        AppConfig appConfig = JsonCacheHelper.getObject(AppConfig.class);
        switch (view.getId()) {
            case R.id.btnSubmit:
                // While connected, one of three targets is chosen in this priority: interactive
                // offer, community tab, device connection. onResponse uses the same conditions to
                // label btnSubmit, so the two must be changed together.
                if (connected) {
                    if (bindInfo.getSellerId() != 6 && appConfig != null && !appConfig.isAuditVisible() && appConfig.isShowTalentIcon() && currentUser != null && currentUser.getEnableInteractive() != 1) {
                        tracker.postAction(decodeString(decodeString(decodeString(""))));
                        if (MainActivity.instance != null)
                            MainActivity.instance.openInteractive();
                    }else if (bindInfo.getSellerId() != 6 && appConfig != null && appConfig.isCommunityIconVisible() && currentUser != null && currentUser.getEnableCommunity() != 1) {
                        tracker.postAction(decodeString(decodeString(decodeString(""))));
                        MainActivity.instance.clickWorldTab(2);
                    }else {
                        tracker.postAction(decodeString(decodeString(decodeString(""))));
                        String[] permissions = PermissionUtil.getScanPermissions();
                        // On a refused permission check the method returns before finish().
                        // onStatusChanged calls connectDevice for status 1001, the same code
                        // passed here.
                        if (!checkPermissions(getResources().getString(R.string.conn_machine_tip), permissions, 1001)) {
                            return;
                        }
                        connectDevice();
                    }
                    finish();
                } else {
                    tracker.postAction(decodeString(decodeString(decodeString(""))));
                    Logger2.startActivity(this, ScanActivity.class);
                }
                break;
            case R.id.btnSubmit2:
                // Only under the community condition does btnSubmit2 connect the device, and it
                // returns without finishing. In every other case, for example after a failed bind,
                // it just posts an event and closes the screen.
                if (connected && bindInfo.getSellerId() != 6 && appConfig != null &&
                        appConfig.isCommunityIconVisible() && currentUser != null && currentUser.getEnableCommunity() != 1) {
                    tracker.postAction(decodeString(decodeString(decodeString(""))));
                    String[] permissions = PermissionUtil.getScanPermissions();
                    if (!checkPermissions(getResources().getString(R.string.conn_machine_tip), permissions, 1001)) {
                        return;
                    }
                    connectDevice();
                    return;
                } else {
                    tracker.postAction(decodeString(decodeString(decodeString(""))));
                }
                finish();
                break;
            case R.id.tvHelp:
                Logger2.openActivity(this, UserFeedbackActivity.class);
                break;
        }
    }

    @Override
    public final void onResponse(Object valuesetting) {
        if (valuesetting != null && valuesetting instanceof DeviceListResponse2) {
            // Cleared for either tag, including the ad response.
            requesting = false;
            DeviceListResponse2 response = (DeviceListResponse2) valuesetting;
            if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                sendBroadcast(new Intent(DeviceInfoHelper.ACTION_DEVICE_BOUND));
                bindInfo = response.getData();
                if (bindInfo != null) {
                    connected = true;
                    // Stores the bound barcode under a key suffixed with the current token.
                    PrefsHelper.saveString(decodeString(decodeString(decodeString(""))) + token, bindInfo.getBarCode());
                    AccountRemote accountRemote = new AccountRemote(this);
                    accountRemote.fetchAccount();
                    sendBroadcast(new Intent(decodeString(decodeString(decodeString("")))));
                } else {
                    showBindFailure();
                }
                tracker.postAction(decodeString(decodeString(decodeString(""))));
                // Sends the status request even when binding returned no data, using seller id 0
                // in that case.
                requestStatus(bindInfo != null ? bindInfo.getSellerId() : 0);
            } else if (response.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // The ad is shown only when it has a positive id plus a non-empty image and link;
                // otherwise both ad views are hidden.
                if (response.getAd() != null && response.getAd().getId() > 0 && !TextUtils.isEmpty(response.getAd().getImage())
                        && !TextUtils.isEmpty(response.getAd().getLink())) {
                    ivAd.setVisibility(View.VISIBLE);
                    tvAdBs.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(this, ivAd, response.getAd().getImage());
                    ivAd.setOnClickListener(new ClickDispatcher(this, response, 6));
                } else {
                    ivAd.setVisibility(View.GONE);
                    tvAdBs.setVisibility(View.GONE);
                }
            }
        } else if (valuesetting != null && valuesetting instanceof AppConfig) {
            // The config is cached before it is read back below, so the button choice uses this
            // response.
            AppConfig appConfig = (AppConfig) valuesetting;
            JsonCacheHelper.getInstance(this);
            JsonCacheHelper.getInstance(this).saveObject(appConfig);
            sendBroadcast(new Intent(DeviceInfoHelper.ACTION_CONFIG_UPDATED));
            // Default success labels, which the three-way choice below then overrides. The
            // bindInfo dereference assumes the bind response with data came first.
            btnSubmit.setVisibility(View.VISIBLE);
            tvResult.setText(getString(R.string.verification_success));
            ivResult.setImageResource(R.mipmap.icon_ver_ok);
            btnSubmit.setText(getString(R.string.connect_saber_plus));

            JsonCacheHelper.getInstance(this);
            AppConfig appConfig1 = JsonCacheHelper.getObject(AppConfig.class);
            if (bindInfo.getSellerId() != 6 && appConfig1 != null && !appConfig1.isAuditVisible() && appConfig1.isShowTalentIcon() && currentUser != null && currentUser.getEnableInteractive() != 1) {
                btnSubmit.setText(getString(R.string.buy_interactive_accessories));
                String titleA = getString(R.string.subscribe_to_the_community);
                SpannableString contentA = new SpannableString(titleA);
                UnderlineSpan spanA = new UnderlineSpan();
                // Spans the whole text, from 0 to its length, with flags 0, so the label is fully
                // underlined.
                contentA.setSpan(spanA, 0, titleA.length(), 0);
                btnSubmit2.setText(contentA);
            }else if (bindInfo.getSellerId() != 6 && appConfig1 != null && appConfig1.isCommunityIconVisible() && currentUser != null && currentUser.getEnableCommunity() != 1) {
                btnSubmit.setText(getString(R.string.connect_saber_plus));
                String titleB = getString(R.string.subscribe_to_the_community);
                SpannableString contentB = new SpannableString(titleB);
                UnderlineSpan spanB = new UnderlineSpan();
                contentB.setSpan(spanB, 0, titleB.length(), 0);
                btnSubmit2.setText(contentB);
            }else {
                btnSubmit.setText(getString(R.string.subscribe_to_the_community));
                String title = getString(R.string.interactive_tip1);
                SpannableString content = new SpannableString(title);
                UnderlineSpan span = new UnderlineSpan();
                content.setSpan(span, 0, title.length(), 0);
                btnSubmit2.setText(content);
            }
        }
    }

    @Override
    public final void onFailure(String error) {
        if (requesting) {
            showBindFailure();
            requestStatus(0);
        }
        ToastUtils.showLongToast(error);
    }

    /**
     * Clearing connected makes btnSubmit open the scan screen. The failed MAC is saved under the
     * token-suffixed key and a broadcast announces the change.
     */
    public final void showBindFailure() {
        btnSubmit.setVisibility(View.VISIBLE);
        connected = false;
        btnSubmit.setText(getString(R.string.re_verify));
        String titleA = getString(R.string.interactive_tip1);
        SpannableString contentA = new SpannableString(titleA);
        UnderlineSpan spanA = new UnderlineSpan();
        contentA.setSpan(spanA, 0, titleA.length(), 0);
        btnSubmit2.setText(contentA);
        tvResult.setText(getString(R.string.verification_fail));
        ivResult.setImageResource(R.mipmap.icon_ver_no);
        tvResult.setTextColor(getColor(R.color.error_color));
        tvHelp.setVisibility(View.VISIBLE);
        String title = getString(R.string.bs_help);
        SpannableString content = new SpannableString(title);
        UnderlineSpan span = new UnderlineSpan();
        content.setSpan(span, 0, title.length(), 0);
        tvHelp.setText(content);
        PrefsHelper.saveString(decodeString(decodeString(decodeString(""))) + token, deviceMac);
        sendBroadcast(new Intent(decodeString(decodeString(decodeString("")))));
    }

    /**
     * The path is a builder started from sellerId, followed by a decoded segment and deviceMac. It
     * is appended to BASE_URL and a second decoded segment. The response is parsed by the
     * presenter's model through AddressSaveCallback, wrapping a GuardedBeanCallbackI for the
     * presenter.
     */
    public final void requestStatus(int sellerId) {
        UserPresenter presenter = this.presenter;
        String path = WindowUtils.newBuilder(sellerId).append(decodeString(decodeString(decodeString("")))).append(deviceMac).toString();
        GuardedBeanCallbackI callback = new GuardedBeanCallbackI(presenter);
        ListResponseParser model = presenter.model;
        RequestHelper.request(ListResponseParser.decode(ListResponseParser.decode(ListResponseParser.decode(""))),
                ApiUrls.BASE_URL + ListResponseParser.decode(ListResponseParser.decode(ListResponseParser.decode(""))) + path,
                true, new AddressSaveCallback(model, callback));
    }

    @Override
    public final void initOthers() {

    }
    @SuppressLint("MissingPermission")
    public final void connectDevice() {
        if (!BleManager.getInstance().isBlueEnable()) {
            startActivityForResult(new Intent(decodeString(decodeString(decodeString(""))))
                    , 100);
            return;
        }
        // Any existing GATT link is disconnected and closed before a new device is selected.
        if (MyApplication.connectedDevice != null) {
            BleManager.getInstance().getBluetoothGatt(MyApplication.connectedDevice).disconnect();
            BleManager.getInstance().getBluetoothGatt(MyApplication.connectedDevice).close();
            MyApplication.connectedDevice = null;
        }
        String str = bindInfo.getBarCode();
        PrefsHelper.saveString(decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId(), str);
        // MyApplication.bindInfo and the barcode saved under the current saved id are published
        // before either connection path runs.
        MyApplication.bindInfo = bindInfo;
        if (bindInfo.getWireless().equals(decodeString(decodeString(decodeString(""))))) {
            MyApplication.flagV = false;
            // connectedDevice was just cleared above, so this path shows progress and scans. The
            // result then arrives as state 2 or 3 in StatusReceiver.
            if (MyApplication.connectedDevice == null || !MyApplication.inCall) {
                showProgress(getString(R.string.connecting));
                MyApplication.instance.scanDevice();
                return;
            }
        } else {
            MyApplication.flagV = true;
        }
        // Reached when the wireless value does not match; ControlActivity opens directly with
        // flagV set.
        Logger2.startActivity(this, ControlActivity.class);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bindInfo == null || bindInfo.getSellerId() != 6) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void onStatusChanged(int status) {
        if (status == 1001) {
            connectDevice();
        }
    }

    /**
     * Reads the int state extra, defaulting to -1. State 2 opens ControlActivity, state 3 toasts
     * and closes the screen, and any other value is ignored.
     */
    public final class StatusReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            int action = intent.getIntExtra(DeviceInfoHelper.CONNECT_STATE, -1);
            switch (action) {
                case 2:
                    dismissProgress();
                    Logger2.startActivity(BindResultActivity.this, ControlActivity.class);
                    break;
                case 3:
                    dismissProgress();
                    ToastUtils.showLongToast(getString(R.string.bws));
                    finish();
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

}
