package x4;

import android.content.Context;
import android.view.View;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The views of the floating call window: its root, the caller's video and who listens to it.
 */
public final class VideoPlayHolder {
    public interface Listener {
    }

    public final Context context;
    public View rootView;
    public VideoView videoView;
    public Listener listener;

    public VideoPlayHolder(Context context) {
        this.context = context;
    }
}
