package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import app.adapter.ItemSelectAdapter;

/**
 * A frequency picked in the share dialog of a new post: it is marked in the list and shown as
 * the item the post shares.
 */
public final class c_2 implements ItemSelectAdapter.SelectListener {
    public final ShareDynamicActivity activity;
    public final ItemSelectAdapter adapter;

    public c_2(ShareDynamicActivity activity, ItemSelectAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSelect(int position) {
        Frequency item = adapter.getItem(position);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        activity.lastIndex = position;
        activity.dynamicItem = item;
        activity.refreshTopView();
    }
}
