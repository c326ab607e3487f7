/*
 * Static description screen: initData binds the views and sets the card description title. The
 * other lifecycle hooks do nothing, and the layout is act_card_desc.
 */
package com.lantelor.lovespouse.module.mine;

import app.base2.BaseActivity;

import butterknife.ButterKnife;

import com.lantelor.lovespouse.R;

public class CardDescActivity extends BaseActivity {

    @Override
    public final void initData() {
        ButterKnife.bind(CardDescActivity.this);
        setTitleText(getString(R.string.tv_cardes));
    }

    /**
     * Left empty, so this screen attaches no listeners and loads no data.
     */
    @Override
    public final void initEvents() {
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_card_desc;
    }

}
