package com.lantelor.lovespouse.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.adapter.FeedAdapter2;
import app.adapter.PostAdapter;

import com.lantelor.lovespouse.common.bean.Frequency;

/**
 *
 * ImageView点击后处理
 * mode = 0 SeekBar 开关切换
 * mode = 1 来自 FeedAdapter2
 * 其他 来自 PostAdapter
 *
 */
public final class ImageActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object source;
    public final View view;
    public final Object data;
    public final ImageView image;

    public ImageActionClickListener(Object source, View view, Object data, ImageView image, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.view = view;
        this.data = data;
        this.image = image;
    }

    @Override
    public final void onClick(View AnonymousView) {
        if (mode == 0) {
            SeekBar seekBar = (SeekBar) source;
            TextView textView = (TextView) view;
            DialogHelper.StringCallback stringCallback = (DialogHelper.StringCallback) data;
            int progress = 0;
            if (seekBar.getProgress() > 0) {
                textView.setText(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                stringCallback.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                image.setImageResource(2131623989);
            } else {
                textView.setText(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                stringCallback.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(""))));
                image.setImageResource(2131623990);
                progress = 50;
            }
            seekBar.setProgress(progress);
        } else if (mode == 1) {
            FeedAdapter2 feedAdapter = (FeedAdapter2) source;
            RelativeLayout relativeLayout = (RelativeLayout) view;
            Frequency frequency = (Frequency) data;
            RadiusImageView radiusImageView = (RadiusImageView) image;
            relativeLayout.setVisibility(View.GONE);
            ImageLoader instance = ImageLoader.getInstance();
            instance.load(feedAdapter.context, radiusImageView, frequency.getImages().get(0));
        } else {
            PostAdapter postAdapter = (PostAdapter) source;
            RelativeLayout relativeLayout = (RelativeLayout) view;
            Frequency frequency = (Frequency) data;
            // RadiusImageView ImageView父类
            RadiusImageView radiusImageView = (RadiusImageView) image;
            relativeLayout.setVisibility(View.GONE);
            ImageLoader instance = ImageLoader.getInstance();
            instance.load(postAdapter.context, radiusImageView, frequency.getImages().get(0));
        }
    }
}
