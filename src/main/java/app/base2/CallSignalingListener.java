/*
 * Turns IM signaling invitations into app actions, and only onReceiveNewInvitation adds behavior.
 * Data containing a decoded marker becomes a CommandMessage, is checked against the saved user id
 * and is dispatched on its mode. Calls and requests open an answer or call screen, or post a
 * notification when the app is in the background without overlay permission. End-of-call modes
 * reset prefs and send refresh broadcasts, and control-type modes forward the payload as string
 * broadcasts. A call or request that arrives while this user cannot take it falls through to a
 * reject reply.
 */
package app.base2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.CommandMessage;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.NotificationHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.CallAnswerActivity;

import java.util.Base64;
import java.util.List;

import app.listeners.NotificationBuilder;
import util.Logger2;
import app.permission.PermissionRequest;

public final class CallSignalingListener extends V2TIMSignalingListener {
    public final MyApplication application;

    public CallSignalingListener(MyApplication application) {
        this.application = application;
    }

    /**
     * Uses the same Base64 then XOR-with-0x6f scheme as the BLE callbacks. Every key, tag and log
     * text in this class passes through it three times.
     */
    public static String decodeText(String cx) {
        byte[] byteSet4 = Base64.getDecoder().decode(cx);
        byte[] resultBytes = new byte[byteSet4.length];
        for (int i=0; i<byteSet4.length; i++) {
            resultBytes[i] = (byte) (byteSet4[i] ^ 0x6f);
        }
        return new String(resultBytes);
    }

    /**
     * This callback and the three below only defer to the base listener and change no app state.
     */
    @Override
    public void onInvitationCancelled(String inviteID, String inviter, String data) {
        super.onInvitationCancelled(inviteID, inviter, data);
    }

    /**
     * @param inviteID         邀请ID
     * @param inviteeList      被邀请者列表
     */
    @Override
    public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
        super.onInvitationTimeout(inviteID, inviteeList);
    }

    @Override
    public void onInviteeAccepted(String inviteID, String invitee, String data) {
        super.onInviteeAccepted(inviteID, invitee, data);
    }

    @Override
    public void onInviteeRejected(String inviteID, String invitee, String data) {
        super.onInviteeRejected(inviteID, invitee, data);
    }

    /**
     * @param inviteID  邀请ID
     * @param inviter   邀请者
     * @param groupID   组id
     * @param inviteeList 被邀请者列表
     * @param data        数据
     */
    @Override
    public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
        super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
        // Data that does not contain the marker is ignored without logging.
        if (data.contains(decodeText(decodeText(decodeText(""))))) {
            Logger2.logText(decodeText(decodeText(decodeText(""))) + inviteID + decodeText(decodeText(decodeText(""))) + inviter + decodeText(decodeText(decodeText(""))) + data);
            // The value returned for the raw data is cast to CommandMessage, and a null result
            // ends handling.
            CommandMessage commandMessage = (CommandMessage) androidx.activity.n_2.E(CommandMessage.class, data);
            if (commandMessage != null) {
                // Messages addressed to any receiver id other than the one PrefsHelper saved are
                // dropped.
                if (!TextUtils.isEmpty(commandMessage.getReceiverId()) && commandMessage.getReceiverId().equals(PrefsHelper.getSavedId())) {
                    // mode starts from a decoded default and is replaced by the sender's mode when
                    // the message carries one.
                    String mode = decodeText(decodeText(decodeText(""))); //当前模式
                    if (commandMessage.getMode() != null) mode = commandMessage.getMode(); //收到对方模式
                    if (mode.equals(BroadcastConstants.MODE_CALL) || mode.equals(BroadcastConstants.MODE_CALL_REMOTE)) {
                        JsonCacheHelper jsonCacheHelper = JsonCacheHelper.getInstance(MyApplication.appContext);
                        UserProfile3 profile2 = (UserProfile3) jsonCacheHelper.getObject(UserProfile3.class);
                        // A call is taken only when there is no cached profile or its status is 1
                        // or less, and the busy pref is false. Otherwise the else branch below
                        // runs.
                        if ((profile2 == null || profile2.getStatus() <= 1) && !PrefsHelper.getBoolean(BroadcastConstants.KEY_BUSY,false)) {
                            // If an answer screen already exists, this invitation is dropped
                            // without a reply.
                            if (CallAnswerActivity.instance != null) {
                                return;
                            }
                            // The payload becomes defaultKey only when it is non-empty, but it is
                            // saved under the per-user key either way.
                            if (!TextUtils.isEmpty(commandMessage.getPayload())) MyApplication.defaultKey = commandMessage.getPayload();
                            PrefsHelper.saveString(decodeText(decodeText(decodeText(""))), commandMessage.getUserId());

                            PrefsHelper.saveString(decodeText(decodeText(decodeText(""))) + commandMessage.getUserId(), commandMessage.getPayload());

                            // MODE_CALL stores false and MODE_CALL_REMOTE stores true under the
                            // same key. The same split is repeated in the intent extras further
                            // down.
                            if (commandMessage.getMode().equals(BroadcastConstants.MODE_CALL)) {
                                PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))), false);
                            }
                            else {
                                PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))), true);
                            }

                            // In the background without overlay permission no activity is started;
                            // handler message 2 is rescheduled and a notification is posted
                            // instead.
                            if (MyApplication.appInBackground && !Settings.canDrawOverlays(MyApplication.instance)) {
                                PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))), false);

                                Handler handler = application.handler;
                                if (handler != null) {
                                    // Removing first keeps only one pending message 2, timed 5000
                                    // ms from the latest invitation.
                                    handler.removeMessages(2);
                                    handler.sendEmptyMessageDelayed(2, 5000);
                                }
                                Logger2.logLine(decodeText(decodeText(decodeText(""))) + commandMessage.getUserId()
                                        + decodeText(decodeText(decodeText(""))) + commandMessage.getPayload());

                                // 无悬浮窗权限时改用通知提示来电
                                Context context = MyApplication.appContext;
                                String name = commandMessage.getName();
                                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText(""))));
                                // Without a NotificationManager the invitation is dropped
                                // silently.
                                if (notificationManager == null) {
                                    return;
                                }
                                // On API 33 and above the notification permission is checked
                                // first. If it is missing, it is requested and this invitation
                                // shows nothing.
                                if (Build.VERSION.SDK_INT >= 33) {
                                    String[] permissions = {NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText("")))};
                                    if (!new PermissionRequest().hasPermissions(permissions)) {
                                        PermissionRequest permissionRequest = new PermissionRequest();
                                        permissionRequest.permissions = permissions;
                                        permissionRequest.request();
                                        return;
                                    }
                                }
                                NotificationChannel channel = new NotificationChannel(NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText(""))),
                                        NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText(""))),
                                        3); // IMPORTANCE_DEFAULT
                                channel.setShowBadge(true);
                                // Creating a channel whose id already exists updates it rather
                                // than adding a second one, so repeating this per call does not
                                // add channels.
                                notificationManager.createNotificationChannel(channel);
                                Intent intent = new Intent(context, CallAnswerActivity.class);
                                intent.setFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                                intent.putExtra(NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText(""))),
                                        false);
                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864); // FLAG_IMMUTABLE
                                // The caller's name is formatted into a resource string for the
                                // notification body.
                                String content = String.format(context.getResources().getString(2131822333), name);
                                NotificationBuilder builder = new NotificationBuilder(context,
                                        NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText(""))));
                                builder.setContentTitle(context.getString(2131822272));
                                builder.setContentText(content);
                                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131623950));
                                builder.notification.icon = 2131623950;
                                builder.setFlag(16, true);
                                builder.contentIntent = pendingIntent;
                                builder.category = NotificationHelper.decodeText(NotificationHelper.decodeText(NotificationHelper.decodeText("")));
                                builder.priority = 1;
                                builder.visibility = 1;
                                // Using id 0 means a newer invitation notification replaces the
                                // earlier one.
                                notificationManager.notify(0, builder.build());
                                return;
                            }
                            // This path runs in the foreground, or when overlays are allowed. The
                            // answer screen starts directly with the caller's user id and payload,
                            // and the remote flag is true for every mode except MODE_CALL.
                            Intent intent = new Intent(MyApplication.instance, CallAnswerActivity.class);
                            intent.setFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(decodeText(decodeText(decodeText(""))), commandMessage.getUserId());
                            intent.putExtra(decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                            intent.putExtra(decodeText(decodeText(decodeText(""))), false);
                            if (commandMessage.getMode().equals(BroadcastConstants.MODE_CALL)) {
                                intent.putExtra(decodeText(decodeText(decodeText(""))), false);
                            }
                            else {
                                intent.putExtra(decodeText(decodeText(decodeText(""))), true);
                            }
                            application.startActivity(intent);
                            return;
                        }
                        else {
                            // In the busy or unavailable case, a repeat that isDuplicateCall(1500,
                            // userId) reports is ignored. Otherwise control leaves the chain and
                            // the reject reply at the end is sent.
                            if (CommonUtils.isDuplicateCall(1500, commandMessage.getUserId())) { //判断是否重复点击。
                                return; //据设定值判断，不继续下面流程
                            }
                        }
                    }
                    else if (mode.equals(BroadcastConstants.MODE_REQUEST)) {
                        // This flag is stored as true before the busy check, so it is set even
                        // when the request is then rejected.
                        PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))), true);
                        // A busy user gets no screen, and control falls past the chain to the
                        // reject reply.
                        if (!PrefsHelper.getBoolean(BroadcastConstants.KEY_BUSY,false)) {
                            if (!TextUtils.isEmpty(commandMessage.getPayload())) {
                                // Unlike the call branch, a request payload becomes defaultKey
                                // only when it is numeric.
                                if (CommonUtils.isNumeric(commandMessage.getPayload())) {
                                    MyApplication.defaultKey = commandMessage.getPayload();
                                }
                            }
                            PrefsHelper.saveString(decodeText(decodeText(decodeText(""))), commandMessage.getUserId());
                            // Uses the same background fallback as for calls, but the notification
                            // comes from NotificationHelper.showCallInvitation with type 1 and the
                            // sender's name.
                            if (MyApplication.appInBackground && !Settings.canDrawOverlays(MyApplication.instance)) {
                                PrefsHelper.saveBoolean(decodeText(decodeText(decodeText(""))), false);

                                Handler handler = application.handler;
                                if (handler != null) {
                                    handler.removeMessages(2);
                                    handler.sendEmptyMessageDelayed(2, 5000);
                                }
                                NotificationHelper.showCallInvitation(MyApplication.appContext, 1, commandMessage.getName()); //显示通知
                                return;
                            }
                            // In the foreground, or with overlay permission, the call activity
                            // opens with argument 0.
                            MyApplication.openCallActivity(application, 0);
                            return;
                        }
                    }
                    else if (mode.equals(BroadcastConstants.MODE_REJECT)) {
                        // Reject, hang-up, cancel and timeout all reset prefs through enablePrefs
                        // and then send a refresh broadcast carrying the mode, so listeners tell
                        // them apart by that value.
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        MyApplication.sendRefreshBroadcast(application, BroadcastConstants.MODE_REJECT);
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_HANG_UP)) {
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        MyApplication.sendRefreshBroadcast(application, BroadcastConstants.MODE_HANG_UP);
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_CANCEL)) {
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        MyApplication.sendRefreshBroadcast(application, BroadcastConstants.MODE_CANCEL);
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_ACCEPT)) {
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        // Accept also records the sender's user id before notifying listeners.
                        PrefsHelper.saveString(decodeText(decodeText(decodeText(""))), commandMessage.getUserId());
                        MyApplication.sendRefreshBroadcast(application, BroadcastConstants.MODE_ACCEPT);
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_TIMEOUT)) {
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        MyApplication.sendRefreshBroadcast(application, BroadcastConstants.MODE_TIMEOUT);
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_SWITCH_EARPIECE)) {
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        // The earpiece switch forwards the device name, while every other
                        // forwarding mode below sends the payload.
                        application.sendStringBroadcast(BroadcastConstants.MODE_SWITCH_EARPIECE, decodeText(decodeText(decodeText(""))), commandMessage.getDeviceName());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_SWITCH_SPEAKER)) {
                        MyApplication.enablePrefs(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))));
                        application.sendStringBroadcast(BroadcastConstants.MODE_SWITCH_SPEAKER, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_CONTROL)) {
                        // Control, stop, pattern, strength and message modes forward the payload
                        // as a string broadcast whose action is the mode itself, with no change to
                        // prefs.
                        application.sendStringBroadcast(BroadcastConstants.MODE_CONTROL, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_CONTROL_STOP)) {
                        application.sendStringBroadcast(BroadcastConstants.MODE_CONTROL_STOP, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_PATTERN)) {
                        application.sendStringBroadcast(BroadcastConstants.MODE_PATTERN, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_STRENGTH)) {
                        application.sendStringBroadcast(BroadcastConstants.MODE_STRENGTH, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_SYNC_REQUEST) || mode.equals(BroadcastConstants.MODE_SYNC)) {
                        // Both the sync request mode and the sync mode are broadcast as MODE_SYNC,
                        // so receivers see a single action.
                        application.sendStringBroadcast(BroadcastConstants.MODE_SYNC, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_MESSAGE)) {
                        application.sendStringBroadcast(BroadcastConstants.MODE_MESSAGE, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_MESSAGE_ONCE)) {
                        // When isDuplicateCall(1000, payload) reports a repeat, the broadcast is
                        // skipped.
                        if (CommonUtils.isDuplicateCall(1000, commandMessage.getPayload())) { //判断是否重复点击。
                            return; //据设定值判断，不继续下面流程
                        }
                        application.sendStringBroadcast(BroadcastConstants.MODE_MESSAGE_ONCE, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_KEY_UPDATE)) {
                        // The name counts as a new key only if, after the trim and the replace, it
                        // is eight characters long and numeric. defaultKey then stores getName()
                        // untrimmed. ACTION_KEY_UPDATED is broadcast with the payload either way.
                        if (commandMessage.getName().trim().replace(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))))
                                .length() == 8 && CommonUtils.isNumeric(commandMessage.getName().trim().replace(decodeText(decodeText(decodeText(""))), decodeText(decodeText(decodeText(""))))) ) {
                            MyApplication.defaultKey = commandMessage.getName();
                        }
                        application.sendStringBroadcast(BroadcastConstants.ACTION_KEY_UPDATED, decodeText(decodeText(decodeText(""))), commandMessage.getPayload());
                        return;
                    }
                    else if (mode.equals(BroadcastConstants.MODE_REFRESH)) {
                        MyApplication.sendRefreshBroadcast(application, BroadcastConstants.MODE_REFRESH);
                        return;
                    }
                    else {
                        // Modes not listed above are ignored.
                        return;
                    }
                    // 当前无法接听时回复对方
                    MyApplication.sendCallInviteWithType(decodeText(decodeText(decodeText(""))), BroadcastConstants.MODE_REJECT, commandMessage.getUserId());
                }
            }
        }
    }
}
