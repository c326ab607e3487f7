/*
 * Runs the sending side of an invitation. initEvents reads the invite id from the launching intent
 * and posts it to the invitation URL. It also registers two non-exported receivers and schedules a
 * one-minute timer task. A closed or declined broadcast shows a toast and finishes the screen. An
 * accepted broadcast either writes a start payload to the connected BLE device or, in broadcast
 * mode, starts advertising, and then opens VariousInteractiveActivity. cancelHuDong sends a cancel
 * invite and closes the screen, and onDestroy unregisters whichever receivers were registered.
 */
package com.lantelor.lovespouse.module.hd;

import android.bluetooth.le.AdvertiseSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.FitHeightImageView;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;
import app.presenter.OrderRemote;
import app.ui.callbacks.InitiateInvitationCallback;
import app.ui.callbacks.InitiateInvitationRefreshTask;
import app.ui.callbacks.InitiateInvitationTimerTask;
import app.ui.callbacks.InvitationResponseCallback;

import contract.BaseView;

import java.util.Base64;
import java.util.Random;
import java.util.Timer;

public class InitiateInvitationActivity extends BaseActivity
    implements BaseView {
    /**
     * Base64-decodes the input, XORs every byte with 'o', and builds a String; every literal in
     * this class passes through it three times.
     */
    public static String decodeString(String encodedString) {
        byte[] bytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 'o');
        }
        return new String(bytes);
    }


    public final class FinishReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action =  intent.getAction();
            // A declined broadcast picks the HidPress string. Every other action reaching this
            // receiver, which with the filter below means the closed action, picks hosted.
            int tipId= action.equals(DeviceInfoHelper.ACTION_INVITE_DECLINED) ?  R.string.HidPress : R.string.hosted;
            ToastUtils.showLongToast(InitiateInvitationActivity.this.getString(tipId));
            InitiateInvitationActivity.this.finish();
        }
    }

    /**
     * Schedules InitiateInvitationRefreshTask once, one second later, on a new Timer thread; each
     * call creates another Timer.
     */
    public static void regenerateQRCodeImage(InitiateInvitationActivity activity){
        new Timer().schedule(new InitiateInvitationRefreshTask(activity), 1000);
    }


    /**
     * Reads the stored login id from preferences and appends it to the connection URL. userId and
     * connected are not sent; they are handed to InvitationResponseCallback for handling the
     * reply.
     */
    public static void  IsConnected(InitiateInvitationActivity activity, String userId, String connected){
        String loginUuid = PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        RequestHelper.postRequest( decodeString(decodeString(decodeString(""))),  ApiUrls.connectionUrl    +decodeString(decodeString(decodeString("")))+loginUuid, false, new InvitationResponseCallback(activity,userId,connected));
    }

    @Override
    public final void initEvents() {
        // The invite id must be supplied on the launching intent, because it is appended to the
        // invitation URL below.
        inviteId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));

        String f = ApiUrls.invitationUrl + decodeString(decodeString(decodeString("")))+inviteId;

        RequestHelper.postRequest(decodeString(decodeString(decodeString(""))), f, true, new InitiateInvitationCallback(this));


        actionFilter = new  IntentFilter();
        actionFilter.addAction(DeviceInfoHelper.ACTION_INVITE_CLOSED);
        actionFilter.addAction(DeviceInfoHelper.ACTION_INVITE_DECLINED);
        finishReceiver = new FinishReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(finishReceiver, actionFilter, RECEIVER_NOT_EXPORTED);



        bleFilter = new IntentFilter();
        bleFilter.addAction(DeviceInfoHelper.ACTION_INVITE_ACCEPTED);
        bleReceiver = new BleStartReceiver();
        registerReceiver(bleReceiver, bleFilter, RECEIVER_NOT_EXPORTED);



        // One-shot task that runs 60 000 ms (1000 * 60L) after setup and holds a reference to this
        // activity.
        new Timer().schedule(new InitiateInvitationTimerTask(this) , 1000 * 60L);
    }


    // 生成8位随机数字串
    public static String generateRandomCode(){
        char[] X= { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9'};
        StringBuffer ac=new StringBuffer(decodeString(decodeString(decodeString(""))));
        Random runtime=new Random();
        int length = 0;
        // nextInt(10) always returns 0 to 9, so the range check always passes and exactly eight
        // digits are appended after the buffer's initial content, with leading zeros kept.
        while (length < 8) {

            int index = Math.abs(runtime.nextInt(10));

            if (index >= 0 && index < 10) {
                ac.append(X[index]);
                length++;


            }
        }

        return ac.toString();
    }

    @Override
    public final void initOthers() {
    }

    public IntentFilter actionFilter;
    public InitiateInvitationActivity.FinishReceiver finishReceiver;
    public IntentFilter bleFilter;
    public InitiateInvitationActivity.BleStartReceiver bleReceiver;
    public  TextView titleView;
    public ImageView avatarView;
    public FitHeightImageView imageView;

    @Override
    public final void onResult(Object response) {
        if (response != null && response instanceof UserResponse) {
            UserResponse userResponse = (UserResponse) response;
        }
    }

    @Override
    public final void onRequestFailed(String e) {
    }

    @Override
    public final int getLayoutId() {
        return  R.layout.activity_initiate_invitation;
    }





    /**
     * Takes a View so it can act as a click handler; it notifies the other side with INVITE_CANCEL
     * before closing.
     */
    public void cancelHuDong(View view){
        MyApplication.sendCallInvite(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.INVITE_CANCEL);
        finish();
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initData() {
        titleView = findViewById(R.id.tv_title);
        avatarView = findViewById(R.id.iv_avatar);
        imageView = findViewById(R.id.iv_ble_qrcode);
        new OrderRemote(this);
    }

    public String pendingText;
    public static final int INITIAL_STATE = 0;
    /**
     * Reacts to the accepted action and in both branches moves on to VariousInteractiveActivity,
     * finishing this screen. With neither a connected device nor broadcast mode, no start signal
     * is sent.
     */
    public final class BleStartReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (MyApplication.connectedDevice != null) {
                // Writes {0x00, 0x00} to the write characteristic; after a successful write,
                // FirstWriteCallback follows up with {0x00, 0x01} on the control characteristic.
                byte[] st= {0x00,0x00};
                BleManager.getInstance().write(MyApplication.connectedDevice, DeviceInfoHelper.SERVICE_UUID, DeviceInfoHelper.WRITE_UUID, st,new FirstWriteCallback());
            } else {
                if (MyApplication.broadcastMode) {
                    // Advertises one built command immediately and schedules SendMessageTask to
                    // advertise a second command one second later.
                    BleAdvertiser.getInstance().startAdvertising(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY, DeviceCommands.buildCommand(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))));
                    new Timer().schedule(new SendMessageTask(), 1000L);
                }
            }

            InitiateInvitationActivity activity = InitiateInvitationActivity.this;
            activity.startActivity(new Intent(activity, VariousInteractiveActivity.class));
            activity.finish();
        }
    }

    public String inviteId;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where initEvents never ran, since unregistering a
        // receiver that was never registered throws.
        if (finishReceiver!= null){
            unregisterReceiver(finishReceiver);
        }
        if (bleReceiver!= null){
            unregisterReceiver(bleReceiver);
        }
    }
}
