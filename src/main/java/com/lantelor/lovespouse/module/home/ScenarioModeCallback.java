/*
 * Saves a choice from a ScenarioMode dialog to PrefsHelper. The key is a prefix followed by the
 * mode's sessionKey and modeId, so each session and mode combination keeps its own value. Type 0
 * also applies the saved number at once to viewBg's alpha through volumeOf. The other type also
 * copies the saved flag into the mode's vibrateEnabled field.
 */
package com.lantelor.lovespouse.module.home;

import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import util.WindowUtils;

// Stores a ScenarioMode setting picked in a dialog: type 0 an int value, any other type a boolean.
public final class ScenarioModeCallback implements DialogHelper.StringCallback {
    public final ScenarioMode mode;
    public final int type;

    public ScenarioModeCallback(ScenarioMode mode, int type) {
        this.type = type;
        this.mode = mode;
    }

    @Override
    public final void onInputResult(String inputText) {
        switch (type) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                WindowUtils.append("IwcIXSUGXzcnLF8cLRcIIg==", builder);
                // The key is the prefix, then sessionKey, then modeId, in that order.
                String key = builder.append(mode.sessionKey).append(mode.modeId).toString();
                // Integer.parseInt throws NumberFormatException on non-numeric text, in which case
                // nothing is saved and the alpha is not changed.
                int volume = Integer.parseInt(inputText);
                PrefsHelper.saveInt(volume, key);
                mode.viewBg.setAlpha(mode.volumeOf(volume));
                break;
            }
            default: {
                // Boolean.parseBoolean never throws: any text other than "true", ignoring case,
                // gives false.
                mode.vibrateEnabled = Boolean.parseBoolean(inputText);
                StringBuilder builder = new StringBuilder();
                WindowUtils.append("Iz4MNi0GW1ggBiJS", builder);
                PrefsHelper.saveBoolean(builder.append(mode.sessionKey).append(mode.modeId).toString(), mode.vibrateEnabled);
                break;
            }
        }
    }
}
