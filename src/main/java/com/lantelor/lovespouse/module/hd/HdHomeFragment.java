/*
 * Hosts two title tabs, each showing a NewcomersFragment in the product_fragment container. Each
 * child is created on the first click of its tab and later hidden or shown from a cache. initData
 * must run before any click, because it creates the child fragment manager and the cache.
 * initEvents then selects the first tab by calling onClickView directly. onClickView combines
 * switching and highlighting, and for the second tab also sends a presenter action. The settings
 * icon opens FunctionSettingActivity.
 */
package com.lantelor.lovespouse.module.hd;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.Logger2;
import util.WindowUtils;

import app.base2.BaseFragment;
import app.presenter.SpouseRepository;

import contract.BaseView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.mine.FunctionSettingActivity;

import java.util.Base64;
import java.util.HashMap;

public class HdHomeFragment extends BaseFragment
        implements BaseView {

    @BindView(R.id.tv_rm_title)
    TextView tvRmTitle;
    /**
     * Maps a clicked view id, boxed as an Integer, to the fragment created for it, so each tab's
     * child is added to the container only once and reused afterwards.
     */
    public HashMap<Object, Object> fragmentCache;
    public FragmentManager childFragmentManager;
    /**
     * Fragment to hide on the next switch; it is null only before the first tab has been shown.
     */
    public BaseFragment currentFragment; // 当前显示的Fragment  

    public int selectedId;
    /**
     * Created in initView2 and used by onClickView for the second tab, so initView2 must run
     * before that tab can be clicked.
     */
    public SpouseRepository presenter;
    @BindView(R.id.tv_xr_title)
    TextView tvXrTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photo_home;
    }
    @Override
    public final void onResult(Object result) {

    }
    @Override
    public final void onRequestFailed(String error) {
    }

    @Override
    public final void initView2(View root) {
        ButterKnife.bind(this, root);
        presenter = new SpouseRepository(this);

    }

    @Override
    public final void initData() {
        // The first tab starts enlarged, and initEvents also colours it, matching the look
        // highlightTab(1) produces.
        tvRmTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvXrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        childFragmentManager = getChildFragmentManager();
        fragmentCache = new HashMap<>();
    }
    @Override
    public final void initListeners() {

    }

    @Override
    public final void initEvents() {
        tvRmTitle.setTextColor(getActivity().getResources().getColor(R.color.yellow_dev));
        tvXrTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));

        // Simulates a click on the first tab so its fragment is created and shown when the screen
        // opens.
        onClickView(tvRmTitle);
    }

    /**
     * Resets both tabs to the unselected look (white, 15sp); highlightTab calls this before
     * restyling the chosen tab.
     */
    public final void initView() {
        tvRmTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));
        tvXrTitle.setTextColor(getActivity().getResources().getColor(com.valtazo.library.R.color.white));
        tvRmTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvXrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public final void switchTab(View v) {
        selectedId=v.getId();
        androidx.fragment.app.FragmentTransaction transaction = WindowUtils.beginTransaction(childFragmentManager,childFragmentManager);
        // On a repeat click of the current tab, currentFragment is the cached fragment itself, so
        // it is hidden and shown again in the same transaction.
        if (fragmentCache.containsKey(selectedId)) {
            // 如果Fragment已经存在，直接显示  
            if(currentFragment!=null) {

                transaction.hide(currentFragment);
            }
            BaseFragment fragment = (BaseFragment) fragmentCache.get(selectedId);

            currentFragment = fragment;
            transaction.show(fragment);
        } else {
            // 如果Fragment不存在，创建并添加到容器
            NewcomersFragment fragment;

            switch (selectedId) {
                case R.id.tv_rm_title:
                    fragment = new NewcomersFragment( );

                    break;

                case R.id.tv_xr_title:
                    fragment = new  NewcomersFragment( );
                    fragment.mType = 2;
                    break;

                default:
                    fragment = null;
                    break;
            }
            // The new fragment is added before the old one is hidden; a newly added fragment is
            // visible, so no show call is needed here.
            transaction.add(R.id.product_fragment, fragment);
            fragmentCache.put(selectedId, fragment);
            if(currentFragment != null){
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;
        }

        transaction.commit();
    }

    /**
     * Position 1 styles the first title and 2 the second, making it yellow and 20sp. Any other
     * value returns before initView runs, leaving both styles unchanged.
     */
    public final void highlightTab(int position) {
        switch (position) {
            case 1:
                initView();
                tvRmTitle.setTextColor(getActivity().getResources().getColor(R.color.yellow_dev));
                tvRmTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                break;
            case 2:
                initView();
                tvXrTitle.setTextColor(getActivity().getResources().getColor(R.color.yellow_dev));
                tvXrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                break;
            default:
                // 无效的位置  
                return;
        }


    }
    /**
     * Called both by the view binding's debounced listeners and directly from initEvents.
     */
    @OnClick({R.id.tv_rm_title, R.id.tv_xr_title, R.id.imv_right_icon})
    public  void onClickView(View v){
        switch (v.getId()){
            case R.id.imv_right_icon:
                Logger2.startActivity(getActivity(), FunctionSettingActivity.class);
                break;

            case R.id.tv_rm_title:
                switchTab(v);
                highlightTab(1);

                break;
            case R.id.tv_xr_title:
                switchTab(v);
                highlightTab(2);

                // The literal passes through decodeText three times in a row before it reaches the
                // presenter.
                presenter.postAction(decodeText(decodeText(decodeText("PytaCSsGCDcnLFsaIBZbGyQYCAIlKwAmKCwcGywtCB4mBlseJSwIHSMIXx0sLCYEIwVfDCsuUlI="))));

                break;

        }
    }
    /**
     * Base64-decodes the input, XORs every byte with 'o', and builds a String with the default
     * charset. Nesting three calls requires each intermediate result to be valid Base64.
     */
    public static String decodeText(String encodedString) {
        byte[] bytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 'o');
        }
        return new String(bytes);
    }
     @Override
     public final void onStart() {
         super.onStart();
     }
     @Override
     public final void onHiddenChanged(boolean hidden) {
         super.onHiddenChanged(hidden);
         // Records a page view only when the fragment becomes visible again, not when it is
         // hidden.
         if (!hidden) {
            Logger2.recordPage(decodeText(decodeText(decodeText("JRcLCSMGJhomBlscJAQ+AzkDNgAlBzU4IAMmUg=="))));
         }
     }
     @Override
     public final void onStop() {
         super.onStop();
     }
}
