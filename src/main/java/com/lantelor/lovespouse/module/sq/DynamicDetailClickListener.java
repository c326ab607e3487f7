/*
 * Handles one of two clicks on the dynamic detail screen, picked by the type given at
 * construction: type 0 replaces the open dialog with a confirmation dialog for the current item,
 * and any other type opens the item's images in a viewer.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import app.adapter.ActionClickListener;

import com.lantelor.lovespouse.common.utils.DialogHelper;

// 点击处理，内部分成两个动作。
public final class DynamicDetailClickListener implements View.OnClickListener {
    public final DynamicDetailActivity activity;
    public final int type;

    public DynamicDetailClickListener(DynamicDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.dialog.dismiss();
                // The item's id is handed to the dialog's action listener, so the confirmed action
                // knows which item it applies to.
                int r = activity.frequency.getId();
                activity.dialog = DialogHelper.createSimpleDialog(activity, activity.getString(2131820800), false, new ActionClickListener(r, 17, activity));
                break;
            default:
                activity.openPhotoFind(0, activity.imageMax, activity.frequency.getImages());
                break;
        }
    }
}
