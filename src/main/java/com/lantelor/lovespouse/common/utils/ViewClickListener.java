/*
 * Click listener that, for any view it is attached to, refreshes three tab layouts and their
 * labels through DialogUtils.updateTabSelection and then reports a decoded key to a
 * StringCallback. All collaborators are fixed in the constructor and never change afterwards.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

// 处理View的点击事件
public final class ViewClickListener implements View.OnClickListener {
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final Context context;
    public final DialogUtils.StringCallback callback;

    public ViewClickListener(RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout,
                             TextView firstText, TextView secondText, TextView thirdText,
                             Context context,
                             DialogUtils.StringCallback callback) {
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The same constant 3 is passed whichever view was clicked, so the update applied does not
        // depend on v.
        DialogUtils.updateTabSelection(firstLayout, secondLayout, thirdLayout, firstText, secondText, thirdText, context, 3);
        String key = DialogUtils.decode(DialogUtils.decode(DialogUtils.decode("")));
        // The callback must be non-null; it runs only after the tabs have been updated.
        callback.onResult(key);
    }
}
