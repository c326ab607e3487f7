/*
 * Handles the confirmed text of a rename dialog for the device at a given list position. Empty
 * input shows a toast and leaves the dialog open. Otherwise the dialog closes and the name takes
 * one of two routes, chosen by whether the device's bar code contains a decoded marker: it is sent
 * as a request string through the fragment's device loader, or it is stored in the fragment's
 * per-bar-code cache, applied to the list entry and saved.
 */
package app.bridge;

import android.text.TextUtils;
import android.widget.Toast;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.module.home.MainFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class InputCallback implements DialogHelper.StringCallback {
    public final int position;
    public final MainFragment fragment;

    public InputCallback(MainFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onConfirm(String input) {
        String nickname = input;
        MainFragment fragment = this.fragment;
        int position = this.position;
        // Returning before the dismiss keeps dialog5 on screen, so the user can type a name and
        // confirm again.
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(fragment.getContext(), R.string.name_is_null, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.dialog5.dismiss();
        // The list may have changed since the dialog opened, and a stale position would make get
        // throw IndexOutOfBoundsException, so the method exits quietly instead.
        if (fragment.devices == null || fragment.devices.size() <= position) {
            return;
        }

        DeviceInfo device5 = (DeviceInfo) fragment.devices.get(position);
        if (!device5.getBarCode().contains(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))))) {
            try {
                fragment.deviceLoader.requestList(
                        MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))) +
                                device5.getId() +
                                MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))) +
                                URLEncoder.encode(nickname, MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText("")))));
            } catch (UnsupportedEncodingException e) {
                // If the charset name is rejected, no request is sent and only the stack trace is
                // printed.
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(device5.getBarCode())) {
            Map<String, String> map = fragment.cachedMap.get(device5.getBarCode());
            // An existing map for this bar code is reused, so other entries already cached for the
            // device are kept; only a missing entry gets a fresh map.
            if (map == null) {
                map = new HashMap<>();
            }
            // Two decoded keys both receive the same nickname.
            map.put(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))), nickname);
            map.put(MainFragment.decodeText(MainFragment.decodeText(MainFragment.decodeText(""))), nickname);
            fragment.cachedMap.put(device5.getBarCode(), map);
            ((DeviceInfo) fragment.devices.get(position)).setTitle(nickname);
            fragment.saveHomeCache();
        }
    }
}
