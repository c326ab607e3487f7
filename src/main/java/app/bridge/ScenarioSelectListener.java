/*
 * Receives the string result of a scenario-mode dialog. Type 0 reads the text as a position in
 * modes: picking the current mode closes dialog6, while picking another closes it and calls
 * switchMode. Other types read the text as a volume level and save it under a key from a fixed
 * prefix plus sessionKey and modeId. The level is then applied to the secondary player if present.
 */
package app.bridge;

import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.ScenarioMode;

import util.WindowUtils;

/**
 * 场景曲目选择回调
 */
public final class ScenarioSelectListener implements DialogHelper.StringCallback {

    public final int type;
    public final ScenarioMode scenario;

    public ScenarioSelectListener(ScenarioMode scenario, int type) {
        this.type = type;
        this.scenario = scenario;
    }

    @Override
    public void onSelected(String text) {
        switch (type){
            case 0->{
                int index = ScenarioMode.ZERO;

                // Integer.parseInt throws NumberFormatException for non-numeric text; nothing here
                // catches it.
                int position = Integer.parseInt(text);
                if (scenario.modes.size() > position) {
                    SoundPack mod = scenario.modes.get(position);
                    // Modes are compared by id, so choosing the active mode again only closes the
                    // dialog and does not call switchMode.
                    if (mod != null && (mod.getId() == scenario.currentMode.getId())) {
                        scenario.dialog6.dismiss();
                    } else {
                        if(mod!=null) {
                            scenario.dialog6.dismiss();
                            scenario.switchMode(mod, position);
                        }
                    }
                }
            }
            default->{
                int index = ScenarioMode.ZERO;

                StringBuilder builder = new StringBuilder();
                WindowUtils.appendDecoded("IwVaDSwWDEQ4GF8bLCxbGw==", builder);
                // The key joins the prefix, sessionKey and modeId, so each mode keeps its own
                // saved level; for example, sessionKey "a" and modeId 3 append "a3".
                String prefsKey = builder.append(scenario.sessionKey).append(scenario.modeId).toString();
                // The level is saved before it is applied, so it persists even when
                // secondaryPlayer is null.
                PrefsHelper.saveInt(Integer.parseInt(text), prefsKey);
                if (scenario.secondaryPlayer != null) {
                    scenario.secondaryPlayer.setVolume(scenario.volumeOf(Integer.parseInt(text)));
                }
            }
        }
    }
}
