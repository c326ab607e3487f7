/*
 * Shows a list of GiftItem in a grid through ItemAdapter, with item clicks handled by
 * GiftItemClickListener. A caller supplies the gifts list and may set a GiftSelectListener.
 */
package com.lantelor.lovespouse.module.sj;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ItemAdapter;
import app.base2.BaseFragment;
import app.score.GiftItemClickListener;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.ArrayList;

public class GiftFragment extends BaseFragment {
    @BindView(R.id.my_grid_view)
    MyGridView myGridView;

    public GiftSelectListener listener;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    public final void initView2(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public final void initData() {
    }

    /**
     * Callback a host can implement. Nothing in this class calls it directly.
     */
    public interface GiftSelectListener {
        public void onGiftSelected(int position);

        public void onRefresh();
    }

    public ArrayList<GiftItem> gifts;
    public ItemAdapter adapter;

    /**
     * gifts must be assigned before this runs, because the adapter is built from that reference.
     * The transparent selector removes the grid's default press highlight.
     */
    @Override
    public final void initListeners() {
        adapter = new ItemAdapter(getActivity(), gifts);
        myGridView.setAdapter(adapter);

        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        myGridView.setOnItemClickListener(new GiftItemClickListener(this, 1));
    }

    @Override
    public final void initEvents() {
    }
}
