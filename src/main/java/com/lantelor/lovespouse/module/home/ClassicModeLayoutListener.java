/*
 * Once the fragment's current item exists, copies the fragment's saved selection sets into the
 * parent nested adapter. It then gives each tag's set to that tag's inner GIF adapter as its
 * playing positions and refreshes it. Finally it unregisters itself from the recycler view's tree
 * observer, so the copy runs on one layout pass only.
 */
package com.lantelor.lovespouse.module.home;

import android.view.ViewTreeObserver;

import app.adapter.GifAdapter;
import app.adapter.NestedRecyclerAdapter;

import java.util.HashMap;
import java.util.HashSet;

public final class ClassicModeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ClassicModeFragment fragment;

    public ClassicModeLayoutListener(ClassicModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {

        // 仅在 currentItem 创建完毕后执行
        if (fragment.currentItem != null) {
            // Reached only after currentItem is set. Until then the listener stays registered and
            // is tried again on each later layout pass.
            NestedRecyclerAdapter parentAdapter = fragment.adapter;
            HashMap<String, HashSet<Integer>> selectedIds = fragment.selectedIds;
            // The map is created lazily so putAll has a target. Keys already present with other
            // tags survive, and keys equal to a saved tag are overwritten.
            if(parentAdapter.selectedPositions == null){
                parentAdapter.selectedPositions = new HashMap<>();
            }
            parentAdapter.selectedPositions.putAll(selectedIds);
            for (String tag:selectedIds.keySet()
                 ) {
                HashSet<Integer> position = parentAdapter.selectedPositions.get(NestedRecyclerAdapter.decode(NestedRecyclerAdapter.decode(NestedRecyclerAdapter.decode(""))) + tag);
                HashMap innerAdapters = parentAdapter.innerAdapters;
                // Tags with no inner adapter are skipped. When the looked-up set is null, the
                // adapter keeps its current playing positions but is still told to refresh.
                if (innerAdapters != null && innerAdapters.containsKey(tag)) {
                    GifAdapter adapter = (GifAdapter) innerAdapters.get(NestedRecyclerAdapter.decode(NestedRecyclerAdapter.decode(NestedRecyclerAdapter.decode(""))) + tag);
                    if (position != null) {
                        adapter.playingPositions = position;
                    }
                    adapter.notifyDataSetHasChanged();
                }
            }

            // 执行后移除监听器
            fragment.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
