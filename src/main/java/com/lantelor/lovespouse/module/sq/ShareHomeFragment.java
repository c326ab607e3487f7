/*
 * Hosts two child list fragments behind two title tabs and switches between them inside one
 * container. A click on either title runs onTabSelected, which ends select mode in the frequency
 * list screen when the tab changes. It then creates and caches the child fragment for that tab on
 * first use, and hides the previous fragment and shows the chosen one in a single transaction.
 * After that, updateTabStyle swaps the two titles' backgrounds. initEvents and onHiddenChanged
 * both pick the first visible title, so the tab is applied again on startup and whenever the
 * fragment is shown again.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;

import util.Logger2;
import util.WindowUtils;

import java.util.Base64;
import java.util.HashMap;

public class ShareHomeFragment extends BaseFragment {
    @BindView(R.id.tv_sq_title)
    TextView tvSqTitle;
    @BindView(R.id.tv_ts_title)
    TextView tvTsTitle;
    /**
     * View id of the last selected title; it stays zero until the first selection.
     */
    public int selectedTabId;
    public FragmentManager childFragmentManager;
    /**
     * Child fragments keyed by the boxed title view id. Each entry is filled on the first
     * selection of its tab, so later selections reuse the same instance.
     */
    public HashMap<Object, Object> fragmentsById;
    /**
     * The fragment currently shown in the container, which gets hidden at the next switch.
     */
    public BaseFragment currentFragment;
    public CollectFrequencyFragment frequencyFragment;
    public CollectExploreFragment exploreFragment;

    public static String decodeXorBase64(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);
    }

    @Override
    public final void initData() {
        childFragmentManager = getChildFragmentManager();
        // A fresh cache, so each tab's fragment is created anew after initData runs.
        fragmentsById = new HashMap<>();

    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public final void initListeners() {

    }

    // 显示所选标签对应的子页面，首次选择时创建并缓存
    public final void onTabSelected(View view) {
        // Only a real tab change ends select mode in the frequency list screen, and only if that
        // screen is open; clicking the active tab again leaves select mode alone.
        if (selectedTabId != view.getId()) {
            FrequencyListActivity instance = FrequencyListActivity.instance;
            if (instance != null) {
                instance.exitSelectMode();
            }
        }
        this.selectedTabId = view.getId();
        FragmentManager fragmentManager = this.childFragmentManager;
        androidx.fragment.app.FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
        BaseFragment fragment;
        // Reselecting the cached tab that is already current hides and shows the same fragment in
        // one transaction, which leaves it shown.
        if (this.fragmentsById.containsKey(this.selectedTabId)) {
            fragment = (BaseFragment) this.fragmentsById.get(this.selectedTabId);
            BaseFragment prev = this.currentFragment;
            if (prev != null) {
                transaction.hide(prev);
            }
        } else {
            switch(this.selectedTabId) {
                case R.id.tv_sq_title:
                    CollectFrequencyFragment frequencyFragment = new CollectFrequencyFragment();
                    this.frequencyFragment = frequencyFragment;
                    fragment = this.frequencyFragment;
                    this.frequencyFragment.type = 2;
                    break;
                case R.id.tv_ts_title:
                    CollectExploreFragment collectExploreFragment = new CollectExploreFragment();
                    this.exploreFragment = collectExploreFragment;
                    BaseFragment curr = this.exploreFragment;
                    this.exploreFragment.type = 2;
                    fragment = curr;
                    break;
                default:
                    fragment = null;
            }

            // A new fragment is added to the container and cached under the tab id before the
            // previous fragment is hidden.
            transaction.add(R.id.fg_container, fragment);
            this.fragmentsById.put(this.selectedTabId, fragment);
            BaseFragment prev = this.currentFragment;
            if (prev != null) {
                transaction.hide(prev);
            }
        }

        this.currentFragment = fragment;
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Tab 1 gives the first title one background and the second title the other, tab 2 swaps them,
     * and any other value changes nothing.
     */
    public final void updateTabStyle(int tabIndex) {
        switch (tabIndex) {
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
    @OnClick({R.id.tv_sq_title, R.id.tv_ts_title})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_sq_title:
                onTabSelected(view);
                updateTabStyle(1);
                break;
            case R.id.tv_ts_title:
                onTabSelected(view);
                updateTabStyle(2);
                break;
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_share_home;
    }

    @Override
    public final void initEvents() {
        // Falls back to the second title only when the first is not visible; if neither title is
        // visible, no tab is selected.
        if (tvSqTitle.getVisibility() == View.VISIBLE) {
            onClickView(tvSqTitle);
        } else if (tvTsTitle.getVisibility() == View.VISIBLE) {
            onClickView(tvTsTitle);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is being shown again, and logs a message before the visible
        // tab is applied again.
        if (!hidden) {
            Logger2.log(decodeXorBase64(decodeXorBase64(decodeXorBase64("JRcLCSMGJhomBlscJAQ+AzkDNgAlBzU4IAMmUg=="))));
            if (tvSqTitle.getVisibility() == View.VISIBLE) {
                onClickView(tvSqTitle);
            } else if (tvTsTitle.getVisibility() == View.VISIBLE) {
                onClickView(tvTsTitle);
            }
        }
    }

}
