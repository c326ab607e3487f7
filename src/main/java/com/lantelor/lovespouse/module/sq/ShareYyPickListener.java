/*
 * Reacts to a pick in the share explore screen's choice list by recording the chosen index and
 * item and marking that item as selected in the adapter. It then replaces the add prompt with the
 * item's name and a delete icon.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import com.lantelor.lovespouse.common.bean.CountItem;

import app.adapter.ChoiceAdapter;

/**
 * 分享探索页的选择监听器，更新当前选中项。
 */
public final class ShareYyPickListener implements ChoiceAdapter.ChoiceListener {
	public final ShareExploreActivity activity;
	public final ChoiceAdapter adapter;

	public ShareYyPickListener(ShareExploreActivity activity, ChoiceAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	public final void onYySelected(int r) {
		activity.selectedTagIndex = r;
		activity.selectedTag = (CountItem) adapter.getItem(r);
		adapter.selectedPosition = activity.selectedTagIndex;
		adapter.notifyDataSetHasChanged();
		activity.tvAddYy.setVisibility(View.GONE);
		activity.tvYyName.setVisibility(View.VISIBLE);
		activity.ivDeleteYy.setVisibility(View.VISIBLE);
		activity.tvYyName.setText(activity.selectedTag.getName());
	}
}
