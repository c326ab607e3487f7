/*
 * Hosts three child fragments (world, community, evaluation) behind three title tabs, creating
 * each child on first selection and afterwards only hiding and showing it. updateTabVisibility
 * decides from the cached AppConfig and UserProfile3 which tab rows are visible and then clicks
 * one title; onClickView drives switchFragment and selectTab, which swap the shown child and
 * restyle the titles. selectedId holds the last clicked title id and is read by updateTimeAndHint
 * and pauseCurrentTab to stamp or report time on the visible child when this fragment starts,
 * stops or changes hidden state. initData must run before initEvents, because updateTabVisibility
 * reaches switchFragment, which needs the fragment manager and cache.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import contract.BaseView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;

import util.Logger2;
import util.WindowUtils;

import app.presenter.SpouseRepository;

import java.util.Base64;
import java.util.Date;
import java.util.HashMap;

public class WorldHomeFragment extends BaseFragment implements BaseView {
    @BindView(R.id.rl_world)
    RelativeLayout rlWorld;
    @BindView(R.id.rl_community)
    RelativeLayout rlCommunity;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rlEvaluation;
    @BindView(R.id.tv_world_title)
    TextView tvWorldTitle;
    @BindView(R.id.tv_community_title)
    TextView tvCommunityTitle;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_goto_setting)
    ImageView ivGotoSetting;
    @BindView(R.id.tv_network_tip)
    TextView tvNetworkTip;
    @BindView(R.id.tv_setting_tip)
    TextView tvSettingTip;
    /**
     * The child currently shown; switchFragment hides it in the same transaction that shows the
     * next one.
     */
    public BaseFragment currentFragment;
    /**
     * Holds a view id, not a tab number; it stays 0 until the first switch, and 0 falls through to
     * the evaluation branches in updateTimeAndHint, pauseCurrentTab and onHiddenChanged.
     */
    public int selectedId;
    public FragmentManager fragmentManager;
    /**
     * Keys are title view ids boxed as Integer, and values are the child created for that title,
     * so each tab's child is created once for as long as this map lives.
     */
    public HashMap<Object, Object> fragmentCache;
    public WorldFragment worldFragment;
    public CommunityFragment communityFragment;
    public EvaluationFragment evaluationFragment;
    /**
     * A value of 2 asks updateTabVisibility to prefer the community tab; selectCommunityTab sets
     * it, and it is reset to 0 once that tab is actually clicked there.
     */
    public int currentTab;
    public SpouseRepository repository;

    // Decodes Base64 text and XORs every byte with 0x6f.
    public static String decodeText(String str) {
        byte[] encode = Base64.getDecoder().decode(str);
        for (int i = 0; i < encode.length; i++) {
            encode[i] = (byte) (encode[i] ^ 111);
        }
        return new String(encode);
    }

    @Override
    public final void showToast(String str) {
    }

    @Override
    public final void handleResult(Object obj) {
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
        // The repository receives this fragment as its BaseView, and both of this class's BaseView
        // callbacks, showToast and handleResult, have empty bodies.
        this.repository = new SpouseRepository(this);
    }

    @Override
    public final void initData() {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 20sp marks the selected title and 15sp the
        // others.
        this.tvWorldTitle.setTextSize(2, 20.0f);
        this.tvCommunityTitle.setTextSize(2, 15.0f);
        // The child manager and cache are created here because updateTabVisibility in initEvents
        // already switches fragments.
        this.fragmentManager = getChildFragmentManager();
        this.fragmentCache = new HashMap<>();
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initEvents() {
        this.tvWorldTitle.setTextColor(getActivity().getResources().getColor(2131099712));
        this.tvCommunityTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));
        // Picks the visible tab and shows its child; selectTab then resets the colours set just
        // above.
        updateTabVisibility();
    }

    /**
     * Resets all three titles to white at 15sp and hides iv_top, so selectTab can highlight
     * exactly one title afterwards.
     */
    public final void initView() {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE: when the flag is set, the settings
        // shortcut and its tip are hidden; otherwise both are shown.
        if (PrefsHelper.checkAndGetFlag()) {
            this.ivGotoSetting.setVisibility(8);
            this.tvSettingTip.setVisibility(8);
        } else {
            this.ivGotoSetting.setVisibility(0);
            this.tvSettingTip.setVisibility(0);
        }
        this.ivTop.setVisibility(8);
        this.tvWorldTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));
        this.tvCommunityTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));
        this.tvEvaluationTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));
        this.tvEvaluationTitle.setTextSize(2, 15.0f);
        this.tvWorldTitle.setTextSize(2, 15.0f);
        this.tvCommunityTitle.setTextSize(2, 15.0f);
    }


    @Override
    public final int getLayoutId() {
        return 2131493146;
    }

    public final void selectCommunityTab() {
        this.currentTab = 2;
        // Switches at once only when the community row is visible; otherwise the request waits in
        // currentTab for the next updateTabVisibility.
        if (this.rlCommunity != null && this.rlCommunity.getVisibility() == 0) {
            onClickView(this.tvCommunityTitle);
        }
    }

    /**
     * Restarts the visible child's timer with the current time in milliseconds and sets the
     * matching tip text.
     */
    public final void updateTimeAndHint() {
        int itemSelected = this.selectedId;
        if (itemSelected == R.id.tv_world_title) {
            if (this.worldFragment != null) {
                WorldFragment worldFragment = this.worldFragment;
                worldFragment.lastActiveTime = new Date().getTime();
            }
            this.tvSettingTip.setText(getString(2131822309));
        } else if (itemSelected == R.id.tv_community_title) {
            if (this.communityFragment != null) {
                this.communityFragment.lastActiveTime = new Date().getTime();
            }
            this.tvSettingTip.setText(getString(2131820745));
        } else if (this.evaluationFragment == null) {
        } else {
            this.evaluationFragment.pageStartTime = new Date().getTime();
            this.tvSettingTip.setText(getString(2131821306));
        }
    }

    /**
     * Counterpart of updateTimeAndHint: asks the visible child to record its time since the last
     * stamp, and skips a child that has not been created.
     */
    public final void pauseCurrentTab() {
        int itemSelected = this.selectedId;
        if (itemSelected == R.id.tv_world_title) {
            if (this.worldFragment != null) {
                this.worldFragment.reportDuration();
            }
        } else if (itemSelected == R.id.tv_community_title) {
            if (this.communityFragment != null) {
                this.communityFragment.recordStayDuration();
            }
        } else if (this.evaluationFragment != null) {
            this.evaluationFragment.recordStayDuration();
        }
    }

    public final void switchFragment(View view) {
        // The clicked id serves both as the cache key and as the selector for which child to
        // create.
        this.selectedId = view.getId();
        FragmentTransaction beginTransaction = WindowUtils.newTransaction(this.fragmentManager, this.fragmentManager);
        // In the cached case, the old child is hidden and the cached one shown, and nothing new is
        // added.
        if (this.fragmentCache.containsKey(Integer.valueOf(this.selectedId))) {
            if (this.currentFragment != null) {
                beginTransaction.hide(this.currentFragment);
            }
            this.currentFragment = (BaseFragment) this.fragmentCache.get(Integer.valueOf(this.selectedId));
            beginTransaction.show(this.currentFragment);
        } else {
            BaseFragment currentFragment2 = null;
            // Each new child is also kept in its typed field so the lifecycle hooks can call it
            // without a cast from the cache.
            switch (this.selectedId) {
                case R.id.tv_community_title:
                    currentFragment2 = new CommunityFragment();
                    communityFragment = (CommunityFragment) currentFragment2;
                    break;
                case R.id.tv_evaluation_title:
                    currentFragment2 = new EvaluationFragment();
                    evaluationFragment = (EvaluationFragment) currentFragment2;
                    break;
                case R.id.tv_world_title:
                    currentFragment2 = new WorldFragment();
                    worldFragment = (WorldFragment) currentFragment2;
                    break;
            }
            // All children are added to one container and later only hidden, never removed, so
            // their state survives tab switches.
            beginTransaction.add(2131297625, currentFragment2);
            this.fragmentCache.put(Integer.valueOf(this.selectedId), currentFragment2);
            if (this.currentFragment != null) {
                beginTransaction.hide(this.currentFragment);
            }
            this.currentFragment = currentFragment2;
        }
        // commit schedules the transaction rather than running it immediately, so the new child is
        // not yet attached when this method returns.
        beginTransaction.commit();
    }

    @OnClick({R.id.tv_world_title, R.id.tv_community_title, R.id.tv_evaluation_title, R.id.iv_goto_setting, R.id.iv_top})
    public void onClickView(View view) {
        // The settings and top entries only open an activity; a title click switches the child,
        // restyles the titles and sets the tip, and the world and community titles also post an
        // action to the repository.
        switch (view.getId()) {
            case R.id.iv_goto_setting:
                Logger2.startActivity(getActivity(), FunctionSettingActivity.class);
                return;
            case R.id.iv_top:
                Logger2.startActivity(getActivity(), DynamicTopActivity.class);
                return;
            case R.id.tv_community_title:
                switchFragment(view);
                selectTab(2);
                // Every switch to community resets it to page 1 and reloads, whether the child was
                // cached or just created.
                this.communityFragment.page = 1;
                this.communityFragment.loadData();
                this.tvSettingTip.setText(getString(2131820745));
                if (this.repository != null) {
                    this.repository.postAction(decodeText(decodeText(decodeText(""))));
                    return;
                }
                return;
            case R.id.tv_evaluation_title:
                switchFragment(view);
                selectTab(3);
                this.tvSettingTip.setText(getString(2131821306));
                return;
            case R.id.tv_world_title:
                switchFragment(view);
                selectTab(1);
                this.tvSettingTip.setText(getString(2131822309));
                if (this.repository != null) {
                    this.repository.postAction(decodeText(decodeText(decodeText(""))));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (!z) {
            Logger2.log(decodeText(decodeText(decodeText(""))));
            // Runs before updateTimeAndHint so the timer is stamped on the tab that
            // updateTabVisibility ends up selecting.
            updateTabVisibility();
            updateTimeAndHint();
            if (this.worldFragment != null) {
                this.worldFragment.initData();
            }
        } else {
            pauseCurrentTab();
        }
        // Runs on both hide and show, using selectedId as it stands after the branch above.
        int itemSelected = this.selectedId;
        if (itemSelected == R.id.tv_world_title) {
            if (this.worldFragment != null) {
                this.worldFragment.updateStatus();
            }
        } else if (itemSelected == R.id.tv_community_title) {
            if (this.communityFragment != null) {
                this.communityFragment.refreshOnVisibilityChange();
            }
        } else if (this.evaluationFragment != null) {
            this.evaluationFragment.updateShareUrl();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart and onStop bracket the visible child's timing the same way onHiddenChanged does.
        updateTimeAndHint();
    }

    @Override
    public final void onStop() {
        super.onStop();
        pauseCurrentTab();
    }

    /**
     * Values 1, 2 and 3 mean world, community and evaluation; any other value returns before
     * initView, so nothing changes.
     */
    public final void selectTab(int i) {
        TextView textView;
        if (i == 1) {
            initView();
            this.tvWorldTitle.setTextColor(getActivity().getResources().getColor(2131099712));
            textView = this.tvWorldTitle;
        } else if (i == 2) {
            initView();
            // iv_top is shown only for the community tab, because initView hides it for the
            // others.
            this.ivTop.setVisibility(0);
            this.tvCommunityTitle.setTextColor(getActivity().getResources().getColor(2131099712));
            textView = this.tvCommunityTitle;
        } else if (i != 3) {
            return;
        } else {
            initView();
            this.tvEvaluationTitle.setTextColor(getActivity().getResources().getColor(2131099712));
            textView = this.tvEvaluationTitle;
        }
        // For example, selectTab(2) leaves community white-reset by initView, then highlighted at
        // 20sp, while world and evaluation stay white at 15sp.
        textView.setTextSize(2, 20.0f);
    }

    // Shows only the tabs enabled by both the app config and the user, then selects one.
    public final void updateTabVisibility() {
        JsonCacheHelper.getInstance(getActivity());
        this.currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);
        JsonCacheHelper.getInstance(getActivity());
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);

        // A row shows only when the config exists, its config flag is true, a user exists and the
        // user's enable value is not 1. For example, enableCommunity 0 with the icon flag true
        // shows the row, and with no cached config every row is hidden.
        if (appConfig == null || !appConfig.isCommunityIconVisible() || this.currentUser == null || this.currentUser.getEnableCommunity() == 1) {
            this.rlCommunity.setVisibility(8);
        } else {
            this.rlCommunity.setVisibility(0);
        }

        if (appConfig == null || !appConfig.isShowEvaluation() || this.currentUser == null || this.currentUser.getEnableEvaluation() == 1) {
            this.rlEvaluation.setVisibility(8);
        } else {
            this.rlEvaluation.setVisibility(0);
        }

        if (appConfig == null || !appConfig.isIconVisible() || this.currentUser == null || this.currentUser.getEnableWorld() == 1) {
            this.rlWorld.setVisibility(8);
        } else {
            this.rlWorld.setVisibility(0);
        }

        // The network tip is shown only when the returned network type string equals the decoded
        // constant.
        if (AppNetworkUtils.getNetworkType(getActivity()).equals(decodeText(decodeText(decodeText(""))))) {
            this.tvNetworkTip.setVisibility(0);
        } else {
            this.tvNetworkTip.setVisibility(8);
        }

        // World wins when visible unless community was requested; next comes community when
        // visible, which clears the request. Otherwise evaluation is clicked even if its row is
        // hidden: with currentTab 2, world visible and community hidden, evaluation is chosen and
        // currentTab stays 2.
        if (this.rlWorld.getVisibility() == 0 && this.currentTab != 2) {
            onClickView(this.tvWorldTitle);
        } else if (this.rlCommunity.getVisibility() == 0) {
            onClickView(this.tvCommunityTitle);
            if (this.currentTab == 2) {
                this.currentTab = 0;
            }
        } else {
            onClickView(this.tvEvaluationTitle);
        }
    }
}
