/*
 * Hosts two tabs, each showing a MyCardFragment in the shared R.id.fragment_container: type 0 for
 * the first tab and type 2 for the second. Tab clicks reach onClickView, which calls
 * switchFragment to create or reveal that tab's fragment and updateTabStyle to resize the labels
 * and move the underline. Created fragments are cached in the fragments map and hidden rather than
 * replaced, so each keeps its state. initEvents opens the first tab, which needs the
 * fragmentManager and fragments that initData creates.
 */
package com.lantelor.lovespouse.module.sj;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base2.BaseActivity;
import app.base2.BaseFragment;
import app.listener.ClickRouter;

import util.WindowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.module.mine.ActionClickListener;

import java.util.HashMap;

public class CardActivity extends BaseActivity {
    @BindView(R.id.tv_my_props)
    TextView tvMyProps;
    @BindView(R.id.view_line1)
    TextView viewLine1;
    @BindView(R.id.tv_prop_center)
    TextView tvPropCenter;
    @BindView(R.id.view_line2)
    TextView viewLine2;
    public static final int DEFAULT_TYPE = 0;
    public FragmentManager fragmentManager;
    public BaseFragment currentFragment;
    public HashMap<Object, Object> fragments;
    // 当前选中标签的id
    public int currentId;
    public MyCardFragment myCardFragment;


    /**
     * Dispatches on the clicked view's id. The first tab also asks its fragment's presenter to
     * reload the balance, but only once switchFragment has created that fragment.
     */
    @OnClick({R.id.fragment_container1, R.id.fragment_container2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fragment_container1:
                switchFragment(R.id.fragment_container1);
                updateTabStyle(1);

                if (myCardFragment != null) {
                    myCardFragment.presenter.fetchBalance();
                }
                break;

            case R.id.fragment_container2:
                switchFragment(R.id.fragment_container2);
                updateTabStyle(2);
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(R.string.user_my_props));

        fragmentManager = getSupportFragmentManager();
        fragments = new HashMap<>();

        setRightIcon(R.mipmap.card_record, new ActionClickListener(this, 5));
        // titleText comes from BaseActivity and is only given the arrow drawable and click handler
        // when it is non-null.
        if (titleText != null) {
            titleText.setCompoundDrawables(null, null, CommonUtils.getScaledDrawable(this, R.mipmap.arrow_card_title), null);
            titleText.setOnClickListener(new ClickRouter(this, 2));
        }
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void initEvents() {
        switchFragment(R.id.fragment_container1);
        updateTabStyle(1);
    }

    /**
     * Records the id as currentId, then either reuses the cached fragment for it or builds a new
     * one. Either way the previously current fragment is hidden in the same transaction, and each
     * call makes one commit.
     */
    public final void switchFragment(@IdRes int id) {
        currentId = id;

        FragmentTransaction transaction = WindowUtils.newTransaction(fragmentManager, fragmentManager);
        // The map is keyed by the boxed container id, so a second click on a tab takes this branch
        // and just shows the existing fragment.
        if (fragments.containsKey(currentId)) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = (BaseFragment) fragments.get(currentId);
            transaction.show(currentFragment);
        } else {
            BaseFragment nextFragment = null;
            // Only the first tab's fragment is kept in myCardFragment, which is what lets
            // onClickView refresh its balance later.
            if (currentId == R.id.fragment_container1) {
                myCardFragment = new MyCardFragment();
                myCardFragment.type = DEFAULT_TYPE;
                nextFragment = myCardFragment;
            } else if (currentId == R.id.fragment_container2) {

                MyCardFragment propCenterFragment = new MyCardFragment();
                propCenterFragment.type = 2;
                nextFragment = propCenterFragment;
            }
            transaction.add(R.id.fragment_container, nextFragment);
            fragments.put(currentId, nextFragment);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = nextFragment;
        }
        transaction.commit();
    }

    /**
     * Index 1 makes the first label 18sp and the second 12sp, with the first underline. Index 2
     * gives 15sp and 17sp, with the second underline. Any other index changes nothing.
     */
    public final void updateTabStyle(int index) {
        switch (index) {
            case 1:
                this.tvMyProps.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                this.tvPropCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                this.showLine(this.viewLine1);
                break;
            case 2:
                this.tvMyProps.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                this.tvPropCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                this.showLine(this.viewLine2);
                break;
        }
    }

    /**
     * Hides both underlines before showing the given one, so exactly one is visible when view is
     * viewLine1 or viewLine2.
     */
    public final void showLine(TextView view) {
        viewLine1.setVisibility(View.INVISIBLE);
        viewLine2.setVisibility(View.INVISIBLE);

        view.setVisibility(View.VISIBLE);
    }
}
