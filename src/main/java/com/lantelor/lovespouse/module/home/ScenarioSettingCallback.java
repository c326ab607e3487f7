/*
 * Applies a dialog's string result to a ScenarioModeActivity. Id 0 parses it as an integer level,
 * saves it per session and scenario and applies it as background alpha. Any other id parses it as
 * the vibration flag and saves that.
 */
package com.lantelor.lovespouse.module.home;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import util.WindowUtils;

/**
 * 对话框结果回调:id 为 0 时保存并应用背景透明度,否则保存开关状态。
 */
public final class ScenarioSettingCallback implements DialogHelper.StringCallback {
    public final int id;
    public final ScenarioModeActivity activity;

    public ScenarioSettingCallback(ScenarioModeActivity activity, int value) {
        this.id = value;
        this.activity = activity;
    }

    @Override
    public void onInputResult(String result) {
        int i = this.id;
        ScenarioModeActivity obj = activity;
        StringBuilder sb;
        if (i == 0) {
            sb = new StringBuilder();
            WindowUtils.appendDecoded("IwcIXSUGXzcnLF8cLRcIIg==", sb);
            // Integer.parseInt throws NumberFormatException on non-numeric text before anything is
            // saved or shown.
            PrefsHelper.saveInt(Integer.parseInt(result), sb.append(obj.sessionId).append(obj.scenarioId).toString());
            obj.viewBg.setAlpha(obj.volumeForLevel(Integer.parseInt(result)));
        } else {
            // Boolean.parseBoolean yields true only for "true" in any case; any other text, null
            // included, turns vibration off.
            obj.vibrationOn = Boolean.parseBoolean(result);
            sb = new StringBuilder();
            WindowUtils.appendDecoded("Iz4MNi0GW1ggBiJS", sb);
            PrefsHelper.saveBoolean(sb.append(obj.sessionId).append(obj.scenarioId).toString(), obj.vibrationOn);
        }
    }
}
