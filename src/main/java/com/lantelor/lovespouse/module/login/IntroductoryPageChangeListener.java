/*
 * Drives the intro pager's page indicator and captions. When the pager settles on a page,
 * onPageSelected first resets all three indicator images on the IntroductoryActivity, then marks
 * the one for the new position and sets the title, the next-button text and the login link's
 * visibility. The scroll callbacks are left empty.
 */
package com.lantelor.lovespouse.module.login;

import androidx.viewpager.widget.ViewPager;

public final class IntroductoryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroductoryActivity activity;

    public IntroductoryPageChangeListener(IntroductoryActivity introductoryActivity) {
        this.activity = introductoryActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three indicators go back to the unselected image first, so only the one set in the
        // switch below shows as selected; without this reset, the previous page's indicator would
        // stay highlighted.
        activity.ivXb1.setImageResource(2131624534);
        activity.ivXb2.setImageResource(2131624534);
        activity.ivXb3.setImageResource(2131624534);
        // Pages 0 and 1 share the same button text and keep the login link visible. Page 2 uses a
        // different button text and hides the link. Any other position leaves every indicator
        // reset and the texts unchanged.
        switch (position) {
            case 0:
                activity.ivXb1.setImageResource(2131624535);
                activity.tvTitle.setText(activity.getString(2131821635));
                activity.btnNext.setText(activity.getString(2131821461));
                activity.tvGoLogin.setVisibility(0);
                return;
            case 1:
                activity.ivXb2.setImageResource(2131624535);
                activity.tvTitle.setText(activity.getString(2131821636));
                activity.btnNext.setText(activity.getString(2131821461));
                activity.tvGoLogin.setVisibility(0);
                return;
            case 2:
                activity.ivXb3.setImageResource(2131624535);
                activity.tvTitle.setText(activity.getString(2131821637));
                activity.btnNext.setText(activity.getString(2131821334));
                // 4 is View.INVISIBLE, so the link keeps its layout space and the button row does
                // not shift; 0 above is View.VISIBLE.
                activity.tvGoLogin.setVisibility(4);
                return;
            default:
                return;
        }
    }
}
