/*
 * TimerTask that, unless the activity is finishing, posts to the UI thread a move of the banner
 * back to page 0 whenever purchase info shows no purchase.
 */
package com.lantelor.lovespouse.module.home;

import java.util.TimerTask;

public final class ResetBannerTask extends TimerTask {

    public final ExploreModeActivity activity;

    public ResetBannerTask(ExploreModeActivity activity) {
        this.activity = activity;
    }

    // Without a purchase the banner goes back to the first page
    public static void resetToFirstPage(ResetBannerTask task) {
        if (task.activity.heads != null && !task.activity.heads.isBuy()) {
            if (task.activity.banner.viewPager != null) {
                task.activity.banner.viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            // The banner is a view, so the reset runs on the UI thread rather than the timer
            // thread.
            activity.runOnUiThread(() -> resetToFirstPage(this));
        }
    }
}
