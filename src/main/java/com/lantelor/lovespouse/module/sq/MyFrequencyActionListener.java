/*
 * Handles the row actions of the frequency list shown by MyFrequencyFragment, reading and changing
 * that fragment's items, selectedItem, adapter, dialog and presenter directly. A row tap opens a
 * preview screen and select toggles a flag. The avatar action opens either a share screen or a
 * bottom dialog of share choices. Secondary sends a request with the item id, and edit opens a
 * name input dialog. Every index is a position in owner.items.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.RepositoryCallback;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;

import app.adapter.UserCardAdapter;
import app.base2.ApiUrls;
import action.DialogClickListener;
import app.listener.ListActionListener;
import listeners.ListClickListener;
import app.presenter.ListPresenter;
import app.presenter.OptionFetchCallback;
import app.listeners.DialogUtils;

import util.Logger2;
import util.WindowUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyFrequencyActionListener implements UserCardAdapter.ActionListener {
    /**
     * The fragment whose shared state every callback reads and writes.
     */
    public final MyFrequencyFragment owner;

    public MyFrequencyActionListener(MyFrequencyFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onPrimaryClicked(int index) {
        // Passes a false flag and the tapped Frequency to the preview screen. index must be a
        // valid position in items, since it is used without a check.
        Bundle args = new Bundle();
        args.putBoolean(decodeText(decodeText(decodeText("Iz4MNi0WWxwnLD4APwU2BiMuBzw6CFJS"))), false);
        args.putSerializable(decodeText(decodeText(decodeText("IyteCSUsDCcuLD4aPwcIWyYVWy4mLFtEOgMmUg=="))), owner.items.get(index));
        Logger2.startActivity(this.owner.getActivity(), FrequencyPreviewActivity.class, args);
    }

    @Override
    public final void onItemSelectClicked(int i) {
        MyFrequencyFragment myFrequencyFragment = owner;
        List<Frequency> list = myFrequencyFragment.items;
        // A null list or an out-of-range index does nothing.
        if (list == null || list.size() <= i) {
            return;
        }
        // Flips the selected flag, re-syncs the adapter with the list, then redraws only that row.
        myFrequencyFragment.items.get(i).setSelected(!myFrequencyFragment.items.get(i).isSelected());
        myFrequencyFragment.adapter.replaceAll(myFrequencyFragment.items);
        myFrequencyFragment.adapter.notifyItemChanged(i);
    }

    @Override
    public final void onAvatarClicked(int i) {
        MyFrequencyFragment fragment = this.owner;
        // An item whose two share flags are both non-zero only gets a toast.
        if (fragment.items.get(i).getIsShare() != 0 && fragment.items.get(i).getIsShareExplore() != 0) {
            ToastUtils.showLongToast(fragment.getString(2131821001));
            return;
        }
        // Stored first because the dialog below reads it as its item.
        fragment.selectedItem = fragment.items.get(i);
        JsonCacheHelper.getInstance(fragment.getActivity());
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        String str = decodeText(decodeText(decodeText("IwZbHi4GCDYuLBhS")));
        // The direct share screen opens only when every test fails. That means the call is not a
        // repeat within 1000 ms for this key, a config with an explore entry is cached, that entry
        // turns sharing off, and the item's share flag is 0.
        if (AppUtils.isDuplicateCall(1000, str) || appConfig == null || appConfig.getExploreEntry() == null || appConfig.getExploreEntry().isShowShare() || fragment.items.get(i).getIsShare() != 0) {
            // The dialog appears only when the config turns sharing on and at least one share flag
            // is still 0. Every other case returns without doing anything.
            if (appConfig != null && appConfig.getExploreEntry() != null && appConfig.getExploreEntry().isShowShare() && (fragment.items.get(i).getIsShare() == 0 || fragment.items.get(i).getIsShareExplore() == 0)) {
                Activity activity = fragment.getActivity();
                Frequency item = fragment.selectedItem;
                DialogClickListener shareListener = new DialogClickListener(this, 4);
                SwitchClickListener exploreListener = new SwitchClickListener(this, 12);
                Dialog dialog = new Dialog(activity, 2131886381);
                dialog.setContentView(2131493080);
                Window window = dialog.getWindow();
                // Zero padding with full width and wrapped height makes the dialog span the bottom
                // edge. applyWindowAndFind applies the gravity and params and returns the share
                // view.
                WindowManager.LayoutParams params = WindowUtils.applyPadding(window, 0, 0, 0, 0);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                TextView shareView = (TextView) DialogUtils.applyWindowAndFind(window, Gravity.BOTTOM, params, dialog, 2131297009);
                TextView exploreView = (TextView) dialog.findViewById(2131297010);
                // The share option shows only for unshared items. The explore option also needs
                // the cached config, read again here, to have sharing on.
                if (item != null && item.getIsShare() == 0) {
                    shareView.setVisibility(View.VISIBLE);
                } else {
                    shareView.setVisibility(View.GONE);
                }
                if (item != null && item.getIsShareExplore() == 0) {
                    JsonCacheHelper.getInstance(activity);
                    AppConfig config = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
                    if (config != null && config.getExploreEntry() != null && config.getExploreEntry().isShowShare()) {
                        exploreView.setVisibility(View.VISIBLE);
                    } else {
                        exploreView.setVisibility(View.GONE);
                    }
                } else {
                    exploreView.setVisibility(View.GONE);
                }
                exploreView.setOnClickListener(exploreListener);
                shareView.setOnClickListener(shareListener);
                dialog.setCancelable(true);
                // show is skipped for a null or finishing activity, but the dialog is still stored
                // on the fragment.
                if (activity != null && !activity.isFinishing()) {
                    dialog.show();
                }
                fragment.dialog = dialog;
                return;
            }
            return;
        }
        Bundle bundle = new Bundle();
        // Direct path: the selected item and a fixed string extra go to ShareDynamicActivity.
        bundle.putSerializable(decodeText(decodeText(decodeText("IyteCSUsDCcuLD4aPwcIWyYVWy4mLFtEOgMmUg=="))), fragment.selectedItem);
        bundle.putString(decodeText(decodeText(decodeText("IwZeCSQsGBohBl8IKRU2JSMuBzw6CFJS"))), decodeText(decodeText(decodeText("JRcIBigsWzYhCBgAKCklPA=="))));
        Logger2.startActivity(fragment.getActivity(), ShareDynamicActivity.class, bundle);
    }

    @Override
    public final void onSecondaryClick(int i) {
        MyFrequencyFragment fragment = this.owner;
        List<Frequency> list = fragment.items;
        if (list == null || list.size() <= i) {
            return;
        }
        // Sends a body holding the item id to ApiUrls.BASE_URL. The reply goes through a
        // RepositoryCallback built from the presenter's repository and an OptionFetchCallback
        // wrapping the presenter.
        fragment.selectedItem = fragment.items.get(i);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText("IyteCSUsDCcuLD4aPwcIWyYGW10mGFJS"))), fragment.selectedItem.getId());
            ListPresenter presenter = fragment.presenter;
            OptionFetchCallback callback = new OptionFetchCallback(presenter);
            AddressResponseParser repository = presenter.repository;
            HttpClient.request(AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString("Iy0ILiQWPlY3Fj4BLRguBCMFWzYgLlJS"))), ApiUrls.BASE_URL, true, jSONObject,
                    new RepositoryCallback(repository, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onEditClicked(int i) {
        MyFrequencyFragment fragment = this.owner;
        List<Frequency> list = fragment.items;
        if (list == null || list.size() <= i) {
            return;
        }
        fragment.selectedItem = fragment.items.get(i);
        // The dialog is prefilled with the item name and kept on the fragment. Its listeners are
        // built from the fragment with codes 8 and 6.
        fragment.dialog = DialogHelper.showInputDialog(fragment.getActivity(), fragment.getString(2131822053), fragment.selectedItem.getName(),
                new ListActionListener(fragment, 8), new ListClickListener(fragment, 6));
    }

    /**
     * Base64-decodes, XORs each byte with 0x6F, and returns a String in the default charset.
     * Callers nest it three deep.
     */
    public static String decodeText(String s) {
        byte[] b = java.util.Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ 0x6F);
        }
        return new String(b);
    }
}
