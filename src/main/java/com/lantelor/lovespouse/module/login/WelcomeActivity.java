/*
 * Launch screen that prepares state and then picks the next screen. initEvents stores values taken
 * from any incoming intent URI and clears the cached popup info. It then sends one
 * device-information request through SpouseRepository, starts an order fetch and arms a 2-second
 * timer. Replies reach onResult or onFailure, which set loginState and currentUser. When the timer
 * fires, nextPage reads those fields and the stored flags to choose the intro, login or main
 * screen. A reply that arrives after the timer has no effect on the choice already made.
 */
package com.lantelor.lovespouse.module.login;

import text.EditTextUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.presenter.GuardedBeanCallbackC;
import app.presenter.OrderRemote;
import app.presenter.SpouseRepository;

import contract.BaseView;

import com.google.android.exoplayer2.z_2;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.DeviceIdHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ResponseParser;
import com.lantelor.lovespouse.http.model.ScheduleCallback;
import com.lantelor.lovespouse.module.home.MainActivity;

import util.Logger2;
import ui.SystemBarHelper;

import java.util.Base64;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements BaseView {

    public final Handler delayHandler;//延时handler
    /**
     * Only 2 changes the outcome in nextPage. -1 (no reply yet) and 1 both lead to the login
     * screen.
     */
    public int loginState; // -1：默认  1：请求失败  2：已登录
    public static final int DEFAULT_STATE = 0;
    public SystemBarHelper systemBarHelper;

    public WelcomeActivity() {
        loginState = -1;
        // Bound to the looper of the thread that builds the activity. Any message, whatever its
        // what value, triggers nextPage.
        delayHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                nextPage();
            }
        };
    }

    @Override
    public int getLayoutId() {
        // initData dereferences systemBarHelper, which is only assigned here, so this method must
        // run before initData.
        systemBarHelper = new SystemBarHelper(this);
        systemBarHelper.impl.install();
        return 0;
    }

    @Override
    public void initData() {
        systemBarHelper.impl.setKeepCondition(new z_2(12));
        //设置状态栏透明 & 沉浸显示
        View decorView = getWindow().getDecorView();
        // Lays content out behind the status and navigation bars, and hidden bars come back only
        // temporarily after a swipe.
        int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        decorView.setSystemUiVisibility(option);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initEvents() {
        Intent intent = this.getIntent();
        // With no intent data, both flags are reset to false. With data that lacks the markers,
        // the flags keep their earlier stored values.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();

            if (data != null && !TextUtils.isEmpty(data.toString()) && data.toString().contains(decodeString(decodeString(decodeString(""))))
                    && data.toString().contains(decodeString(decodeString(decodeString(""))))) {
                String tm = data.toString();

                // startPos lands six characters past the start of the first marker. substring
                // needs endPos >= startPos; otherwise it throws StringIndexOutOfBoundsException.
                int startPos = tm.indexOf(decodeString(decodeString(decodeString("")))) + 6;
                int endPos = tm.indexOf(decodeString(decodeString(decodeString(""))));  //参数截止值
                String qy = tm.substring(startPos, endPos);
                // dk runs from six characters past the start of the marker to the end of the URI.
                String dk = tm.substring(tm.indexOf(decodeString(decodeString(decodeString("")))) + 6, tm.length());
                PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), dk);
                PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), qy);
                PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);
                PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), true);

                Logger2.logInfo(decodeString(decodeString(decodeString(""))) + dk + decodeString(decodeString(decodeString(""))) + qy);
            }
        } else {
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);
        }

        // 删除公告信息
        JsonCacheHelper.getInstance(this);
        // commit writes synchronously, so the popup info keyed by the class name is gone before
        // any later screen reads it.
        JsonCacheHelper.preferences.edit().remove(AppConfig.PopupInfo.class.getName()).commit();

        // The instance is discarded; only the static deviceUuid is read below.
        new DeviceIdHelper(this);
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(decodeString(decodeString("")))).append(Build.MODEL)
                .append(decodeString(decodeString(decodeString("")))).append(MyApplication.instance.getApplicationInfo()
                        .loadLabel(MyApplication.instance.getPackageManager()).toString())
                .append(decodeString(decodeString(decodeString(""))));
        PackageManager packageManager = MyApplication.instance.getPackageManager();
        int versionCode;
        try {
            // If the package lookup fails, the request still goes out with version code 1.
            versionCode = packageManager.getPackageInfo(MyApplication.instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 1;
        }
        sb.append(versionCode)
                .append(decodeString(decodeString(decodeString("")))).append(AppNetworkUtils.getVersionName())
                .append(decodeString(decodeString(decodeString("")))).append(Build.VERSION.RELEASE);

        final SpouseRepository repository = new SpouseRepository(this);
        // Query parameters: device UUID, brand and network type, followed by the model, app label,
        // version code, version name and OS release from sb.
        String jsonParamObject = decodeString(decodeString(decodeString(""))) + DeviceIdHelper.deviceUuid.toString() + decodeString(decodeString(decodeString("")))
                + Build.BRAND + decodeString(decodeString(decodeString(""))) + AppNetworkUtils.getNetworkType(this) + sb.toString();
        GuardedBeanCallbackC callback = new GuardedBeanCallbackC(repository);
        // The repository was built with this activity as its BaseView, and its api and guarded
        // callback handle the response.
        RequestHelper.request(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))),
                EditTextUtils.concat(new StringBuilder(), ApiUrls.BASE_URL, jsonParamObject), true,
                new ScheduleCallback(repository.api, callback));

        //获取订单状态
        OrderRemote orderRemote = new OrderRemote(this);
        // With a saved id the order list is fetched; otherwise only the summary is fetched.
        if (!TextUtils.isEmpty(PrefsHelper.getSavedId())) {
            orderRemote.fetchList();
        } else {
            orderRemote.fetchSummary();
        }

        //2秒后跳转
        delayHandler.sendEmptyMessageDelayed(1, 2000);
    }


    /**
     * Base64-decodes str, XORs every byte with 111 and builds a String in the platform charset.
     * Invalid Base64 throws IllegalArgumentException. Callers nest it three times, so each layer
     * must itself be valid Base64.
     */
    public static String decodeString(String str) {
        byte[] decodedBytes = Base64.getDecoder().decode(str);
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(originalBytes);
    }

    private void nextPage() {
        Class<?> targetActivity;
        // The intro screen is chosen only when the first flag is true and the second is false.
        // Every other combination goes to login or main.
        if (!PrefsHelper.getBoolean(PrefsHelper.decodeString(PrefsHelper.decodeString(PrefsHelper.decodeString(""))), false) || PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            if (loginState == 2) {
                PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), false);

                // With loginState 2 and a null currentUser, the check fails and MainActivity is
                // chosen. Example: complete = 0 gives LoginActivity, complete = 1 gives
                // MainActivity.
                if (currentUser != null && currentUser.getComplete() != 1) {
                    targetActivity = LoginActivity.class;
                } else {
                    targetActivity = MainActivity.class;
                }

            } else {
                targetActivity = LoginActivity.class;
            }
        } else {
            targetActivity = IntroductoryActivity.class;
        }
        Logger2.navigate(this, targetActivity);
    }

    @Override
    public void onResult(Object object) {
        // A reply whose tag matches the constant only updates the standalone-mode flag and never
        // marks the user as logged in. Any other UserResponse with data sets loginState to 2 and
        // caches the user.
        if (object != null && object instanceof UserResponse) {
            UserResponse userResponse = (UserResponse) object;
            if (userResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                if (userResponse.getAppConfig() != null) {
                    PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))), userResponse.getAppConfig().isShowStandaloneMode());
                }
            } else if (userResponse.getData() != null) {
                loginState = 2;
                currentUser = userResponse.getData();
                JsonCacheHelper.getInstance(this).saveObject(currentUser);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // The failure message is ignored; state 1 sends nextPage to LoginActivity, just as -1
        // does.
        loginState = 1;
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
