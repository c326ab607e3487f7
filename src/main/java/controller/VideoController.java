package controller;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/** The video controller of the app's players: dkplayer's standard controller. */
public class VideoController extends StandardVideoController {
    public VideoController(Context context) {
        super(context);
    }
}
