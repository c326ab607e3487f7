/*
 * Serves two clicks of a VideoShockMode, told apart by the id given at construction. Id 0 starts
 * video picking. Any other value hides the tip and opens WebViewActivity with one extra whose
 * value ends in a random numeric code from CommonUtils.
 */
package com.lantelor.lovespouse.module.home;

import android.content.Intent;
import android.view.View;

import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.module.mine.WebViewActivity;

/**
 * VideoShockMode 的点击回调:id 为 0 时选择视频,否则隐藏提示并打开网页。
 */
public final class VideoShockClickListener implements View.OnClickListener {
    public final int id;
    public final VideoShockMode owner;

    public VideoShockClickListener(VideoShockMode videoShockMode, int i) {
        this.id = i;
        this.owner = videoShockMode;
    }

    @Override
    public void onClick(View view) {
        VideoShockMode videoShockMode = owner;
        // The extra's key and value prefix come from VideoShockMode.decodeText; the random suffix
        // makes the value differ on each click.
        if (id == 0) videoShockMode.pickVideoFromStorage();
            else { videoShockMode.tvQpTip.setVisibility(View.GONE); videoShockMode.startActivity(new Intent(videoShockMode.getActivity(), WebViewActivity.class).putExtra(VideoShockMode.decodeText(VideoShockMode.decodeText(VideoShockMode.decodeText(""))), VideoShockMode.decodeText(VideoShockMode.decodeText(VideoShockMode.decodeText(""))) + CommonUtils.randomNumericCode())); }
    }

}
