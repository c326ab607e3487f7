/*
 * Second dispatcher of posted work. run() switches on taskId and casts target to the type each
 * branch needs, so the id and target must be created together. Branches cover buffer and capturer
 * releases, chat scrolling and loading UI, cancelling an image save, call and device checks, and
 * purchase and scan screen updates. Ids 0 to 18 have their own case, and every other id takes the
 * default, which expects a PurchaseCallback.
 */
package androidx.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.Toast;

import androidx.appcompat.widget.c1_2;
import androidx.core.widget.NestedScrollView;

import app.capture.ui.AudioPlayer;

import app.base2.DeviceInfoHelper;

import app.ui.callbacks.InitiateInvitationRefreshTask;

import app.base.BaseChatLayout;
import chat.BaseChatLayoutTask;
import app.base.ChatPopupMenu;
import app.base.ChatProfileLayout;
import app.base.InputListener;

import com.clj.fastble.BleManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.netease.lava.webrtc.TextureBufferImpl;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.yunxin.lite.video.LiteNativeCapturerObserver;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.utils.DialogUtils;
import com.lantelor.lovespouse.common.utils.ImageSaver;
import com.lantelor.lovespouse.common.utils.ImageSaver.SaveImageTask;
import com.lantelor.lovespouse.common.utils.ImageSaver.ImageSaveListener;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.hd.VideoCallActivity$DelayTask;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.hd.StartupDelayTask;
import com.lantelor.lovespouse.module.mine.ActionClickListener;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity.PurchaseCallback;
import com.lantelor.lovespouse.module.mine.ScanActivity;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity;
import com.lantelor.lovespouse.module.mine.ScanDetailActivity.PurchaseListener;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;


import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ChatActionListener;

/**
 * Runs one of several posted UI actions on {@link #target}, selected by {@link #taskId}.
 */
public final class UiTaskRunnable implements Runnable {
   /**
    * Chooses the branch in run(); any value other than 0 to 18 runs the default purchase branch.
    */
   public final int taskId;
   /**
    * Its runtime type must match the cast done by the branch that taskId selects.
    */
   public final Object target;

   public UiTaskRunnable(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      switch(this.taskId) {
      case 0:
         h_2.a((h_2)target);
         return;
      case 1:
         ((c1_2)target).b(false);
         return;
      case 2:
         WorkInitializer.b((WorkInitializer)target);
         return;
      case 3:
         ((VideoFrame.I420Buffer)target).release();
         return;
      case 4:
         TextureBufferImpl.a((ByteBuffer)target);
         return;
      case 5:
         LiteNativeCapturerObserver.c((LiteNativeCapturerObserver)target);
         return;
      case 6: {
         // Shows the chat layout's loading state after stopping the shared audio player.
         InputListener listener = (InputListener)target;
         listener.getClass();
         AudioPlayer.instance.stop();
         BaseChatLayout layout = listener.owner;
         // 0 is View.VISIBLE.
         layout.root.setVisibility(0);
         layout.avatar.setImageResource(2131231246);
         (layout.loadingAnimation = (AnimationDrawable)layout.avatar.getDrawable()).start();
         // -1 is 0xFFFFFFFF, opaque white.
         layout.titleView.setTextColor(-1);
         layout.titleView.setText(MyApplication.instance.getString(2131820817));
         return;
      }
      case 7: {
         // Same scroll as case 14 in TaskRunnable, but here messageList is null-checked as well.
         ChatProfileLayout layout = ((BaseChatLayoutTask)target).owner;
         MessageLayout messageList = layout.messageList;
         if(messageList != null) {
            messageList.scrollToEnd();
         }

         NestedScrollView scrollView = layout.scrollView;
         if(scrollView != null) {
            scrollView.fullScroll(130);
         }

         return;
      }
      case 8:
         ((InputListener)((InputLayout)target).lineCountListener).scrollToBottom();
         return;
      case 9: {
         ChatPopupMenu menu = (ChatPopupMenu)target;
         int flag = MessageLayout.initFlag;
         // A null menu is skipped, so no NullPointerException is thrown here.
         if(menu != null) {
            menu.dismiss();
         }

         return;
      }
      case 10: {
         SaveImageTask task = (SaveImageTask)target;
         ImageSaveListener callback = task.callback;
         // With a callback present, clears saver.saving and removes the pending save from the
         // worker handler so it does not run; the toast shows either way.
         if(callback != null) {
            ChatActionListener listener = (ChatActionListener)callback;
            ImageSaver saver = (ImageSaver)listener.target;
            SaveImageTask pending = (SaveImageTask)listener.extra;
            saver.saving = false;
            saver.workerHandler.removeCallbacks(pending);
         }

         ToastUtils.showLongToast(task.context.getString(2131822089));
         return;
      }
      case 11: {
         StartKegelActivity activity = (StartKegelActivity)target;
         activity.startCountdown();
         return;
      }
      case 12: {
         // 0 is Toast.LENGTH_SHORT, and the activity finishes right after the toast is shown.
         Activity activity = ((InitiateInvitationRefreshTask)target).activity;
         Toast.makeText(activity, 2131821473, 0).show();
         activity.finish();
         return;
      }
      case 13: {
         VideoCallActivity$DelayTask task = (VideoCallActivity$DelayTask)target;
         task.getClass();
         String defaultKey = MyApplication.defaultKey;
         VideoCallActivity activity = task.activity;
         // Saves the profile only when callId equals MyApplication.defaultKey; a JSONException is
         // printed and swallowed, and nothing is retried.
         if(defaultKey.equals(activity.callId)) {
            JSONObject object = new JSONObject();
            try {
               object.put(VideoCallActivity$DelayTask.decodeString(VideoCallActivity$DelayTask.decodeString(VideoCallActivity$DelayTask.decodeString(""))), activity.callId);
               activity.callApi.saveProfile(object);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         return;
      }
      case 14: {
         StartupDelayTask task = (StartupDelayTask)target;
         int flag = StartupDelayTask.baseValue;
         task.getClass();
         // Requires Bluetooth to be on and a bound device to exist. Then a type that differs from
         // the decoded value, or a device that is connected, triggers the toast, the device photo
         // and the call report.
         if(BleManager.getInstance().isBlueEnable()) {
            DeviceInfo device = MyApplication.bindInfo;
            if(device != null) {
               String address = device.getTitle();
               if(!MyApplication.bindInfo.getType().equals(StartupDelayTask.decodeText(StartupDelayTask.decodeText(StartupDelayTask.decodeText(""))))
                     || MyApplication.connectedDevice != null) {
                  VoiceCallActivity activity = task.activity;
                  ToastUtils.showLongToast(activity.getString(2131821237));
                  VoiceCallActivity.showDevicePhoto(activity, address);
                  activity.sendCallReport(StartupDelayTask.decodeText(StartupDelayTask.decodeText(StartupDelayTask.decodeText(""))), DeviceInfoHelper.textString18, address);
               }
            }
         }

         return;
      }
      case 15: {
         RechargeGoldActivity activity = ((PurchaseCallback)target).owner;
         // The tip text is a string resource followed by a decoded suffix.
         String message = activity.getString(2131821860) + PurchaseCallback.decodeString(PurchaseCallback.decodeString(PurchaseCallback.decodeString("")));
         int flag = RechargeGoldActivity.initFlag;
         activity.showTip(message);
         return;
      }
      case 16:
         ((ScanActivity.CloseTask)target).owner.finish();
         return;
      case 17: {
         PurchaseListener listener = (PurchaseListener)target;
         listener.getClass();
         int flag = ScanDetailActivity.initFlag;
         // Reloads the detail page in the owner's web view.
         listener.owner.webView.reload();
         return;
      }
      case 18: {
         PlotListActivity activity = (PlotListActivity)target;
         int flag = PlotListActivity.DEFAULT_VALUE;
         ToastUtils.showLongToast(activity.getString(2131821966));
         return;
      }
      default: {
         PurchaseCallback callback = (PurchaseCallback)target;
         RechargeGoldActivity activity = callback.owner;
         // Acts only when the activity is at least STARTED, so no dialog is opened on a stopped or
         // destroyed activity.
         if(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            activity.viewHelper.postAction(PurchaseCallback.decodeString(PurchaseCallback.decodeString(PurchaseCallback.decodeString(""))));
            // The dialog is stored in loadingDialog, and its listener wraps the callback with id
            // 6.
            activity.loadingDialog = DialogUtils.showRetryDialog(activity, new ActionClickListener(callback, 6));
         }
      }
      }

   }
}
