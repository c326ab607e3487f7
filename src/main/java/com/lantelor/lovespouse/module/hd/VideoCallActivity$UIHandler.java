/*
 * Drives every delayed, repeating job of the call screen from the main looper, keyed by
 * Message.what. Code 0 is the once-a-second call clock, which also checks the network every tenth
 * second. Code 1 counts down a gift this side received, code 2 counts down a gift this side sent,
 * and code 3 streams a chart value to the peer every 100 ms while code 2 is running. Code 5 hides
 * the message list. Each chain re-posts itself only while activity.uiHandler is non-null, so
 * endCall stops all of them by removing their messages and clearing that field.
 */
package com.lantelor.lovespouse.module.hd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.Base64;

import app.base2.DeviceInfoHelper;

public final class VideoCallActivity$UIHandler extends Handler {
    public final VideoCallActivity activity;

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread and may touch views
     * directly.
     */
    public VideoCallActivity$UIHandler(VideoCallActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    /**
     * Base64 decode followed by XOR of every byte with 0x6f, read back with the platform charset.
     */
    public static String decodeString(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                // The network check runs when the counter is a positive multiple of 10. For
                // example, at elapsedSeconds = 20 the type is checked before the counter becomes
                // 21; at 0 no check is made.
                if (activity.elapsedSeconds > 0 && activity.elapsedSeconds % 10 == 0) {
                    String networkType = AppNetworkUtils.getNetworkType(activity);
                    // On a match the call ends and the method returns before the counter and the
                    // next tick, so the clock chain stops here.
                    if (networkType.equals(decodeString(decodeString(decodeString(""))))) {
                        if (!activity.isFinishing() && !activity.finishing) {
                            ToastUtils.showLongToast(activity.getString(R.string.wifi_unstable_call_close));
                            activity.endCall();
                        }
                        return;
                    }
                }
                // The counter is advanced before it is shown. For example, 59 becomes 60 and is
                // formatted by CommonUtils.formatTime.
                activity.elapsedSeconds++;
                activity.tvTime.setText(CommonUtils.formatTime(activity.elapsedSeconds));

                // A cleared uiHandler (after endCall) or a missing tvTime ends the chain;
                // otherwise the next tick is posted one second later.
                if (activity.uiHandler != null && activity.tvTime != null) {
                    activity.uiHandler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case 1:
                // 我送朋友礼物的倒计时
                activity.tvMyDjs.setText(activity.myCountdown + decodeString(decodeString(decodeString(""))));
                // The current value is shown before it is decremented, so a start of 3 shows 3, 2,
                // 1 and 0 over four ticks, then hides the layout on the tick that shows 0.
                if (activity.myGiftActive && activity.myCountdown > 0) {
                    activity.myCountdown--;
                    if (activity.uiHandler != null) {
                        activity.uiHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else {
                    // Reached when the count hits 0 or the gift was made inactive; the flag is
                    // cleared so a new countdown can start.
                    activity.myGiftActive = false;
                    activity.llMyDjs.setVisibility(View.GONE);
                }
                break;
            case 2:
                // 朋友 送我礼物的倒计时
                activity.tvFriendDjs.setText(activity.friendCountdown + decodeString(decodeString(decodeString(""))));
                // Same display-then-decrement pattern as code 1, applied to the gift this side
                // sent.
                if (activity.friendGiftActive && activity.friendCountdown > 0) {
                    activity.friendCountdown--;
                    if (activity.uiHandler != null) {
                        activity.uiHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                } else {
                    // Clearing friendGiftActive here lets sendGift accept a new gift again, and it
                    // stops the code 3 stream on its next check.
                    activity.friendGiftActive = false;
                    activity.llFriendDjs.setVisibility(View.GONE);

                    // 通知页面，停止发广播了
                    if (activity.uiHandler != null) {
                        // Pending code 3 messages are removed so that no further chart values are
                        // sent after the final reset.
                        activity.uiHandler.removeMessages(3);
                    }
                    // A last value is sent to the peer and the local chart gets a 0 so that both
                    // sides end on the same point.
                    activity.sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString26, decodeString(decodeString(decodeString(""))));
                    activity.updateScoreChart(0);
                }
                break;
            case 3:
                // Each tick pushes one value to the peer and appends 10 to the local chart
                // history.
                activity.sendBroadcastMsg(decodeString(decodeString(decodeString(""))), DeviceInfoHelper.textString26, decodeString(decodeString(decodeString(""))));
                activity.updateScoreChart(10);

                // 还有礼物时间，还在持续赠送礼物，需要更新图表
                if (activity.friendGiftActive && activity.friendCountdown > 0) {
                    // Re-posts every 100 ms only while the code 2 countdown is still running;
                    // otherwise the stream ends after this tick.
                    if (activity.uiHandler != null) {
                        activity.uiHandler.sendEmptyMessageDelayed(3, 100); // 发送，发送间隔
                    }
                }

                break;
            case 5:
                // 隐藏弹幕
                activity.rlvBarrage.setVisibility(View.GONE);
                // Code 5 is posted 15000 ms after the keyboard closes or a message arrives; each
                // new post first removes the previous one, so only the latest delay counts.
                break;
            default:
                break;
        }
    }
}
