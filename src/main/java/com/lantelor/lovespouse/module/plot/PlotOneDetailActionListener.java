/*
 * Handles dialog buttons for PlotOneDetailActivity, with the branch picked by actionType. Type 0
 * swaps the current dialog for a confirm dialog. Type 1 sets marker, moves to stage 5 and shows
 * one prompt line. Any other value opens the quit dialog.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

public final class PlotOneDetailActionListener implements View.OnClickListener {

    public final PlotOneDetailActivity activity;

    public final int actionType;

    public PlotOneDetailActionListener(PlotOneDetailActivity self, int type) {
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
                // The old dialog is dismissed first so that only the confirm dialog stays on
                // screen.
                mActivity.showConfirmDialog();
                break;

            case 1:
                mActivity.dialog.dismiss();
                // marker and stage are both assigned before startPlayback(), so that call sees
                // both.
                mActivity.marker = PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString(PlotOneDetailActivity.decodeString("")));
                mActivity.stage = 5;
                mActivity.startPlayback();
                mActivity.rlBottom.setVisibility(View.VISIBLE);
                mActivity.tvJqTip.setText(mActivity.getString(2131821951));
                mActivity.tvOne.setVisibility(View.VISIBLE);
                mActivity.tvOne.setText(mActivity.getString(2131821968));
                break;

            default:
                int zero = PlotOneDetailActivity.ZERO;
                // This branch calls showQuitDialog() without dismissing the dialog that is
                // currently showing.
                mActivity.showQuitDialog();
                break;
        }
    }
}
