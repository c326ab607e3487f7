package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.marcinmoskala.arcseekbar.ProgressListener;

import util.WindowUtils;

/**
 * Small callbacks of the control screens, chosen by kind: 19 follows the arc of the time mode,
 * 20 shares the control screen's finished recording to the community,
 * 23 keeps the volume of the scenario's first voice track (and sets its player), 24 keeps the
 * volume of the scenario screen's video.
 */
public final class e_2 implements DialogHelper.StringCallback, ProgressListener {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onInputResult(String text) {
        switch (kind) {
            case 23: {
                ScenarioMode mode = (ScenarioMode) target;
                int volume = Integer.parseInt(text);
                PrefsHelper.saveInt(volume, WindowUtils.append("", new StringBuilder()).append(mode.sessionKey).append(mode.modeId).toString());
                if (mode.primaryPlayer != null) {
                    mode.primaryPlayer.setVolume(mode.volumeOf(volume));
                }
                break;
            }
            case 20: {
                // the record dialog's share button: upload the recording, then share it to the community
                ControlActivity activity = (ControlActivity) target;
                if (activity.lzSeconds < 60) {
                    ToastUtils.showLongToast(activity.getString(R.string.string_061));
                } else {
                    activity.resetRecording();
                    activity.shareToExplore = false;
                    activity.shareToDynamic = true;
                    activity.uploadRecord(text);
                }
                break;
            }
            case 24:
                ScenarioModeActivity.applyVolume((ScenarioModeActivity) target, text);
                break;
            default:
                break;
        }
    }

    @Override
    public final void invoke(int progress) {
        // kind 19: the time mode's arc only shows the time; the fragment takes no value from it.
    }
}
