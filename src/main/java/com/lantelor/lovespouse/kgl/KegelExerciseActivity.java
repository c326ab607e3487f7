/*
 * Runs a screen with a bottom tab bar where each tab shows its own fragment in the fl_container
 * view. The tab views are handed to selete, which creates a tab's fragment on its first tap and
 * caches it by view id. Later taps only hide the current fragment and show the cached one, so each
 * fragment is created at most once. initEvents sets up the fragment manager and cache, then clicks
 * the exercises menu to pick the first tab, which needs bottomMenu already found by initData.
 */
package com.lantelor.lovespouse.kgl;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.BottomMenu2;

import app.base2.BaseActivity;
import app.base2.BaseFragment;
import app.exercise.ui.ExerciseIntroFragment;
import app.score.SegmentedTabFragment;
import util.WindowUtils;
import egg.EasterEggFragment;

import java.util.HashMap;

public class KegelExerciseActivity extends BaseActivity {

    public BottomMenu2 bottomMenu;
    public BottomMenu2 selectedMenu; // 记录当前选中的 tab
    public FragmentManager fragmentManager;
    /**
     * Maps a tab view id (boxed Integer) to the fragment made for it; filled only by selete.
     */
    public HashMap<Object, Object> fragmentCache;
    /**
     * The fragment now shown; selete hides it before showing the next one.
     */
    public BaseFragment currentFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_kegel_exercise;
    }

    @Override
    public final void initData() {
        bottomMenu = findViewById(R.id.bm_exercises);
    }

    /**
     * Highlights the tapped tab, shows its fragment (creating and caching it if needed), then
     * greys out the tab that was selected before.
     */
    public void selete(View view) {
        BottomMenu2 child = (BottomMenu2) view;
        child.label.setTextColor(child.getResources().getColor(R.color.text_selected));
        child.icon.setImageResource(child.selectedIconRes);
        FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
        BaseFragment fragment = null;
        // A cached fragment was already added to the container, so showing it is enough.
        if (fragmentCache.containsKey(view.getId())) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = (BaseFragment) fragmentCache.get(view.getId());
            transaction.show(currentFragment);
        } else {
            switch (view.getId()) {
                case R.id.bm_easter_egg:
                    fragment = new EasterEggFragment();
                    break;
                case R.id.bm_exercises:
                    fragment = new ExerciseIntroFragment();
                    break;
                case R.id.bm_progress:
                    fragment = new SegmentedTabFragment();
                    break;
            }
            transaction.add(R.id.fl_container, fragment);
            // Caching by id means the next tap on this tab takes the show-only branch above.
            fragmentCache.put(view.getId(), fragment);
            if (currentFragment != null) transaction.hide(currentFragment);
            currentFragment = fragment;
        }
        transaction.commit();
        // Tapping the selected tab again skips this step, so it keeps its selected colours.
        if (selectedMenu != null && !selectedMenu.equals(child)) {
            selectedMenu.label.setTextColor(selectedMenu.getResources().getColor(R.color.text_gray_99));
            selectedMenu.icon.setImageResource(selectedMenu.normalIconRes);
        }
        selectedMenu = (BottomMenu2) view;
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持强制常亮
        fragmentManager = getSupportFragmentManager();
        // Must exist before performClick below, since selete reads this cache at once.
        fragmentCache = new HashMap<>();

        bottomMenu.performClick();
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {

    }
}
