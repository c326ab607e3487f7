/*
 * Click listener for MainActivity, with its behaviour picked by the action passed in. With 0 it
 * dismisses currentDialog and starts LoginActivity through Logger2. With any other value it
 * dismisses splashDialog, stores false under a decoded key joined with the activity's keySuffix,
 * and sends a broadcast whose action string is also decoded.
 */
package app.bridge;

import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.login.LoginActivity;

import util.Logger2;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MainActivity activity = this.activity;
        // Only 0 is matched; every other value, negative ones included, takes the default branch.
        switch (action) {
            case 0:
                activity.currentDialog.dismiss();
                Logger2.startActivity(activity, LoginActivity.class);
                return;
            default:
                activity.splashDialog.dismiss();
                // The key is the decoded prefix plus keySuffix, so different suffixes keep
                // separate stored flags.
                PrefsHelper.saveBoolean(MainActivity.decodeText(MainActivity.decodeText(MainActivity.decodeText(""))) + activity.keySuffix, false);
                String broadcastAction = MainActivity.decodeText(MainActivity.decodeText(MainActivity.decodeText("")));
                Intent intent = new Intent(broadcastAction);
                activity.sendBroadcast(intent);
                return;
        }

    }

}
