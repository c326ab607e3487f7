package com.google.android.exoplayer2.offline;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;

import util.WindowUtils;

/**
 * Small callbacks of the app, chosen by kind: 17 keeps the volume of the scenario screen's first
 * voice track and sets its player.
 */
public final class i_2 implements DialogHelper.StringCallback {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onInputResult(String text) {
        ScenarioModeActivity activity = (ScenarioModeActivity) target;
        int volume = Integer.parseInt(text);
        PrefsHelper.saveInt(volume, WindowUtils.appendKey("", new StringBuilder()).append(activity.sessionId).append(activity.scenarioId).toString());
        if (activity.mainPlayer != null) {
            activity.mainPlayer.setVolume(activity.volumeForLevel(volume));
        }
    }
}
