/*
 * Pages a FragmentPagerAdapter over a map from page index to Fragment supplied by the caller. The
 * page count is the map size and pages are looked up by index, so the keys should run from 0 to
 * size minus 1.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

public final class GiftPagerAdapter extends FragmentPagerAdapter {
  
  public final HashMap<Integer, Fragment> fragments;
  
  public GiftPagerAdapter(FragmentManager fm, HashMap<Integer, Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    // A null map gives zero pages.
    return fragments == null ? 0 : fragments.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // 不销毁页面
  }
}
