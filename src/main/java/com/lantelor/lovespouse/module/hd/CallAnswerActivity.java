package com.lantelor.lovespouse.module.hd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.CallApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.TalentProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.view.FitHeightImageView;

import app.presenter.OrderRemote;
import app.presenter.ProfilePresenter2;
import app.presenter.SpouseRepository;

import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.ui.callbacks.CallAnswerTimerTask;
import util.Logger2;
import contract.BaseView;
import storage.SessionCache;

import java.io.IOException;
import java.util.Base64;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class CallAnswerActivity extends BaseActivity implements BaseView {
    public static CallAnswerActivity instance;
    @BindView(R.id.iv_head_bg_2)
    FitHeightImageView ivHeadBg;
    @BindView(R.id.iv_gd)
    ImageView ivGd;
    @BindView(R.id.iv_gd2)
    ImageView ivGd2;
    @BindView(R.id.iv_jt)
    LottieAnimationView ivJt;
    @BindView(R.id.rl_hdkz)
    RelativeLayout rlHdkz;
    @BindView(R.id.ll_jb)
    LinearLayout llJb;
    public String callId;
    public String peerId;
    public boolean isVideoCall;
    public boolean isCaller;
    public OrderRemote stateReporter;
    public TalentProfile callInfo;
    public UserProfile3 peerUser;
    public Timer timeoutTimer;
    public boolean isFinished;
    public ProfilePresenter2 callController;
    public MediaPlayer ringtonePlayer;
    public Vibrator vibrator;
    public CallEventReceiver eventReceiver;
    public IntentFilter receiverFilter;
    public SpouseRepository chatSender;
    @BindView(R.id.iv_head)
    RadiusImageView friendIcon;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvJb)
    TextView tvJb;
    @BindView(R.id.tv_age_2)
    TextView tvAge;
    @BindView(R.id.tv_address_2)
    TextView tvAddress;
    @BindView(R.id.tv_camera_tip_2)
    TextView tvCameraTip;

    public static String decode(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ 111);
        }
        return new String(bytes);
    }

    @Override
    public final void showToast(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @OnClick({R.id.iv_gd, R.id.iv_gd2, R.id.iv_jt})
    public void acceptHuDong(View view) {
        switch (view.getId()) {
            case R.id.iv_jt:
                String[] permissions = new String[]{decode(decode(decode("")))};
                if (this.checkPermissions(this.getString(2131821721), permissions, 10012)) {
                    if (currentUser != null) {
                        if (currentUser.isMember()) {
                            if ((!isVideoCall && peerUser != null && peerUser.isFreeAudio()) || (peerUser != null && peerUser.isFreeVideo())) {
                                chatSender.sendRequest(decode(decode(decode(""))) + callId);
                            }
                        }
                    }
                    SessionCache.put(new StringBuilder().append(decode(decode(decode("")))).append(callId)
                            .append(decode(decode(decode("")))), peerId);
                    sendCallEvent(DeviceInfoHelper.textString17);
                    Bundle bun = new Bundle();
                    bun.putSerializable(decode(decode(decode(""))), peerUser);
                    if (!TextUtils.isEmpty(peerId)) {
                        bun.putString(decode(decode(decode(""))), peerId);
                    } else {
                        bun.putString(decode(decode(decode(""))), MyApplication.defaultKey);
                    }
                    bun.putBoolean(decode(decode(decode(""))), isCaller);
                    Class<?> destinationActivity = isVideoCall ? VideoCallActivity.class : VoiceCallActivity.class;
                    Logger2.navigate(this, destinationActivity, bun);
                    finishCall();
                }
                break;
            case R.id.iv_gd:
                sendCallEvent(DeviceInfoHelper.textString19);
                finishCall();
                break;
            case R.id.iv_gd2:
                sendCallEvent(DeviceInfoHelper.textString18);
                notifyCallState(1, getString(2131821044));
                finishCall();
                break;
        }
    }

    @Override
    public final void onDataLoaded(Object obj) {
        if (obj != null && obj instanceof UserResponse) {
            UserResponse body = (UserResponse) obj;
            if (body.getData() != null) {
                peerUser = body.getData();
                ImageLoader.getInstance().loadImage(this, ivHeadBg, peerUser.getAvatar());
                if (peerUser.getAvatarStatus() == 0 && !MyApplication.instance.checkUserFlag()) {
                    ImageLoader.getInstance().loadImage(this, friendIcon, peerUser.getAvatar());
                } else {
                    ImageLoader.getInstance().loadAvatar(this, friendIcon, peerUser.getAvatar());
                }

                if (!peerUser.isMember() && !currentUser.isMember()) {
                    int price = currentUser.getInteractivePrice();
                    if (isCaller) {
                        price = peerUser.getInteractivePrice();
                    }
                    if (isVideoCall) {
                        price = currentUser.getVideoPrice();
                        if (isCaller) {
                            price = peerUser.getVideoPrice();
                        }
                    }
                    tvJb.setText(decode(decode(decode(""))) + price);
                } else {
                    int price = currentUser.getInteractivePrice();
                    if ((isCaller && peerUser.isMember()) || (!currentUser.isMember() && peerUser.isMember())) {
                        price = peerUser.getInteractivePrice();
                    }
                    if (isVideoCall) {
                        price = currentUser.getVideoPrice();
                        if ((isCaller && peerUser.isMember()) || (!currentUser.isMember() && peerUser.isMember())) {
                            price = peerUser.getVideoPrice();
                        }
                    }
                    tvJb.setText(decode(decode(decode(""))) + price);
                }
                if ((currentUser.isMember() && !peerUser.isMember() && peerUser != null &&
                        ((peerUser.isFreeAudio() && !isVideoCall) || (peerUser.isFreeVideo() && isVideoCall)))
                        || (!currentUser.isMember() && peerUser.isMember() && currentUser != null &&
                        ((currentUser.isFreeAudio() && !isVideoCall) || (currentUser.isFreeVideo() && isVideoCall)
                        ))) {
                    llJb.setVisibility(View.GONE);
                    tvDesc.setText(getString(2131820940));
                }
                tvName.setText(peerUser.getNickname());
                String gender = peerUser.getSex();
                if (gender.equals(decode(decode(decode(""))))) {
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getDrawable(2131624392), null, null, null);
                } else if (gender.equals(decode(decode(decode(""))))) {
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getDrawable(2131624395), null, null, null);
                } else {
                    tvAge.setCompoundDrawablesWithIntrinsicBounds(getDrawable(2131624398), null, null, null);
                }
                tvAge.setText(peerUser.getAge() + decode(decode(decode(""))));
                tvAddress.setText(peerUser.getCountry());
            }
        } else if (obj != null && obj instanceof RoomEnterResponse) {
            RoomEnterResponse room = (RoomEnterResponse) obj;
            if (!TextUtils.isEmpty(room.getRoomId())) {
                peerId = room.getRoomId();
                MyApplication.defaultKey = room.getRoomId();
                if (!isVideoCall) {
                    sendInvite(peerId, DeviceInfoHelper.textString33);
                } else {
                    sendInvite(peerId, DeviceInfoHelper.textString32);
                }
            }
        }
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        instance = this;
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, true);
        PrefsHelper.saveBoolean(decode(decode(decode(""))), true);
        stateReporter = new OrderRemote(this);
        chatSender = new SpouseRepository(this);
        reportStatus(2);

        // 初始化铃声
        ringtonePlayer = MediaPlayer.create(this, 2131755010);
        try {
            ringtonePlayer.prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        ringtonePlayer.start();
        ringtonePlayer.setLooping(true);
    }

    public final void notifyCallState(int state, String info) {
        if (CommonUtils.isDuplicateCall(2000, decode(decode(decode(""))))) {
            return;
        }
        int type = isVideoCall ? 2 : 1;
        CallApi.sendCallStatus(state, type, callId, info);
    }

    @Override
    public final void initEvents() {
        peerId = getIntent().getStringExtra(decode(decode(decode(""))));
        callId = getIntent().getStringExtra(decode(decode(decode(""))));
        isVideoCall = getIntent().getBooleanExtra(decode(decode(decode(""))), false);
        isCaller = getIntent().getBooleanExtra(decode(decode(decode(""))), false);
        callInfo = (TalentProfile) getIntent().getSerializableExtra(decode(decode(decode(""))));
        if (TextUtils.isEmpty(callId)) {
            callId = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
        }
        if (TextUtils.isEmpty(peerId)) {
            peerId = PrefsHelper.getString(decode(decode(decode(""))) + callId, decode(decode(decode(""))));
            if (TextUtils.isEmpty(peerId)) {
                peerId = MyApplication.defaultKey;
            }
            if (!isVideoCall) {
                isVideoCall = PrefsHelper.getBoolean(decode(decode(decode(""))), false);
            }
        }

        String[] permissions = new String[]{decode(decode(decode(""))), decode(decode(decode("")))};
        if (isVideoCall) {
            permissions = new String[]{decode(decode(decode(""))), decode(decode(decode(""))), decode(decode(decode("")))};
        }

        boolean isSuccess = checkPermissions(getString(2131821721), permissions, 10012);
        if (isSuccess) {
            if (!isCaller) {
                vibrator = (Vibrator) getApplication().getSystemService(decode(decode(decode("")))); // 获得系统震动服务
                long[] patter = {0, 1000, 200, 1000, 200};
                vibrator.vibrate(patter, 0); // 从头循环震动
                if (TalentResultActivity.instance != null) {
                    TalentResultActivity.instance.finish();
                }
            }
            //视频通话且当前用户不是VIP时显示摄像头提示
            if ((isVideoCall && (currentUser != null && currentUser.isMember())) ||
                    !isVideoCall) {
            } else {
                tvCameraTip.setVisibility(View.VISIBLE);
            }
        }

        if (callInfo == null) {
            if (TextUtils.isEmpty(peerId)) {
                peerId = MyApplication.defaultKey;
            }
            if (TextUtils.isEmpty(callId)) {
                callId = PrefsHelper.getString(decode(decode(decode(""))), decode(decode(decode(""))));
            }
        } else {
            callController = new ProfilePresenter2(this);
            callId = callInfo.getTalentId() + decode(decode(decode("")));
        }
        if (isCaller) {
            ivGd.setVisibility(View.GONE);
            ivJt.setVisibility(View.GONE);
            ivGd2.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(2131822296));
            if (callInfo == null) {
                if (!isVideoCall) {
                    sendInvite(peerId, DeviceInfoHelper.textString33);
                } else {
                    sendInvite(peerId, DeviceInfoHelper.textString32);
                }
            } else {
                JSONObject callJson = new JSONObject();
                try {
                    callJson.put(decode(decode(decode(""))), callInfo.getTalentId());
                    callJson.put(!isVideoCall ? decode(decode(decode("")))
                            : decode(decode(decode(""))), decode(decode(decode(""))));
                    if (callInfo.isFriendHome()) {
                        callJson.put(decode(decode(decode(""))), 2);
                    } else {
                        callJson.put(decode(decode(decode(""))), 3);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                callController.updateAvatar(callJson);
            }
            if (currentUser != null) {
                if ((!isVideoCall && currentUser.isFreeAudio()) ||
                        (isVideoCall && currentUser.isFreeVideo())) {
                    if (!isVideoCall && currentUser.isFreeAudio()) {
                        chatSender.sendRequest(decode(decode(decode(""))) + token);
                    } else if (currentUser.isFreeVideo()) {
                        chatSender.sendRequest(decode(decode(decode(""))) + token);
                    }
                }
            }
        } else {
            ivJt.setVisibility(View.VISIBLE);
            ivJt.playAnimation();
            ivGd.setVisibility(View.VISIBLE);
            ivGd2.setVisibility(View.GONE);
            if (!isVideoCall) {
                tvTitle.setText(getString(2131821049));
            } else {
                tvTitle.setText(getString(2131821047));
            }
        }
        if (isVideoCall) {
            tvDesc.setText(getString(2131821046));
        } else {
            tvDesc.setText(getString(2131821048));
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new CallAnswerTimerTask(this), 60 * 1000);

        receiverFilter = new IntentFilter();
        receiverFilter.addAction(DeviceInfoHelper.textString18);
        receiverFilter.addAction(DeviceInfoHelper.textString19);
        receiverFilter.addAction(DeviceInfoHelper.textString16);
        receiverFilter.addAction(DeviceInfoHelper.textString17);
        eventReceiver = new CallEventReceiver();
        registerReceiver(eventReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(decode(decode(decode(""))), Integer.parseInt(callId));
            stateReporter.submitProfile(reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppConfig obj = JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
        if (obj != null && !obj.isAuditVisible()) {
            rlHdkz.setVisibility(View.VISIBLE);
        } else {
            rlHdkz.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initViewModel() {
    }

    public final void finishCall() {
        isFinished = true;

        if (ivJt != null) {
            if (ivJt.isAnimating()) {
                ivJt.cancelAnimation();
            }
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        this.onBackPressed();
    }

    public final void sendCallEvent(String actionType) {
        MyApplication.sendCallInviteWithType(decode(decode(decode(""))), actionType, callId);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (eventReceiver != null) {
            unregisterReceiver(eventReceiver);
        }
        PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, false);
        Logger2.log(decode(decode(decode(""))));
        instance = null;
    }


    public final void sendInvite(String userId, String type) {
        MyApplication.sendCallInviteWithType(userId, type, callId);
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void onStatusChanged(int status) {
        if (isVideoCall) {
            if (currentUser != null && currentUser.isMember()) {
                return;
            }
        }
        if (isVideoCall) {
            tvCameraTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRetry() {
        sendCallEvent(DeviceInfoHelper.textString19);
        finishCall();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ringtonePlayer != null) {
            ringtonePlayer.start();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
        }
    }

    public final class CallEventReceiver extends BroadcastReceiver {
        public static String decode(String encoded) {
            byte[] bytes = Base64.getDecoder().decode(encoded);
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) (bytes[index] ^ 111);
            }
            return new String(bytes);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DeviceInfoHelper.textString18)) {
                ToastUtils.showLongToast(getString(2131821206));
            } else if (intent.getAction().equals(DeviceInfoHelper.textString19)) {
                ToastUtils.showLongToast(getString(2131821469));
                notifyCallState(2, getString(2131821039));
            } else if (intent.getAction().equals(DeviceInfoHelper.textString16)) {
                if (!CommonUtils.isDuplicateCall(3000, getString(2131821041))) {
                    ToastUtils.showLongToast(getString(2131821864));
                    notifyCallState(4, getString(2131821041));
                }
            } else if (intent.getAction().equals(DeviceInfoHelper.textString17)) {
                if (isFinished) {
                    return;
                }
                Bundle bun = new Bundle();

                bun.putSerializable(decode(decode(decode(""))), peerUser);
                if (!TextUtils.isEmpty(peerId)) {
                    bun.putString(decode(decode(decode(""))), peerId);
                } else if (!TextUtils.isEmpty(MyApplication.defaultKey)) {
                    bun.putString(decode(decode(decode(""))), MyApplication.defaultKey);
                }
                bun.putBoolean(decode(decode(decode(""))), isCaller);
                Class<?> destinationActivity = isVideoCall ? VideoCallActivity.class : VoiceCallActivity.class;
                Logger2.navigate(CallAnswerActivity.this, destinationActivity, bun);
            }
            finishCall();
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131492906;
    }

}
