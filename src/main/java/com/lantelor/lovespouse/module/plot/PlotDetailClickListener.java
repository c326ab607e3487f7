/*
 * Handles the buttons of a PlotDetailActivity dialog, with the branch fixed by the actionType
 * given at construction. Each branch first dismisses the activity's dialog. Type 0 resumes the
 * plot at stage 1 and marks it as playing, type 1 only closes the dialog, and any other value
 * moves to stage 5 and shows a single prompt line.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class PlotDetailClickListener implements View.OnClickListener {

    public final PlotDetailActivity activity;


    public final int actionType;

    public PlotDetailClickListener(PlotDetailActivity self, int type) {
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
                // currentTag and stage are both set before startPlayback() is called, so any read
                // of them inside that call sees the new values.
                mActivity.currentTag = PlotDetailActivity.decodeString(PlotDetailActivity.decodeString(PlotDetailActivity.decodeString("")));
                mActivity.stage = 1;
                mActivity.startPlayback();
                // isPlaying is set only after startPlayback() returns, so during that call it
                // still holds its previous value.
                mActivity.isPlaying = true;
                mActivity.ivPlay.setImageResource(2131624211);
                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821967));
                mActivity.tvOne.setVisibility(View.GONE);
                mActivity.tvTwo.setVisibility(View.GONE);
                break;

            case 1:
                mActivity.dialog.dismiss();
                break;

            // Every actionType other than 0 and 1 lands here, not just 2.
            default:
                mActivity.dialog.dismiss();
                mActivity.stage = 5;
                mActivity.startPlayback();
                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821951));
                mActivity.tvOne.setVisibility(View.VISIBLE);
                mActivity.tvOne.setText(mActivity.getString(2131821992));
                break;
        }
    }
}
