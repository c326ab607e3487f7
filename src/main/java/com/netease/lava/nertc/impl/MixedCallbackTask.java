/*
 * Runs one deferred action on an untyped target with one int. The opcode decides how the target is
 * cast. Opcodes 0 to 2 forward to static NERtcSinkWrapper helpers. Any other opcode treats the
 * target as a VideoCallActivity$RtcEventHandler and reads the int as an error code, which can show
 * a toast and end the call on that handler's activity.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.hd.VideoCallActivity$RtcEventHandler;

public final class MixedCallbackTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final int intArg;

    public MixedCallbackTask(int intArg, int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        int intArg = this.intArg;
        Object target = this.target;
        // Each case casts the target differently, so the opcode and the target type must match, or
        // run throws ClassCastException.
        switch (opcode) {
            case 0 -> NERtcSinkWrapper.E((NERtcCallbackEx) target, intArg);
            case 1 -> NERtcSinkWrapper.Z((NERtcSinkWrapper) target, intArg);
            case 2 -> NERtcSinkWrapper.W((NERtcCallback) target, intArg);
            default -> {
                int result;
                // The activity is taken from the handler's field before the code check, so a
                // handler with a null activity can still return harmlessly for codes that are not
                // handled.
                VideoCallActivity activity = ((VideoCallActivity$RtcEventHandler) target).activity;
                // Only these two error codes end the call
                switch (intArg) {
                    // For example, intArg 110 shows the audio/video failure text and 109 shows the
                    // network failure text; a code such as 0 returns at once and the call goes on.
                    case 110 -> result = R.string.im_audio_video_fail;
                    case 109 -> result = R.string.im_network_fail;
                    default -> {
                        return;
                    }
                }

                // The text is resolved through the activity's getString before endCall runs, so
                // the activity must still be usable at this point.
                ToastUtils.showLongToast(activity.getString(result));
                int result2 = VideoCallActivity.callState;
                activity.endCall();
            }
        }
    }
}
