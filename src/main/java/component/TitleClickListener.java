package component;

import android.app.Activity;
import android.view.View;

import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/** The title bar's back click of the video controller: it closes the page that shows the player. */
public final class TitleClickListener implements View.OnClickListener {
    public final TitleView titleView;

    public TitleClickListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        Activity activity = PlayerUtils.scanForActivity(titleView.getContext());
        if (activity != null) {
            activity.finish();
        }
    }
}
