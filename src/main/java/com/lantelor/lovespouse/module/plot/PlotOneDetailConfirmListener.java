/*
 * Handles the confirm buttons for PlotOneDetailActivity, chosen by actionType. Type 0 ends the
 * session: it clears detailOpen and playing, sends a device command, stops the shared AudioPlayer,
 * resets ivPlay and finishes. Type 1 just closes the dialog and the activity without sending
 * anything. Any other value sets marker, moves to stage 6 and shows tvBtn.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import app.ble.DeviceCommands;
import app.capture.ui.AudioPlayer;

public final class PlotOneDetailConfirmListener implements View.OnClickListener {

    public final PlotOneDetailActivity activity;


    public final int actionType;

    public PlotOneDetailConfirmListener(PlotOneDetailActivity self, int type) {
        this.actionType = type;
        this.activity = self;
    }

    @Override
    public final void onClick(View v) {
        int type = this.actionType;
        PlotOneDetailActivity mActivity = this.activity;

        switch (type) {
            case 0:
                mActivity.dialog.dismiss();
                mActivity.detailOpen = false;
                // The device command is sent before the local flags and the audio are reset, and
                // before finish().
                DeviceCommands.sendCommand(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(""))));
                mActivity.playing = false;

                AudioPlayer player = AudioPlayer.instance;
                // stop() is called only when the player reports that it is playing.
                if (player.isPlaying()) {
                    player.stop();
                }
                mActivity.ivPlay.setImageResource(2131624210);
                mActivity.finish();
                break;

            case 1:
                mActivity.dialog.dismiss();
                // Unlike type 0, this exit sends no device command and leaves the audio player as
                // it is.
                mActivity.finish();
                break;

            default:
                mActivity.dialog.dismiss();
                mActivity.marker = PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString("")));
                mActivity.stage = 6;
                mActivity.startPlayback();
                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821951));
                // tvBtn is shown here, while tvOne and tvTwo keep whatever visibility they already
                // had.
                mActivity.tvBtn.setVisibility(View.VISIBLE);
                mActivity.tvBtn.setText(mActivity.getString(2131821986));
                break;
        }
    }
}
