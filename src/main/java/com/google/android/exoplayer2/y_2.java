package com.google.android.exoplayer2;

import com.lantelor.lovespouse.common.utils.SimpleAction;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.List;

/**
 * Small callbacks of the app that hold no target and do nothing, chosen by kind: 6 is the play
 * callback of an SVGA animation, 7 and 8 the text actions of edit boxes.
 */
public final class y_2 implements SVGAParser.PlayCallback, SimpleAction {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPlay(List<File> files) {
    }

    @Override
    public void execute2() {
    }
}
