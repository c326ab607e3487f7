package com.lantelor.lovespouse.module.sq;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.presenter.SettingsPresenter;

import app.adapter.SectionAdapter;

import java.util.ArrayList;
import java.util.Base64;

import app.mine.callbacks.CallbackDispatcher;

import app.base2.BaseActivity;

import contract.BaseView;

public class FriendGiftsActivity extends BaseActivity implements BaseView
{
    public SettingsPresenter presenter;

    public static final int defaultIndex = 0;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    public SectionAdapter adapter;

    public int intentType;

    public FriendGiftsActivity()
    {
        new ArrayList<>();
    }

    public static String decode(String s)
    {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public void onError(String msg)
    {
        refreshLayout.finishRefresh();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void onSuccess(Object readData)
    {
        refreshLayout.finishRefresh();
        if (readData != null && readData instanceof GiftListResponse)
        {
            GiftListResponse giftListResponse = (GiftListResponse) readData;
            if (giftListResponse.getGifts() != null)
            {
                ArrayList<GiftItem> list = giftListResponse.getGifts();
                adapter.replaceAll(list);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void initViewModel()
    {
        ArrayList list = new ArrayList<>();
        adapter = new SectionAdapter(this, list, 2131493178, defaultIndex);
        myGridView.setAdapter(adapter);
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    public void initData()
    {
        ButterKnife.bind(this);
        presenter = new SettingsPresenter(this);

        String title = getString(2131822038)
                .replace(decode(decode(decode("IDtaPDoIUlI="))) , decode(decode(decode(""))))
                .trim();
        setTitleText(title);

        reportStatus(1);

        intentType = getIntent().getIntExtra(decode(decode(decode("IyteCSQsGCYkBiIDLC0XPA=="))) , 0);
    }

    @Override
    public void initEvents()
    {

        refreshLayout.setOnRefreshListener(
                new CallbackDispatcher(this, 10));

        refreshLayout.autoRefresh();
    }


    @Override
    public int getLayoutId()
    {
        return 2131492936;
    }


    @Override
    public void initOthers()
    {

    }
}
