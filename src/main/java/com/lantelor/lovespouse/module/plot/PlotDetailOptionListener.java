/*
 * Handles option buttons for PlotDetailActivity, chosen by actionType. Type 0 closes the dialog
 * and the activity, and type 1 opens the back dialog. Any other value moves the plot to stage 6
 * and shows a prompt line.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class PlotDetailOptionListener implements View.OnClickListener {

    public final int actionType;

    public final PlotDetailActivity activity;

    public PlotDetailOptionListener(PlotDetailActivity self, int type) {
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
                mActivity.finish();
                break;

            case 1:
                int noneState = PlotDetailActivity.STATE_NONE;
                // The current dialog is not dismissed before showBackDialog() runs, unlike the
                // other branches.
                mActivity.showBackDialog();
                break;

            default:
                mActivity.dialog.dismiss();
                // stage is assigned before startPlayback() so the call can read 6.
                mActivity.stage = 6;
                mActivity.startPlayback();
                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821951));
                mActivity.tvOne.setVisibility(View.VISIBLE);
                mActivity.tvOne.setText(mActivity.getString(2131821959));
                break;
        }
    }
}
