/*
 * Shows the user's current coin prices and lets them open SetPriceActivity to change either of two
 * price settings. initEvents creates the CompanionRecordApi presenter, and each onResume asks it
 * to fetchRecords. Results come back through onResult, which caches the returned VideoSetConfig,
 * its id list and its price, and fills the two text views. onClickView reads that cached state, so
 * until the first settings result arrives priceConfig is null and both buttons only show a toast.
 */
package com.lantelor.lovespouse.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.Logger2;

import app.base2.BaseActivity;

import app.presenter.CompanionRecordApi;

import contract.BaseView;

import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.bean.VideoSetConfig;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class FeeSettingActivity extends BaseActivity implements BaseView {

    @BindView(2131298301)
    TextView tvCoinCount;
    @BindView(2131298315)
    TextView tvVideoCoinCount;

    /**
     * Created in initEvents; onResume skips the fetch while it is still null.
     */
    public CompanionRecordApi presenter;
    /**
     * Latest settings from the presenter; null until the first matching response carries settings.
     */
    public VideoSetConfig priceConfig;
    /**
     * Price taken from priceConfig.getMyHdPrice(), shown in tvCoinCount and passed to
     * SetPriceActivity in the bundle.
     */
    public int coinCount;


    /**
     * Starts empty and is replaced by priceConfig.getSetIds() on each settings response; the first
     * button passes it on as an ArrayList.
     */
    public List<Integer> priceList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return 2131492929;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        setTitleText(getString(2131821333));
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void initEvents() {
        presenter = new CompanionRecordApi(this);
    }

    @Override
    public final void initViewModel() {

    }

    /**
     * Both ids check in the same order. Settings must be loaded and allow setting, and the
     * per-button flag (isVideoSet or isTodaySet) must be false. A current user whose
     * getRecommend() is 0 is stopped with a toast. Only then is a bundle built and
     * SetPriceActivity started.
     */
    @OnClick({2131297633, 2131297635})
    public void onClickView(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case 2131297633: {
                //去设置
                if (priceConfig != null && priceConfig.isCanSet()) {
                    if (!priceConfig.isVideoSet()) {
                        // A null currentUser is not stopped here and falls through to opening the
                        // price screen.
                        if (currentUser != null && currentUser.getRecommend() == 0) {
                            ToastUtils.showShortToast(getString(2131821468));
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putInt(decodeString(decodeString(decodeString("JBZfLiwWDEQuLF8AKTkMIyM+CDYlLlJS"))), coinCount);
                        bundle.putString(decodeString(decodeString(decodeString("JC0MXSw8GCY6AyZS"))), decodeString(decodeString(decodeString("Iz0IDCgsDDc3FggdIwgtPA=="))));
                        bundle.putString(decodeString(decodeString(decodeString("JC0IXSs8WzYuKSZS"))), getString(2131821627));
                        bundle.putIntegerArrayList(decodeString(decodeString(decodeString("IwcIXSssCDY6AyZS"))), (ArrayList<Integer>) priceList);
                        Logger2.startActivity(FeeSettingActivity.this, SetPriceActivity.class, bundle);
                    } else {
                        ToastUtils.showShortToast(getString(2131821329));
                    }
                } else {
                    ToastUtils.showShortToast(getString(2131821205));
                }
                break;
            }
            case 2131297635: {
                //去设置
                if (priceConfig != null && priceConfig.isCanSet()) {
                    if (!priceConfig.isTodaySet()) {
                        if (currentUser != null && currentUser.getRecommend() == 0) {
                            ToastUtils.showShortToast(getString(2131821468));
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putInt(decodeString(decodeString(decodeString("JBZfLiwWDEQuLF8AKTkMIyM+CDYlLlJS"))), coinCount);
                        bundle.putString(decodeString(decodeString(decodeString("JC0MXSw8GCY6AyZS"))), decodeString(decodeString(decodeString("JCtbXSYWGCYjBwgBKV5XACQWWy46CFJS"))));
                        bundle.putString(decodeString(decodeString(decodeString("JC0IXSs8WzYuKSZS"))), getString(2131821619));
                        // Unlike the first button, this one sends priceConfig.getVideoIds() rather
                        // than the cached priceList.
                        bundle.putIntegerArrayList(decodeString(decodeString(decodeString("IwcIXSssCDY6AyZS"))), (ArrayList<Integer>) priceConfig.getVideoIds());
                        Logger2.startActivity(FeeSettingActivity.this, SetPriceActivity.class, bundle);
                    } else {
                        ToastUtils.showShortToast(getString(2131821329));
                    }
                } else {
                    ToastUtils.showShortToast(getString(2131821205));
                }
            }
            break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fetching on every resume means coming back to this screen from another one reloads the
        // prices.
        if (presenter != null) {
            presenter.fetchRecords();
        }
    }

    @Override
    public final void onFailure(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public final void onResult(Object event) {
        if (event instanceof MatchingResponse) {
            MatchingResponse response = (MatchingResponse) event;
            String tag = response.getTag();
            // The first tag carries settings; a response with null settings leaves the cached
            // state and the text views unchanged.
            if (tag.equals(decodeString(decodeString(decodeString("IyxbLis7VxouLl8CKCs2IiQtBzw6CFJS"))))) {
                if (response.getSettings() != null) {
                    priceConfig = response.getSettings();
                    priceList = priceConfig.getSetIds();

                    coinCount = priceConfig.getMyHdPrice();
                    tvCoinCount.setText(String.valueOf(coinCount));
                    int videoCoin = priceConfig.getVideoPrice();
                    tvVideoCoinCount.setText(String.valueOf(videoCoin));
                }
            } else if (tag.equals(decodeString(decodeString(decodeString("JRZbLis8OjYnKi4BPwU2BiMuBzw6CFJS"))))) {
                // The second tag only reports a message and triggers a new fetch, so the display
                // is refreshed by the next settings response.
                ToastUtils.showShortToast(response.getResponse().getMessage());
                presenter.fetchRecords();
            }
        }
    }


    /**
     * Same transform as in the binding class: Base64 decode, XOR each byte with 0x6f, then build a
     * default-charset String; invalid Base64 throws IllegalArgumentException.
     */
    public static String decodeString(String encodedString) {

        byte[] bytes = Base64.getDecoder().decode(encodedString);

        int key = 0x6F;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key;
        }

        return new String(bytes);
    }
}
