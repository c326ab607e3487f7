/*
 * Runs one of two follow-ups when a dialog closes, chosen by the mode fixed at construction. Mode
 * 0 schedules a banner reset on the explore screen after a short delay. Any other mode reloads the
 * cached CountryInfo on the world-setting screen and, if one is found, saves a derived id and
 * refreshes the selection.
 */
package app.bridge;

import android.content.DialogInterface;

import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.ExploreModeActivity;
import com.lantelor.lovespouse.module.home.ResetBannerTask;
import com.lantelor.lovespouse.module.sj.WorldSettingActivity;

import app.base2.BaseActivity;

import java.util.Timer;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Mode 0 requires the host to be an ExploreModeActivity and any other value requires a
     * WorldSettingActivity; a mismatched host makes the cast in onDismiss throw
     * ClassCastException.
     */
    public final int mode;
    public final BaseActivity host;

    public DialogDismissListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                ExploreModeActivity exploreActivity = (ExploreModeActivity) host;
                // Each dismiss creates a new Timer, whose task runs 300 ms later on the timer's
                // own thread rather than the UI thread.
                new Timer().schedule(new ResetBannerTask(exploreActivity), 300);
                break;
            default:
                WorldSettingActivity settingActivity = (WorldSettingActivity) host;
                JsonCacheHelper.getInstance(settingActivity);
                settingActivity.user = JsonCacheHelper.getObject(CountryInfo.class);
                // A null result means nothing usable was cached, so both the preference write and
                // the refresh are skipped.
                if (settingActivity.user != null) {
                    PrefsHelper.saveInt(2, WorldSettingActivity.decodeString(WorldSettingActivity.decodeString(WorldSettingActivity.decodeString(""))) + PrefsHelper.getSavedId());
                    settingActivity.refreshSelection();
                }
        }
    }
}
