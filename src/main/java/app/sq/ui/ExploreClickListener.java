package app.sq.ui;

import android.view.View;

import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

/**
 * Leaving the share screen: kind 1 is the back button (it asks first when an item is chosen),
 * kind 0 the confirm button of that question.
 */
public final class ExploreClickListener implements View.OnClickListener {
    public final ShareExploreActivity activity;
    public final int kind;

    public ExploreClickListener(ShareExploreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            activity.handleBack();
        } else {
            activity.backDialog.dismiss();
            activity.finish();
        }
    }
}
