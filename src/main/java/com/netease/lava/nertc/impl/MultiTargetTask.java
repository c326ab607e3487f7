/*
 * Runs one deferred action on an untyped target with two ints, and the opcode picks the target
 * type. Opcode 0 forwards to an NERtcCallbackEx helper, opcode 1 forwards to a TextureViewRenderer
 * static method, and opcode 2 refreshes a SuitLines view. Any other opcode handles an
 * RtcEventHandler event on its VoiceCallActivity. That handler logs both ints, stops the timeout
 * timer, marks the call finished, stores a boolean preference and restarts the elapsed-seconds
 * tick on the activity's handler.
 */
package com.netease.lava.nertc.impl;

import android.os.Handler;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.yunxin.lite.video.render.TextureViewRenderer;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.module.hd.RtcEventHandler;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;

import java.util.Timer;

import app.base2.DeviceInfoHelper;
import util.Logger2;

public final class MultiTargetTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    public MultiTargetTask(int firstArg, int secondArg, int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // The target is cast per case, so a mismatched opcode and target throws ClassCastException
        // inside run.
        switch (this.opcode) {
            case 0 -> NERtcSinkWrapper.g((NERtcCallbackEx) this.target, this.firstArg, this.secondArg);
            case 1 -> TextureViewRenderer.a((TextureViewRenderer) this.target, this.firstArg, this.secondArg);
            case 2 -> {
                SuitLines view = (SuitLines) this.target;
                // The view's counter grows by one for every refresh task that runs, before refresh
                // receives both ints.
                view.refreshCount++;
                view.refresh(this.firstArg, this.secondArg);
            }
            default -> {
                RtcEventHandler listener = (RtcEventHandler) this.target;
                // The log line places fixed text from decodeText in front of each of the two ints.
                String str = RtcEventHandler.decodeText(RtcEventHandler.decodeText(RtcEventHandler.decodeText(""))) + this.firstArg + RtcEventHandler.decodeText(RtcEventHandler.decodeText(RtcEventHandler.decodeText(""))) + this.secondArg;
                Logger2.log(str);
                VoiceCallActivity act = listener.activity;

                // The timeout timer is cancelled and cleared so it cannot fire later; the null
                // check lets a second run skip this step without error.
                Timer voiceCallTimer = act.timeoutTimer;
                if (voiceCallTimer != null) {
                    voiceCallTimer.cancel();
                    act.timeoutTimer = null;
                }

                // These flags are set even when the timer was already gone, so the call counts as
                // finished either way.
                act.callFinished = true;
                PrefsHelper.saveBoolean(DeviceInfoHelper.textString09, true);
                // The elapsed count restarts at 0. Message 0 is removed before it is re-sent, so a
                // repeat run leaves only one pending tick, due after 1000 ms. With a null handler,
                // no tick is scheduled.
                act.elapsedSeconds = 0;
                Handler handler = act.timerHandler;
                if (handler != null) {
                    handler.removeMessages(0);
                    act.timerHandler.sendEmptyMessageDelayed(0, 1000L);
                }
            }
        }
    }
}
