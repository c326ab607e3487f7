/*
 * Serves MainFragment both as its pull-to-refresh listener and as the callback of a choice dialog.
 * A choice is logged and the dialog closed. Unless cachedMap already holds the key for that
 * choice, a small map with a display name and two more fields is stored. The whole cachedMap is
 * then saved as JSON through prefsCache, and the device list is rebuilt and pushed into
 * deviceAdapter. A refresh asks deviceLoader for status, or ends at once when PrefsHelper's flag
 * is set.
 */
package com.lantelor.lovespouse.module.home;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsCache;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import util.Logger2;
import text.EditTextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Refresh listener and choice callback for MainFragment; a choice adds an entry to the cached map once.
public final class MainRefreshCallback implements OnRefreshListener, DialogHelper.StringCallback {
    public final MainFragment fragment;

    public MainRefreshCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInputResult(String inputText) {
        Logger2.logTagged(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))), inputText);
        fragment.dialog5.dismiss();
        HashMap<String, String> item = new HashMap<String, String>();
        // The labelled block lets each branch jump past the insertion with break addItem when its
        // key is already cached. A repeated choice therefore adds nothing but is still saved and
        // redrawn.
        addItem:
        {
            String nameKey;
            int nameRes;
            // Three branches: two specific choices and a fallback for any other text, each picking
            // its own name key and string resource.
            if (MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))).equals(inputText)) {
                if (fragment.cachedMap.containsKey(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))))) {
                    break addItem;
                }
                nameKey = EditTextUtils.buildKey("");
                nameRes = R.string.string_074;
            } else if (MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))).equals(inputText)) {
                if (fragment.cachedMap.containsKey(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))))) {
                    break addItem;
                }
                nameKey = EditTextUtils.buildKey("");
                nameRes = R.string.string_072;
            } else {
                if (fragment.cachedMap.containsKey(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))))) {
                    break addItem;
                }
                nameKey = EditTextUtils.buildKey("");
                nameRes = R.string.string_053;
            }
            // The display name is stored twice, under nameKey and under a second key, both from
            // the same resource.
            item.put(nameKey, fragment.getString(nameRes));
            item.put(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))), fragment.getString(nameRes));
            item.put(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))),
                    MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))));
            fragment.cachedMap.put(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))), item);
        }
        // Clearing first leaves cacheList with exactly one element, the current cachedMap, before
        // it is serialized.
        fragment.cacheList.clear();
        fragment.cacheList.add(fragment.cachedMap);
        PrefsCache prefsCache = fragment.prefsCache;
        String cacheKey = EditTextUtils.buildKey("");
        List<Map<String, Map<String, String>>> list = fragment.cacheList;
        if (list != null) {
            // Gson writes the whole list as one JSON string, and commit writes it to storage
            // synchronously on the calling thread.
            String json = new Gson().toJson(list);
            SharedPreferences.Editor editor = prefsCache.editor;
            editor.putString(cacheKey, json);
            editor.commit();
        }
        // buildDeviceList runs first, then deviceList is appended to devices, and only after
        // initView is the adapter given devices and notified.
        fragment.buildDeviceList();
        fragment.devices.addAll(fragment.deviceList);
        fragment.initView();
        fragment.deviceAdapter.replaceAll(fragment.devices);
        fragment.deviceAdapter.notifyDataSetHasChanged();
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        // When the flag is set the refresh indicator is closed here at once; otherwise this method
        // leaves the refresh open after asking deviceLoader for status.
        if (!PrefsHelper.getFlag()) {
            fragment.deviceLoader.requestStatus();
        } else {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
