/*
 * Screen that reads a QR code from the live camera, from an image picked in the gallery, or from
 * text typed into a dialog, and sends every result through handleScanResult. That method vibrates
 * and then either passes a prefixed code to the UserPresenter, when the launch intent asked for a
 * result, or opens BindResultActivity with the raw text in a bundle. Presenter replies arrive in
 * onResult. A matching DeviceListResponse2 stores the bar code, refreshes the account, broadcasts
 * and closes the screen after 300 ms, while an AppConfig is cached and broadcast. ButterKnife
 * binding in initData must come before any use of the bound views.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.DeviceListResponse2;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.BindResultActivity;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.presenter.AccountRemote;
import app.presenter.UserPresenter;

import util.Logger2;
import app.chat.UriUtils;
import contract.BaseView;

import java.util.Base64;
import java.util.Timer;
import java.util.TimerTask;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, BaseView {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * These fields are filled by ScanActivity_ViewBinding when ButterKnife.bind runs in initData.
     * They stay null before that and again after unbind.
     */
    @BindView(R.id.qrCodeView)
    ZXingView mQRCodeView;

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.imgBtn)
    ImageView imgBtn;
    @BindView(R.id.scanArea)
    ImageView scanArea;

    /**
     * Read from the launch intent in initData. True sends scans to the presenter; false opens
     * BindResultActivity.
     */
    public boolean returnResult;
    /**
     * Permissions that checkPermissions needs before the camera starts, checked with request code
     * 3003 in initData and onResume.
     */
    public final String[] cameraPermissions = new String[]{DecToString(DecToString(DecToString("")))};
    /**
     * Created in initData with this activity as its BaseView.
     */
    public UserPresenter scanResultHandler;
    /**
     * Kept so the cancel lambda in onClickView can dismiss the input dialog it opened.
     */
    public Dialog dialog;


    /**
     * Both sizes are in pixels, read from the display metrics in initData.
     */
    public int screenWidth;//屏幕宽度
    public int screenHeight;//屏幕高度

    // Base64-decodes the string and XORs every byte with 0x6f
    public static String DecToString(String s) {
        // The decoder throws IllegalArgumentException when the input is not valid Base64.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        // Turns the bytes back into text with the platform default charset.
        return new String(bs);
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scan_layout;
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initData() {
        // Must run first, because it fills mQRCodeView, scanArea and the buttons that the rest of
        // this method uses.
        ButterKnife.bind(this);
        // The extra defaults to false, so a launch without it sends scans to BindResultActivity.
        returnResult = getIntent().getBooleanExtra(DecToString(DecToString(DecToString(""))), false);
        scanResultHandler = new UserPresenter(this);

        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Half the side of a 240 dp square, in pixels. The cast happens before the integer
        // division: at density 3.0, 720 / 2 = 360; at 2.75, 660 / 2 = 330.
        int realWidth = (int) (density * 240) / 2;

        // Square centred on the screen. On a 1080x2340 screen at density 3 this gives left 180,
        // right 900, top 810 and bottom 1530.
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - realWidth;
        rect.right = screenWidth / 2 + realWidth;

        rect.top = screenHeight / 2 - realWidth;
        rect.bottom = screenHeight / 2 + realWidth;

        // Moves the scan line straight down from 0 to 90% of the parent's height, with no sideways
        // movement.
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        // 1500 * 5 / 3 is 2500 ms per sweep.
        animation.setDuration(1500 * 5 / 3);
        // -1 is Animation.INFINITE. RESTART jumps back to the top after each pass.
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());

        scanArea.setAnimation(animation);

        // Starts the camera only when checkPermissions returns true. onResume repeats the same
        // check, and onStatusChanged starts the camera for any code other than 40.
        if (checkPermissions(getString(R.string.permission_camera), cameraPermissions, 3003)) {
            mQRCodeView.startCamera();
            mQRCodeView.startSpotAndShowRect();
        }

        // setType limits decoding to QR codes. setOnlyDecodeScanBoxArea(false) decodes the whole
        // preview frame, not just the scan box.
        mQRCodeView.setDelegate(this);
        mQRCodeView.changeToScanQRCodeStyle();
        mQRCodeView.setType(BarcodeType.ONLY_QR_CODE, null);
        mQRCodeView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
    }

    @Override
    public final void initEvents() {

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the camera restarts after onStop
        // stopped it. On first launch, initData has just done the same thing.
        if (checkPermissions(getString(R.string.permission_camera), cameraPermissions, 3003)) {
            mQRCodeView.startCamera();
            mQRCodeView.startSpotAndShowRect();
        }
    }

    @Override
    public final void onStop() {
        // Stops the camera before the superclass handles onStop.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Turns off the flashlight and frees the scanner before the superclass tears the activity
        // down.
        mQRCodeView.closeFlashlight();
        mQRCodeView.onDestroy();
        super.onDestroy();
    }


    @Override
    public final void onScanQRCodeSuccess(String result) {
        handleScanResult(result);
    }


    /**
     * Errors opening the camera and changes in brightness are ignored.
     */
    @Override
    public final void onScanQRCodeOpenCameraError() {

    }

    @Override
    public final void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * Clicks reach here through the matching debouncing listener in ScanActivity_ViewBinding.
     */
    @OnClick({R.id.backBtn, R.id.imgBtn, R.id.optionBtn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.imgBtn: {
                Intent intent;
                // From API 33 the picker launches with no storage permission check; older versions
                // first need both storage permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent = new Intent(DecToString(DecToString(DecToString(""))));
                    intent.setType(DecToString(DecToString(DecToString(""))));
                } else {
                    String[] storagePermissions = new String[]{DecToString(DecToString(DecToString(""))), DecToString(DecToString(DecToString("")))};
                    // Returns without launching when checkPermissions is false. onStatusChanged
                    // with code 40 later launches the same gallery intent.
                    if (!checkPermissions(getString(R.string.permission_camera), storagePermissions, 40)) return;
                    intent = new Intent(DecToString(DecToString(DecToString(""))), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, DecToString(DecToString(DecToString(""))));
                }
                // 4371 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 4371);
            }
            break;
            case R.id.optionBtn: {
                // Typed text goes through the same handleScanResult as a camera scan. The second
                // callback dismisses the dialog kept in the dialog field.
                dialog = DialogHelper.showInputDialog(this, getString(R.string.input_dialog_title_device),
                        getString(R.string.input_dialog_msg_device), new DialogHelper.StringCallback() {
                            @Override
                            public void onScanResult(String str) {
                                handleScanResult(str);
                            }
                        }, v -> dialog.dismiss());
            }
            break;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful pick with code 4371. Cancelled picks and other request codes
        // fall through.
        if (resultCode == RESULT_OK && requestCode == 4371) {
            if (data != null) {
                // Turns the content URI into a file path, which decodeQRCode then reads.
                String path = UriUtils.getPath(data.getData());
                Logger2.log(DecToString(DecToString(DecToString(""))) + path);
                mQRCodeView.decodeQRCode(path);
            }
        }
    }

    @Override
    public final void onResult(Object result) {
        // instanceof is already false for null, so the null check does not change the outcome.
        if (result != null && result instanceof DeviceListResponse2) {
            DeviceListResponse2 listResponse = (DeviceListResponse2) result;
            // Only a response whose tag matches counts as a bind; any other DeviceListResponse2 is
            // ignored.
            if (listResponse.getTag().equals(DecToString(DecToString(DecToString(""))))) {
                // This broadcast goes out as soon as the tag matches, even when the data is null.
                // The steps after it run only when device info is present.
                sendBroadcast(new Intent(DeviceInfoHelper.ACTION_DEVICE_BOUND));
                DeviceInfo deviceInfo = listResponse.getData();
                if (deviceInfo != null) {
                    // The key joins a fixed prefix with token, so each token keeps its own bar
                    // code.
                    PrefsHelper.saveString(DecToString(DecToString(DecToString(""))) + token, deviceInfo.getBarCode());
                    new AccountRemote(this).fetchAccount();
                    sendBroadcast(new Intent(DecToString(DecToString(DecToString("")))));
                    MyApplication.bindInfo = deviceInfo;
                    ToastUtils.showLongToast(listResponse.getResponse().getMessage());
                    // CloseTask runs on the Timer's own thread 300 ms later.
                    new Timer().schedule(new CloseTask(), 300);
                }
            }
        } else if (result != null && result instanceof AppConfig) {
            // The config is cached through JsonCacheHelper and then announced with
            // ACTION_CONFIG_UPDATED.
            AppConfig config = (AppConfig) result;
            JsonCacheHelper instance = JsonCacheHelper.getInstance(this);
            instance.saveObject(config);
            sendBroadcast(new Intent(DeviceInfoHelper.ACTION_CONFIG_UPDATED));
        }

    }


    public final void handleScanResult(String result) {
        Logger2.log(DecToString(DecToString(DecToString(""))) + result);
        Vibrator vibrator = (Vibrator) getSystemService(DecToString(DecToString(DecToString(""))));
        // Vibrates for 200 ms on every result, whatever its source.
        vibrator.vibrate(200);
        // When returnResult is true, the presenter gets the code with a fixed prefix; otherwise
        // the raw text goes to BindResultActivity.
        if (returnResult) {
            scanResultHandler.requestInfo(DecToString(DecToString(DecToString(""))) + result);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString(DecToString(DecToString(DecToString(""))), result);
            Logger2.startActivity(this, BindResultActivity.class, bundle);
        }
    }

    @Override
    public final void onFailure(String result) {
        // Any failure shows its message and closes the screen.
        ToastUtils.showLongToast(result);
        finish();
    }

    @Override
    public final void onStatusChanged(int code) {
        // 40 is the storage request code from onClickView, so this repeats its gallery launch for
        // older versions. Any other code starts the camera and spotting again.
        if (code == 40) {
            Intent intent = new Intent(DecToString(DecToString(DecToString(""))), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, DecToString(DecToString(DecToString(""))));
            startActivityForResult(intent, 4371);
        } else {
            mQRCodeView.startCamera();
            mQRCodeView.startSpotAndShowRect();
        }
    }

    /** Closes the screen shortly after a device was bound. */
    public final class CloseTask extends TimerTask {
        public final ScanActivity owner = ScanActivity.this;

        @Override
        public final void run() {
            // TimerTask.run executes on the Timer's thread, so the work is posted to the UI
            // thread.
            runOnUiThread(new androidx.activity.UiTaskRunnable(this, 16));
        }
    }
}
