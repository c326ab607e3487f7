package component;

import android.content.Context;

import xyz.doikki.videocontroller.component.PrepareView;

/** The cover of a video before it plays, with its loading state: dkplayer's prepare view. */
public class CoverControlView extends PrepareView {
    public CoverControlView(Context context) {
        super(context);
    }
}
