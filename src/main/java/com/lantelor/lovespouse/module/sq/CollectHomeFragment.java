/*
 * Hosts two title tabs that switch a CollectFrequencyFragment and a CollectExploreFragment inside
 * the fl_container child area. initData must run before any tab switch, because it sets the child
 * fragment manager and the map that caches each tab's fragment by view id. A click on either title
 * goes through onClickView, which calls switchTab to add or show that tab's fragment and hide the
 * previous one, then updateTabStyle to swap the two title backgrounds. initEvents and
 * onHiddenChanged both re-select the first visible title, so the shown child and the styles are
 * refreshed each time this fragment becomes visible.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import util.Logger2;
import util.WindowUtils;

import app.base2.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;

import java.util.Base64;
import java.util.HashMap;

/**
 * 收藏 - 首页
 */
public class CollectHomeFragment extends BaseFragment {


    @BindView(R.id.tv_sqTitle)
    TextView tvSqTitle;
    @BindView(R.id.tv_tsTitle)
    TextView tvTsTitle;

    public FragmentManager fragmentManager;
    /**
     * Keys are the clicked view ids (boxed ints) and values the child fragment made for that tab,
     * so each tab's fragment is created at most once and reused afterwards.
     */
    public HashMap<Object, Object> fragmentMap;
    /**
     * The child fragment shown last; switchTab hides it before showing the next one, and it is
     * null until the first switch.
     */
    public BaseFragment currentFragment;
    /**
     * Starts at 0, so the first switchTab call always counts as a tab change.
     */
    public int currentViewId;

    public CollectFrequencyFragment frequencyFragment;
    public CollectExploreFragment exploreFragment;

    // Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final int getLayoutId() {
        return 2131493104;
    }

    @Override
    public final void initView2(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void initData() {
        fragmentManager = getChildFragmentManager();
        fragmentMap = new HashMap<>();
    }

    @Override
    public final void initEvents() {
        if (tvSqTitle.getVisibility() == View.VISIBLE) {
            onClickView(tvSqTitle);
        } else if (tvTsTitle.getVisibility() == View.VISIBLE) {
            onClickView(tvTsTitle);
        }
    }

    public final void switchTab(View view) {

        // Select mode is left only when the tab id actually changes; re-selecting the same tab, as
        // initEvents and onHiddenChanged do, keeps FrequencyListActivity in its current mode.
        if (currentViewId != view.getId()) {
            if (FrequencyListActivity.instance != null) {
                FrequencyListActivity.instance.exitSelectMode();
            }
        }

        currentViewId = view.getId();

        androidx.fragment.app.FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
        BaseFragment targetFragment = null;
        // On the first visit to a tab its fragment is created, added to the container and
        // remembered in the map; later visits only hide and show.
        if (!fragmentMap.containsKey(currentViewId)) {
            switch (currentViewId) {
                case R.id.tv_sqTitle:
                    targetFragment = frequencyFragment = new CollectFrequencyFragment();
                    break;
                case R.id.tv_tsTitle:
                    targetFragment = exploreFragment = new CollectExploreFragment();
                    break;
            }
            transaction.add(R.id.fl_container, targetFragment);
            fragmentMap.put(currentViewId, targetFragment);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            targetFragment = (BaseFragment) fragmentMap.get(currentViewId);
        }
        // On a repeat click of the same tab, the same fragment is hidden and then shown in one
        // transaction, so it stays visible.
        currentFragment = targetFragment;
        transaction.show(targetFragment);
        transaction.commit();
    }

    @OnClick({R.id.tv_sqTitle, R.id.tv_tsTitle})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_sqTitle:
                switchTab(view);
                // The argument 1 selects the style for the sq title and 2 the style for the ts
                // title, matching the cases in updateTabStyle.
                updateTabStyle(1);
                break;
            case R.id.tv_tsTitle:
                switchTab(view);
                updateTabStyle(2);
                break;
        }
    }

    /**
     * 根据tab选中状态更新样式
     */
    public final void updateTabStyle(int selectedTab) {
        // The two background resources are swapped between the titles, so one title carries one
        // background and the other title the other; any value other than 1 or 2 leaves both
        // unchanged.
        switch (selectedTab) {
            case 1:
                tvSqTitle.setBackgroundResource(2131231083);
                tvTsTitle.setBackgroundResource(2131231079);
                break;
            case 2:
                tvSqTitle.setBackgroundResource(2131231079);
                tvTsTitle.setBackgroundResource(2131231083);
                break;
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logger2.log(decode(decode(decode(""))));
            // Same order as initEvents: when both titles are visible, the sq title wins.
            if (tvSqTitle.getVisibility() == View.VISIBLE) {
                onClickView(tvSqTitle);
            } else if (tvTsTitle.getVisibility() == View.VISIBLE) {
                onClickView(tvTsTitle);
            }
        }
    }
}
