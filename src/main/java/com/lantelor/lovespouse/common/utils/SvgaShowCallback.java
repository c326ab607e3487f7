package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Plays a parsed animation in its view; when it can't be parsed, closes the dialog that shows it. */
public final class SvgaShowCallback implements SVGAParser.ParseCompletion {

    public final SVGAImageView imageView;
    public final Dialog dialog;

    public SvgaShowCallback(SVGAImageView imageView, Dialog dialog) {
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(SVGAVideoEntity videoItem) {
        if (imageView != null) {
            imageView.setImageDrawable(new SVGADrawable(videoItem));
            imageView.startAnimation();
        }
    }

    @Override
    public final void onError() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
