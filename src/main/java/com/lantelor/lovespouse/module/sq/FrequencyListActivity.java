/*
 * Screen with three tabs, where each title view shows its own fragment in a shared container; a
 * fragment is created on first use, cached and then only hidden or shown. A select mode, toggled
 * by toggleSelectMode, shows the select-all bar and makes the current list's items selectable.
 * Select-all and delete go to whichever fragment is current, and inside the collect and share tabs
 * to their frequency or explore sub-list. currentTabId holds the id of the last clicked title and
 * decides every one of these branches. The static instance field points to the activity from
 * initData until onDestroy.
 */
package com.lantelor.lovespouse.module.sq;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.WindowUtils;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.BaseFragment;
import app.listener.ClickRouter;
import app.presenter.GuardedBeanCallbackB;
import app.presenter.ListPresenter;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.UserInfoCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrequencyListActivity extends BaseActivity {

    /**
     * Set in initData and cleared in onDestroy, so it is null while no activity is alive; a newer
     * activity overwrites it.
     */
    public static FrequencyListActivity instance;

    @BindView(R.id.tv_save_title)
    TextView tvSaveTitle;

    @BindView(R.id.tv_collect_title)
    TextView tvCollectTitle;

    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;

    /**
     * View id of the selected title, 0 until the first switchTab; setItemsSelectable, selectAll
     * and the delete branch compare it against the three title ids.
     */
    public int currentTabId;


    public FragmentManager fragmentManager;

    /**
     * 所有 Fragment 的缓存，避免二次创建
     */
    public HashMap<Object, Object> cache;

    /**
     * Fragment now visible in R.id.container; switchTab hides it before it shows or adds another
     * one.
     */
    public BaseFragment currentFragment;

    /**
     * The three fragment fields are set only when switchTab first creates that tab's fragment, so
     * they are null until then, and every select or delete path checks them.
     */
    public MyFrequencyFragment myFrequencyFragment;

    public ShareHomeFragment shareHomeFragment;

    public CollectHomeFragment collectHomeFragment;

    @BindView(R.id.rl_all_select)
    RelativeLayout rlAllSelect;

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * Mirrors the select-all button: true after it selected everything; exitSelectMode resets it
     * to false.
     */
    public boolean allSelected;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_frequency_list;
    }

    @Override
    public final void initData() {
        // Binding has to come before any bound view is touched, because initEvents and the
        // switchTab it triggers read tvSaveTitle, rlAllSelect and tvSelectAll.
        ButterKnife.bind(this);
        instance=this;
        setTitleText(getResources().getString(R.string.sq_collect_bag));
        // The right icon starts as the select icon; toggleSelectMode swaps it to the cancel icon
        // and exitSelectMode swaps it back.
        setRightIcon(R.drawable.iv_sq_list_select, new ClickRouter(this, 5));
        fragmentManager = getSupportFragmentManager();
        // Created empty here; switchTab looks every tab up in it, so it must exist before the
        // first tab switch.
        cache = new HashMap<>();
    }

    @Override
    public final void initEvents() {
        tvSaveTitle.setTextColor(getResources().getColor(R.color.sq_list_title_light));
        tvCollectTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
        tvShareTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
        // Acts like a tap on the save title: currentTabId is still 0, so switchTab first runs
        // exitSelectMode (a no-op on the lists, because no fragment exists yet) and then creates
        // and shows MyFrequencyFragment.
        onClickView(tvSaveTitle);
    }

    @Override
    public final void initViewModel() {

    }

    @OnClick({R.id.tv_save_title, R.id.tv_collect_title, R.id.tv_share_title, R.id.tv_select_all,
            R.id.tv_sq_delete})
    public void onClickView(View view) {
        // Shared entry point for the @OnClick binding and for the five debounced listener classes;
        // the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_save_title:
                switchTab(view);
                // Tab style is applied after the fragment switch; indexes 1, 2 and 3 match the
                // save, collect and share cases of updateTabStyle.
                updateTabStyle(1);
                break;
            case R.id.tv_collect_title:
                switchTab(view);
                updateTabStyle(2);
                break;
            case R.id.tv_share_title:
                switchTab(view);
                updateTabStyle(3);
                break;
            case R.id.tv_select_all:
                // Branches on the old state. For example, with allSelected false the button gets
                // the selected icon and the unselect text, every item is selected, and then
                // allSelected becomes true.
                if (allSelected) {
                    tvSelectAll.setCompoundDrawables(AppUtils.getScaledDrawable(this, R.drawable.iv_ic_select),
                            null, null, null);
                    tvSelectAll.setText(getString(R.string.select_all));
                    selectAll(false);
                } else {
                    tvSelectAll.setCompoundDrawables(AppUtils.getScaledDrawable(this, R.drawable.iv_ic_selected),
                            null, null, null);
                    tvSelectAll.setText(getString(R.string.unselect_all));
                    selectAll(true);
                }
                allSelected = !allSelected;
                break;
            case R.id.tv_sq_delete:
                // On the save tab, the ids of the selected Frequency items are collected in list
                // order; nothing happens if the fragment or its item list is missing or empty.
                if (currentTabId == R.id.tv_save_title) {
                    if (myFrequencyFragment != null && myFrequencyFragment.items != null && myFrequencyFragment.items.size() > 0) {
                        JSONObject postBody = new JSONObject();
                        try {
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < myFrequencyFragment.items.size(); i++) {
                                if (((Frequency) myFrequencyFragment.items.get(i)).isSelected()) {
                                    jsonArray.put(((Frequency) myFrequencyFragment.items.get(i)).getId());
                                }
                            }
                            // The id array is stored under a key made by passing a literal through
                            // MyFrequencyFragment.decodeText three times; the body is built even
                            // when no item is selected, but in that case it is never sent.
                            postBody.put(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText("IyteCSUsDCcuLD4aPwcIWyYGW10mFgwaOgMmUg=="))), jsonArray);
                            if (jsonArray.length() > 0) {
                                // 提交选中条目的删除请求
                                ListPresenter presenter = myFrequencyFragment.presenter;
                                GuardedBeanCallbackB callback = new GuardedBeanCallbackB(presenter);
                                AddressResponseParser api = presenter.repository;
                                HttpClient.post(AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString("JBVaDSs8HBorLV8cLCwmCSUVWy4sBggmLixfHSM7NTw="))),
                                        ApiUrls.BASE_URL, true, postBody, new UserInfoCallback(api, callback));
                            } else {
                                ToastUtils.showLongToast(myFrequencyFragment.getString(R.string.select_action));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (currentTabId == R.id.tv_collect_title) {
                    // The collect and share tabs pass delete on to the sub-list picked by their
                    // currentViewId or selectedTabId; if neither id matches, the click does
                    // nothing.
                    if (collectHomeFragment != null) {
                        if (collectHomeFragment.currentViewId == R.id.tv_sq_frequency) {
                            collectHomeFragment.frequencyFragment.deleteSelected();
                        } else if (collectHomeFragment.currentViewId == R.id.tv_sq_explore) {
                            collectHomeFragment.exploreFragment.deleteSelected();
                        }
                    }
                } else if (currentTabId == R.id.tv_share_title) {
                    if (shareHomeFragment != null) {
                        if (shareHomeFragment.selectedTabId == R.id.tv_sq_frequency) {
                            shareHomeFragment.frequencyFragment.deleteSelected();
                        } else if (shareHomeFragment.selectedTabId == R.id.tv_sq_explore) {
                            shareHomeFragment.exploreFragment.deleteSelected();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 切换本页面的选择模式，控制各 View 的显示与隐藏
     */
    public static void toggleSelectMode(FrequencyListActivity context) {
        // A GONE select-all bar means select mode is off, so this call turns it on; otherwise it
        // turns select mode off.
        if (context.rlAllSelect.getVisibility() == View.GONE) {
            // rightIcon comes from the base activity and is null-checked before it is changed.
            if (null != context.rightIcon) {
                context.rightIcon.setVisibility(View.VISIBLE);
                context.rightIcon.setImageResource(R.drawable.iv_sq_list_cancel);
            }
            context.rlAllSelect.setVisibility(View.VISIBLE);
            context.setItemsSelectable(true);
        } else {
            context.exitSelectMode();
        }
    }

    /**
     * Turns select mode off: the bar is hidden, every item of the current list is cleared, the
     * button and allSelected are reset and the items stop being selectable. switchTab calls this
     * while currentTabId still names the old tab, so the old tab is the one cleared.
     */
    public final void exitSelectMode() {
        if (null != rightIcon) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.iv_sq_list_select);
        }
        rlAllSelect.setVisibility(View.GONE);
        selectAll(false);
        tvSelectAll.setCompoundDrawables(AppUtils.getScaledDrawable(this, R.drawable.iv_ic_select),
                null, null, null);
        tvSelectAll.setText(getString(R.string.select_all));
        allSelected = false;
        setItemsSelectable(false);
    }

    /**
     * 将本页面中所有能选择的列表项“变得能被选择”或“变得不可被选择”
     *
     * @param selectable true，列表项变得可选择；false，列表项变得不可选择
     */
    public final void setItemsSelectable(boolean selectable) {
        // Each branch changes the current list's adapter flag and then calls notifyDataSetChanged,
        // so the list redraws with or without selection controls.
        if (currentTabId == R.id.tv_save_title) {
            if (myFrequencyFragment != null && myFrequencyFragment.adapter != null) {
                myFrequencyFragment.adapter.selectMode = selectable;
                myFrequencyFragment.adapter.notifyDataSetChanged();
            }
        } else if (currentTabId == R.id.tv_collect_title) {
            if (collectHomeFragment != null) {
                if (collectHomeFragment.currentViewId == R.id.tv_sq_frequency) {
                    collectHomeFragment.frequencyFragment.adapter.selectMode = selectable;
                    collectHomeFragment.frequencyFragment.adapter.notifyDataSetChanged();
                } else if (collectHomeFragment.currentViewId == R.id.tv_sq_explore) {
                    // The explore adapters use editMode rather than selectMode, and are given
                    // their items again through replaceAll before the refresh.
                    collectHomeFragment.exploreFragment.adapter.editMode = selectable;
                    collectHomeFragment.exploreFragment.adapter.replaceAll(collectHomeFragment.exploreFragment.items);
                    collectHomeFragment.exploreFragment.adapter.notifyDataSetChanged();
                }
            }

        } else if (currentTabId == R.id.tv_share_title) {
            if (shareHomeFragment != null) {
                if (shareHomeFragment.selectedTabId == R.id.tv_sq_frequency) {
                    shareHomeFragment.frequencyFragment.adapter.selectMode = selectable;
                    shareHomeFragment.frequencyFragment.adapter.notifyDataSetChanged();
                } else if (shareHomeFragment.selectedTabId == R.id.tv_sq_explore) {
                    shareHomeFragment.exploreFragment.adapter.editMode = selectable;
                    shareHomeFragment.exploreFragment.adapter.replaceAll(shareHomeFragment.exploreFragment.items);
                    shareHomeFragment.exploreFragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 将列表全选或全不选
     *
     * @param willSelectAll 是否要将列表全选：true，全选；false，全不选
     */
    public final void selectAll(boolean willSelectAll) {
        // On the save tab, each Frequency gets the flag and the adapter is refilled and refreshed;
        // an empty or missing list is left alone. The collect and share tabs call selectAll on
        // their current sub-list.
        if (currentTabId == R.id.tv_save_title) {
            if (myFrequencyFragment != null && myFrequencyFragment.adapter != null &&
                    myFrequencyFragment.items != null && myFrequencyFragment.items.size() > 0) {
                for (int i = 0; i < myFrequencyFragment.items.size(); i++) {
                    ((Frequency) myFrequencyFragment.items.get(i)).setSelected(willSelectAll);
                }
                myFrequencyFragment.adapter.replaceAll(myFrequencyFragment.items);
                myFrequencyFragment.adapter.notifyDataSetChanged();
            }
        } else if (currentTabId == R.id.tv_collect_title) {
            if (collectHomeFragment != null) {
                if (collectHomeFragment.currentViewId == R.id.tv_sq_frequency) {
                    collectHomeFragment.frequencyFragment.selectAll(willSelectAll);
                } else if (collectHomeFragment.currentViewId == R.id.tv_sq_explore) {
                    collectHomeFragment.exploreFragment.selectAll(willSelectAll);
                }
            }
        } else if (currentTabId == R.id.tv_share_title) {
            if (shareHomeFragment != null) {
                if (shareHomeFragment.selectedTabId == R.id.tv_sq_frequency) {
                    shareHomeFragment.frequencyFragment.selectAll(willSelectAll);
                } else if (shareHomeFragment.selectedTabId == R.id.tv_sq_explore) {
                    shareHomeFragment.exploreFragment.selectAll(willSelectAll);
                }
            }
        }
    }

    /**
     * 根据按 id 获取对应 fragment( 未添加时才创建 )
     *
     * @param view 被点击的标签
     */
    public final void switchTab(View view) {
        // Tapping the same tab again keeps select mode; moving to a different tab ends it first.
        if (currentTabId != view.getId()) {
            exitSelectMode();
        }
        currentTabId = view.getId();
        FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
        // Cache hit: the current fragment is hidden and the cached one is shown. If the same tab
        // is tapped again, the same fragment is hidden and then shown.
        if (cache.containsKey(currentTabId)) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = (BaseFragment) cache.get(currentTabId);
            transaction.show(currentFragment);
        } else {// 创建fragment
            // Cache miss: the new fragment is also kept in its typed field so that select and
            // delete can reach it, and it is cached under the boxed view id.
            BaseFragment target = null;
            switch (currentTabId) {
                case R.id.tv_save_title:
                    myFrequencyFragment = new MyFrequencyFragment();
                    target = myFrequencyFragment;
                    break;
                case R.id.tv_collect_title:
                    collectHomeFragment = new CollectHomeFragment();
                    target = collectHomeFragment;
                    break;
                case R.id.tv_share_title:
                    shareHomeFragment = new ShareHomeFragment();
                    target = shareHomeFragment;
                    break;
                default:
                    break;
            }
            transaction.add(R.id.container, target);
            cache.put(currentTabId, target);
            // The previous fragment is hidden after the add, so only the new one stays visible in
            // the container.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = target;
        }
        // The add, hide and show steps are applied together when the transaction is committed.
        transaction.commit();
    }

    /**
     * The chosen title gets the light color at 17sp and the other two titles get white at 15sp; an
     * index outside 1 to 3 changes nothing.
     */
    public final void updateTabStyle(int index) {
        switch (index) {
            case 1:
                tvSaveTitle.setTextColor(getResources().getColor(R.color.sq_list_title_light));
                tvCollectTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
                tvShareTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
                tvSaveTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvCollectTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 2:
                tvCollectTitle.setTextColor(getResources().getColor(R.color.sq_list_title_light));
                tvSaveTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
                tvShareTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
                tvSaveTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvCollectTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tvShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 3:
                tvCollectTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
                tvSaveTitle.setTextColor(getResources().getColor(com.valtazo.library.R.color.white));
                tvShareTitle.setTextColor(getResources().getColor(R.color.sq_list_title_light));
                tvSaveTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvCollectTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                break;
            default:
                break;
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that the static field no longer points to a destroyed
        // activity.
        instance=null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
