package component;

import android.content.Context;

import xyz.doikki.videocontroller.component.CompleteView;

/** The overlay shown when a video has played to its end: dkplayer's complete view. */
public class PlayerOverlayComponent extends CompleteView {
    public PlayerOverlayComponent(Context context) {
        super(context);
    }
}
