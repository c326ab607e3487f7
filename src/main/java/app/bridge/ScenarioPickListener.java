/*
 * Receives the string result of a scenario-screen dialog. Action 0 reads the text as a list
 * position: picking the current scenario only closes the dialog, while picking another closes it
 * and plays the new one. Other actions read the text as a volume level and save it under a key
 * from a fixed prefix plus the session and scenario ids. The level is then applied to the
 * secondary player when one exists.
 */
package app.bridge;

import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;

import util.WindowUtils;

/**
 * 选择场景或调节音量
 */
public final class ScenarioPickListener implements DialogHelper.StringCallback {

    public final int action;
    public final ScenarioModeActivity activity;

    public ScenarioPickListener(ScenarioModeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onSelected(String text) {
        switch (action){
            case 0->{
                int index = ScenarioModeActivity.DEFAULT_SPEED_INDEX;
                // Integer.parseInt throws NumberFormatException for non-numeric text; nothing here
                // catches it.
                int position = Integer.parseInt(text);
                if (activity.scenarioList.size() > position) {
                    SoundPack mod = activity.scenarioList.get(position);
                    // Scenarios are compared by id, so re-picking the current one just closes the
                    // dialog and does not restart playback.
                    if (mod != null && (mod.getId() == activity.currentScenario.getId())) {
                        activity.dialog.dismiss();
                    } else {
                        if(mod!=null) {
                            activity.dialog.dismiss();
                            activity.playScenario(mod, position);
                        }
                    }
                }
            }
            default->{
                int index = ScenarioModeActivity.DEFAULT_SPEED_INDEX;

                StringBuilder builder = new StringBuilder();
                WindowUtils.appendDecodedString("IwVaDSwWDEQ4GF8bLCxbGw==", builder);
                // The key joins the prefix, sessionId and scenarioId; for example, session 7 and
                // scenario 12 append "712", so each scenario keeps its own saved level.
                String prefsKey = builder.append(activity.sessionId).append(activity.scenarioId).toString();
                // The level is saved before it is applied, so it persists even when no secondary
                // player exists yet.
                PrefsHelper.saveInt(Integer.parseInt(text), prefsKey);
                if (activity.secondaryPlayer != null) {
                    activity.secondaryPlayer.setVolume(activity.volumeForLevel(Integer.parseInt(text)));
                }
            }
        }
    }
}
