/*
 * After a global layout of the time-mode list, this restores the selection state, but only once
 * the host has a current item. It copies the host's saved selections into the adapter's map and
 * gives each group's set to the matching child adapter. Each child adapter is then refreshed, and
 * the listener unregisters itself.
 */
package app.bridge;

import android.view.ViewTreeObserver;

import app.adapter.MediaAdapter;
import app.adapter.NestedListAdapter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 再次同步视图以保持选中状态
 */
public final class LayoutSyncListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final TimeModeFragment host;

    public LayoutSyncListener(TimeModeFragment host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        if (host.currentItem!=null) {
            NestedListAdapter adapter = host.adapter;
            HashMap<String, HashSet<Integer>> selectedIds = host.selectedIds;
            HashMap selectionMap = adapter.selectedPositionsByKey;
            selectionMap.putAll(selectedIds);
            for (String key : selectedIds.keySet()) {
                // Lookups in the selection map and in adaptersByKey use the same prefixed key, so
                // a group's set and its child adapter are paired by name.
                HashSet selected = (HashSet) selectionMap.get(NestedListAdapter.decode(NestedListAdapter.decode(NestedListAdapter.decode(""))) + key);
                MediaAdapter childAdapter = adapter.adaptersByKey.get(NestedListAdapter.decode(NestedListAdapter.decode(NestedListAdapter.decode(""))) + key);
                childAdapter.selectedPositions = selected;
                childAdapter.notifyDataSetHasChanged();
            }
            // Removal happens only after a restore; while currentItem is null the listener stays
            // registered and tries again on the next layout.
            host.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
