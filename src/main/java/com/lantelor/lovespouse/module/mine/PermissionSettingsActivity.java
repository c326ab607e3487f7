/*
 * Shows whether the camera, album, microphone, Bluetooth and location permissions are held, and
 * lets the user request each one by tapping its row. onResume refreshes every visible row and
 * picks rows and permission sets by API level: the album row is hidden on Android 13 and later,
 * and on Android 12 and later the location row is hidden and Bluetooth uses blePerms instead of
 * bleLegacyPerms. A tap passes a hint, a permission set and a request code to checkPermissions,
 * and onStatusChanged, given one of those codes, restyles the matching row. Taps repeated within
 * 1000 ms are dropped.
 */
package com.lantelor.lovespouse.module.mine;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.AppUtils;

import app.base2.BaseActivity;
import app.permission.PermissionRequest;

import java.util.Base64;

public class PermissionSettingsActivity extends BaseActivity {
    @BindView(R.id.tvCameraKg)
    TextView tvCameraKg;
    @BindView(R.id.rlAlbum)
    RelativeLayout rlAlbum;
    @BindView(R.id.tvAlbumKg)
    TextView tvAlbumKg;
    @BindView(R.id.tvMicrophoneKg)
    TextView tvMicrophoneKg;
    @BindView(R.id.tvBleKg)
    TextView tvBleKg;
    @BindView(R.id.tvLocationKg)
    TextView tvLocationKg;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;

    /**
     * One permission set per row; blePerms applies from Android 12, bleLegacyPerms below it.
     */
    public final String[] cameraPerms = new String[]{decodeString(decodeString(decodeString("")))};
    public final String[] albumPerms = new String[]{decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))};
    public final String[] microphonePerms = new String[]{decodeString(decodeString(decodeString("")))};
    public final String[] bleLegacyPerms = new String[]{decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))};
    public final String[] blePerms = new String[]{decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))};
    public final String[] locationPerms = new String[]{decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))};

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * Codes match clickView: 10001 Bluetooth, 10002 location, 10003 camera, 10004 album, 10005
     * microphone. The row gets the uncheck text in text_c222, while updateStatus uses c21 for the
     * same text; unknown codes change nothing.
     */
    @Override
    public void onStatusChanged(int requestCode) {
        switch (requestCode) {
            case 10001:
                tvBleKg.setTextColor(getResources().getColor(R.color.text_c222));
                tvBleKg.setText(getString(R.string.uncheck));
                break;
            case 10002:
                tvLocationKg.setTextColor(getResources().getColor(R.color.text_c222));
                tvLocationKg.setText(getString(R.string.uncheck));
                break;
            case 10003:
                tvCameraKg.setTextColor(getResources().getColor(R.color.text_c222));
                tvCameraKg.setText(getString(R.string.uncheck));
                break;
            case 10004:
                tvAlbumKg.setTextColor(getResources().getColor(R.color.text_c222));
                tvAlbumKg.setText(getString(R.string.uncheck));
                break;
            case 10005:
                tvMicrophoneKg.setTextColor(getResources().getColor(R.color.text_c222));
                tvMicrophoneKg.setText(getString(R.string.uncheck));
                break;
        }
    }

    /**
     * Shows un_open in text_c222 unless hasPermissions reports the whole set as held, in which
     * case it shows uncheck in c21.
     */
    public final void updateStatus(TextView tv, String[] perms) {
        PermissionRequest helper = new PermissionRequest();
        if (!helper.hasPermissions(perms)) {
            tv.setText(getString(R.string.un_open));
            tv.setTextColor(getResources().getColor(R.color.text_c222));
        } else {
            tv.setTextColor(getResources().getColor(R.color.c21));
            tv.setText(getString(R.string.uncheck));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_setting_permissions_activity;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(R.string.permission_settings));
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initOthers() {
    }

    /**
     * Runs each time the screen resumes, so every row reflects the current permission state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateStatus(tvCameraKg, cameraPerms);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            rlAlbum.setVisibility(View.VISIBLE);
            updateStatus(tvAlbumKg, albumPerms);
        }else{
            rlAlbum.setVisibility(View.GONE);
        }
        updateStatus(tvMicrophoneKg, microphonePerms);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {// 安卓12及以上
            rlLocation.setVisibility(View.GONE);
            updateStatus(tvBleKg, blePerms);
        } else {
            rlLocation.setVisibility(View.VISIBLE);
            updateStatus(tvBleKg, bleLegacyPerms);
            updateStatus(tvLocationKg, locationPerms);
        }
    }

    /**
     * The 1000 ms duplicate check uses one shared key for every row. On Android 12 and later, the
     * Bluetooth row refreshes its status before the request is made.
     */
    @OnClick({R.id.rl1, R.id.rl_location, R.id.rl_album, R.id.rl_ble, R.id.rl2})
    public void clickView(View v) {
        if (AppUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl1:
                checkPermissions(getString(R.string.camera_hint), cameraPerms, 10003);
                break;
            case R.id.rl2:
                checkPermissions(getString(R.string.microphone_hint), microphonePerms, 10005);
                break;
            case R.id.rl_ble:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    updateStatus(tvBleKg, blePerms);
                    checkPermissions(getString(R.string.ble_location_hint2), blePerms, 10001);
                } else {
                    checkPermissions(getString(R.string.ble_location_hint2), bleLegacyPerms, 10001);
                }
                break;
            case R.id.rl_location:
                checkPermissions(getString(R.string.location_hint), locationPerms, 10002);
                break;
            case R.id.rl_album:
                checkPermissions(getString(R.string.album_hint), albumPerms, 10004);
                break;
            default:
                break;
        }
    }
}
