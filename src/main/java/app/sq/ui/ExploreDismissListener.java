package app.sq.ui;

import android.content.DialogInterface;

import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

/**
 * The music dialog of the share screen is closed: the music being tried out stops.
 */
public final class ExploreDismissListener implements DialogInterface.OnDismissListener {
    public final ShareExploreActivity activity;

    public ExploreDismissListener(ShareExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.imagePresenter != null && activity.imagePresenter.isPlaying()) {
            activity.imagePresenter.stop();
        }
    }
}
