/*
 * Shows an incoming call invitation, drives the reply, and closes itself when the invitation is
 * cancelled. initData saves a preference flag, shows a notification, starts a repeating vibration,
 * posts a request, and registers a receiver for the cancel action. acceptHuDong and refuseHuDong
 * each stop the vibration, send a reply through MyApplication.sendCallInvite and finish. The
 * receiver does the same when a cancel broadcast arrives. Accepting also signals the toy, either
 * by writing to the connected BLE device or by advertising when the flagV setting is on, and then
 * opens VariousInteractiveActivity. The vibrator field is set in initData and read by the accept,
 * refuse and cancel paths.
 */
package com.lantelor.lovespouse.module.hd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import app.ui.callbacks.CallInvitationCallback;

import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.NotificationHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.view.FitHeightImageView;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;

import java.util.Base64;
import java.util.Timer;

import contract.BaseView;

import app.presenter.OrderRemote;

public class CallInvitationActivity extends BaseActivity implements BaseView {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Registered at the end of initData and unregistered in onDestroy.
    */
   public CallInvitationActivity.CallCancelReceiver receiver;
   public IntentFilter filter;
   public String roomId;
   public TextView tvStatus;
   public ImageView ivAvatar;
   /**
    * Assigned in initData; acceptHuDong, refuseHuDong and CallCancelReceiver all cancel it, so
    * they rely on initData having run.
    */
   public Vibrator vibrator;
   public FitHeightImageView ivHeadBg;

   @Override
   public final int getLayoutId() {
      return 2131492907;
   }

   @Override
   public final void initEvents() {
      this.tvStatus = (TextView)this.findViewById(2131297355);
      this.ivAvatar = (ImageView)this.findViewById(2131296725);
      this.ivHeadBg = (FitHeightImageView)this.findViewById(2131296925);
      new OrderRemote(this);
   }

   @Override
   public final void initOthers() {
   }

   @Override
   public final void initData() {
      PrefsHelper.saveBoolean(
         decodeString(decodeString(decodeString(""))),
         true
      );
      NotificationHelper.showCallInvitation(this, 0, decodeString(decodeString(decodeString(""))));
      ImmersionBar.with(this).statusBarDarkFont(true).init();
      this.vibrator = (Vibrator)this.getApplication().getSystemService(decodeString(decodeString(decodeString(""))));
      // Pattern: 0 ms delay, 1000 ms on, 200 ms off, 1000 ms on, 200 ms off. Repeat index 0
      // restarts at the first entry, so a 2400 ms cycle loops until cancel is called.
      this.vibrator.vibrate(new long[]{0L, 1000L, 200L, 1000L, 200L}, 0);
      // The URL is the base address plus a path plus a stored preference value, which falls back
      // to the given default when unset.
      String url = ApiUrls.baseUrl + decodeString(decodeString(decodeString("")))
         + PrefsHelper.getString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
      RequestHelper.postRequest(decodeString(decodeString(decodeString(""))), url, true, new CallInvitationCallback(this));
      this.filter = new IntentFilter();
      this.filter.addAction(DeviceInfoHelper.textString18);
      this.receiver = new CallInvitationActivity.CallCancelReceiver();
      // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
      this.registerReceiver(this.receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
   }

   @Override
   public final void initViewModel() {
   }

   @Override
   public final void onError(String message) {
   }

   @Override
   public final void onSuccess(Object data) {
      if (data != null) {
         if (data instanceof UserResponse) {
            UserResponse response = (UserResponse)data;
         }
      }
   }

   public void acceptHuDong(View view) {
      // The vibration is stopped first, because the pattern above repeats without end.
      this.vibrator.cancel();
      // A connected device takes priority: two bytes are written, and VibrateWriteCallback sends a
      // follow-up write once this one succeeds.
      if (MyApplication.connectedDevice != null) {
         BleManager.getInstance()
            .write(
               MyApplication.connectedDevice,
               DeviceInfoHelper.textString03,
               DeviceInfoHelper.textString04,
               new byte[]{0, 0},
               new VibrateWriteCallback()
            );
      } else if (MyApplication.flagV) {
         // Without a connected device but with flagV on, the command goes out by BLE advertising,
         // with mode value 2.
         BleAdvertiser.getInstance()
            .startAdvertising(
               2,
               DeviceCommands.buildCommand(
                  decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))
               )
            );
         (new Timer()).schedule(new CallInviteTimerTask(), 1000L);
      }

      // The reply is sent whether or not a device was signalled.
      MyApplication.sendCallInvite(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString17);
      Intent intent = new Intent(this, VariousInteractiveActivity.class);
      this.startActivity(intent);
      // Finishing removes this screen, so Back from the interactive screen does not return to the
      // invitation.
      this.finish();
   }

   public void refuseHuDong(View view) {
      this.vibrator.cancel();
      // Refusing sends a different action constant than accepting and opens no other screen.
      MyApplication.sendCallInvite(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString19);
      this.finish();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The null check covers destruction before initData has registered the receiver.
      if (this.receiver != null) {
         this.unregisterReceiver(this.receiver);
      }
   }

   // The first back press skips the default key handling.
   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Key code 4 is the Back key. Repeat events from a held key still fall through to the
      // default handling.
      return keyCode == 4 && event.getRepeatCount() == 0 ? false : super.onKeyDown(keyCode, event);
   }

   // Base64-decodes the text and XORs every byte with 0x6f.
   public static String decodeString(String text) {
      byte[] bytes = Base64.getDecoder().decode(text);

      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 111;
      }

      return new String(bytes);
   }

   /**
    * This is an inner class, so it reaches the enclosing activity's vibrator and can finish the
    * activity.
    */
   public final class CallCancelReceiver extends BroadcastReceiver {
      @Override
      public final void onReceive(Context context, Intent intent) {
         CallInvitationActivity.this.vibrator.cancel();
         // A duration of 0 is Toast.LENGTH_SHORT.
         Toast.makeText(CallInvitationActivity.this, CallInvitationActivity.this.getString(2131821206), 0).show();
         CallInvitationActivity.this.finish();
      }
   }
}
