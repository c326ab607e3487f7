/*
 * Supplies a ViewPager.OnPageChangeListener whose scroll, selection and scroll-state callbacks all
 * do nothing, for places that need a listener object but ignore page events.
 */
package app.bridge;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
