/*
 * Handles two MainActivity dialog buttons, picked by the type fixed at construction. Type 0
 * dismisses currentDialog and simulates a tap on the home tab. Any other type dismisses the splash
 * dialog, posts an action to notifyPresenter and switches to world tab 0.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

// Click listener for the dialogs of MainActivity
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View unused) {
        switch (type) {
            case 0:
                activity.currentDialog.dismiss();
                // performClick runs bmHome's own click listener, so navigation takes the same path
                // as a real tap.
                activity.bmHome.performClick();
                break;
            default:
                activity.splashDialog.dismiss();
                activity.notifyPresenter.postAction(MainActivity.decode(MainActivity.decode(MainActivity.decode(""))));
                activity.clickWorldTab(0);
                break;
        }
    }
}
