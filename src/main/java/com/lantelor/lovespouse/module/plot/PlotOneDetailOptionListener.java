/*
 * Handles option buttons for PlotOneDetailActivity, with the branch fixed by actionType. Type 0
 * only dismisses the dialog, and type 1 restarts playback at stage 2. Any other value begins
 * playback at stage 1: it clears firstPlay, marks the activity as playing and hides both prompt
 * lines.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class PlotOneDetailOptionListener implements View.OnClickListener {

    public final int actionType;

    public final PlotOneDetailActivity activity;

    public PlotOneDetailOptionListener(PlotOneDetailActivity self, int type) {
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
                break;

            case 1:
                mActivity.dialog.dismiss();
                // stage is set before startPlayback() so that call picks up 2.
                mActivity.stage = 2;
                mActivity.startPlayback();
                break;

            default:
                mActivity.dialog.dismiss();
                // firstPlay, playing, stage and marker are all updated before startPlayback(), so
                // the call sees the full new state.
                mActivity.firstPlay = false;
                mActivity.playing = true;
                mActivity.ivPlay.setImageResource(2131624211);
                mActivity.stage = 1;
                mActivity.marker = PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString("")));
                mActivity.startPlayback();

                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821967));
                mActivity.tvOne.setVisibility(View.GONE);
                mActivity.tvTwo.setVisibility(View.GONE);
                break;
        }
    }
}
