package com.lantelor.lovespouse.common.utils;

import android.view.View;
import android.widget.ImageView;

import app.adapter.PhotoGroupAdapter;

/**
 * Tapping the cover of a hidden image of a PhotoGroupAdapter: the cover goes away and the image loads unblurred.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final PhotoGroupAdapter source;
    public final View cover;
    public final String url;
    public final ImageView image;
    public final int mode;

    public ToggleClickListener(PhotoGroupAdapter source, View cover, String url, ImageView image, int mode) {
        this.source = source;
        this.cover = cover;
        this.url = url;
        this.image = image;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        cover.setVisibility(View.GONE);
        ImageLoader.getInstance().load(source.owner.context, image, url);
    }
}
