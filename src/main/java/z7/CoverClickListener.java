package z7;

import android.view.View;

/**
 * Click on the video layer: pauses or resumes the video.
 */
public final class CoverClickListener implements View.OnClickListener {
    public final ClickCoverView view;

    public CoverClickListener(ClickCoverView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.controlWrapper != null) {
            view.controlWrapper.togglePlay();
        }
    }
}
