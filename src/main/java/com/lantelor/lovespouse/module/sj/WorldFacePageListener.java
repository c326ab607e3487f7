/*
 * Keeps two indicator views in WorldFaceActivity in step with its ViewPager by swapping their
 * background resources when a page is selected. Scroll callbacks are ignored.
 */
package com.lantelor.lovespouse.module.sj;

import androidx.viewpager.widget.ViewPager;

public final class WorldFacePageListener implements ViewPager.OnPageChangeListener {
    public final WorldFaceActivity activity;

    public WorldFacePageListener(final WorldFaceActivity worldFaceActivity) {
        this.activity = worldFaceActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(final int n) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(final int n) {
        // Page 0 gives view1 the first resource and view2 the second. Any other index, not only 1,
        // reverses them, so every page after the first shows the same indicator state.
        if (n == 0) {
            this.activity.view1.setBackgroundResource(2131624513);
            this.activity.view2.setBackgroundResource(2131624512);
            return;
        }
        this.activity.view2.setBackgroundResource(2131624513);
        this.activity.view1.setBackgroundResource(2131624512);
    }
}
