package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackActivity;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base2.BaseActivity;

/**
 * Small callbacks of the app, chosen by kind: 9, 20 and 23 are the picture source sheets of the
 * evaluation (handed on to CallbackDispatcher2, which sets its photos), report and feedback
 * screens (the album is request code 40, the camera 30), 29 reloads the plot list.
 */
public final class f_2 implements OnOperItemClickL, OnRefreshListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseActivity activity = (BaseActivity) target;
        switch (kind) {
            case 9:
                new CallbackDispatcher2(target, kind).onOperItemClick(parent, view, position, id);
                return;
            case 20:
                ((NewReportActivity) target).actionSheet.dismiss();
                break;
            default:
                ((UserFeedbackActivity) target).actionSheet.dismiss();
                break;
        }
        int code = position == 0 ? 40 : 30;
        String[] permissions = {BaseActivity.decodeString(BaseActivity.decodeString(BaseActivity.decodeString("")))};
        if (activity.checkPermissions(activity.getString(2131821485), permissions, code)) {
            activity.onStatusChanged(code);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((PlotListActivity) target).requestPlots();
    }
}
