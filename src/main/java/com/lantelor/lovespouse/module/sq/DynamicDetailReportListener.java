/*
 * Routes a click on the dynamic detail screen by the type given at construction: type 0 opens the
 * report screen with the current item serialized into the extras bundle, and any other type
 * toggles whether the content text is expanded.
 */
package com.lantelor.lovespouse.module.sq;

import android.os.Bundle;
import android.view.View;

import util.Logger2;
import util.WindowUtils;

import com.lantelor.lovespouse.module.mine.NewReportActivity;

/**
 * 动态详情中的举报入口，携带当前动态跳转至举报页面；其他类型切换正文显示。
 */
public final class DynamicDetailReportListener implements View.OnClickListener {
    public final DynamicDetailActivity activity;
    public final int type;

    public DynamicDetailReportListener(DynamicDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // The bundle is built from the activity's dialog first, and the current item is
                // then added to it under the decoded key.
                Bundle bundle = WindowUtils.createBundle(activity.dialog);
                bundle.putSerializable(DynamicDetailActivity.decode(DynamicDetailActivity.decode(DynamicDetailActivity.decode(""))), activity.frequency);
                Logger2.startActivity(activity, NewReportActivity.class, bundle);
                break;
            default:
                activity.tvContent.toggleExpand();
                break;
        }
    }
}
