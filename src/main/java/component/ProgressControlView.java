package component;

import android.content.Context;

import xyz.doikki.videocontroller.component.GestureView;

/** Shows the position, brightness or volume while the user drags on the video: dkplayer's gesture view. */
public class ProgressControlView extends GestureView {
    public ProgressControlView(Context context) {
        super(context);
    }
}
