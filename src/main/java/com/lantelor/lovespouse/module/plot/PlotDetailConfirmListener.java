/*
 * Handles the confirm buttons of a PlotDetailActivity dialog, with the branch fixed by actionType.
 * Type 0 shuts the plot down: it sends a device command, stops the shared AudioPlayer and closes
 * the activity. Any other type continues the plot at stage 3.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import app.ble.DeviceCommands;
import app.capture.ui.AudioPlayer;

public final class PlotDetailConfirmListener implements View.OnClickListener {

    public final PlotDetailActivity activity;

    public final int actionType;

    public PlotDetailConfirmListener(PlotDetailActivity self, int type) {
        this.actionType = type;
        this.activity = self;
    }

    @Override
    public final void onClick(View v) {
        int type = this.actionType;
        PlotDetailActivity mActivity = this.activity;

        switch (type) {
            case 0:
                mActivity.dialog.dismiss();
                // Play state is cleared before the activity finishes, so nothing left running
                // reads it as open or playing.
                mActivity.isOpen = false;
                DeviceCommands.sendCommand(PlotDetailActivity.decodeString(PlotDetailActivity.decodeString(PlotDetailActivity.decodeString(""))));
                mActivity.isPlaying = false;

                AudioPlayer player = AudioPlayer.instance;
                // The shared player is stopped only if it is currently playing.
                if (player.isPlaying()) {
                    player.stop();
                }

                mActivity.ivPlay.setImageResource(2131624210);
                mActivity.finish();
                break;

            // Any non-zero actionType restarts playback from stage 3, with no change to the views.
            default:
                mActivity.dialog.dismiss();
                mActivity.stage = 3;
                mActivity.startPlayback();
                break;
        }
    }
}
