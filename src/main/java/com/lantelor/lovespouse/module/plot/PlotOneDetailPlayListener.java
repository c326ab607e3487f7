/*
 * Handles play-related dialog buttons for PlotOneDetailActivity, selected by actionType. Type 0
 * moves to stage 3 and shows three choices: tvOne, tvTwo and tvBtn, each with its own text. Any
 * other value moves to stage 4, marks the activity as playing, and hides all three choice views so
 * that only the tip text remains in the bottom bar.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class PlotOneDetailPlayListener implements View.OnClickListener {

    public final int actionType;

    public final PlotOneDetailActivity activity;

    public PlotOneDetailPlayListener(PlotOneDetailActivity self, int type) {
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
                // This branch does not touch playing, firstPlay or ivPlay, so the play state stays
                // as it was before the click.
                mActivity.stage = 3;
                mActivity.marker = PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString("")));
                mActivity.startPlayback();

                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821951));
                mActivity.tvOne.setVisibility(View.VISIBLE);
                mActivity.tvOne.setText(mActivity.getString(2131821986));
                mActivity.tvTwo.setVisibility(View.VISIBLE);
                // Each choice view is made visible before its text is set; the order does not
                // matter, because both happen before the next frame is drawn.
                mActivity.tvTwo.setText(mActivity.getString(2131821956));
                mActivity.tvBtn.setVisibility(View.VISIBLE);
                mActivity.tvBtn.setText(mActivity.getString(2131821962));
                break;

            default:
                mActivity.dialog.dismiss();
                // firstPlay is cleared here, as in the matching branch of
                // PlotOneDetailOptionListener, so both paths into active playback leave it false.
                mActivity.firstPlay = false;
                mActivity.playing = true;
                mActivity.ivPlay.setImageResource(2131624211);
                mActivity.stage = 4;
                mActivity.marker = PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString("")));
                mActivity.startPlayback();

                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821967));
                mActivity.tvOne.setVisibility(View.GONE);
                mActivity.tvTwo.setVisibility(View.GONE);
                // All three choice views are hidden so that no option from an earlier stage stays
                // clickable.
                mActivity.tvBtn.setVisibility(View.GONE);
                break;
        }
    }
}
