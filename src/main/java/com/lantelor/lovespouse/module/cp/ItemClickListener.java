/*
 * Handles a tap on a review card by recording the position and item on the fragment, then passing
 * the item in a Bundle to Logger2.startActivity for the detail screen.
 */
package com.lantelor.lovespouse.module.cp;

import android.os.Bundle;

import com.lantelor.lovespouse.common.bean.DeviceReview;

import app.adapter.EvaluationCardAdapter;
import util.Logger2;

import java.util.Base64;

public final class ItemClickListener implements EvaluationCardAdapter.Listener {
    public final HomeEvaluationFragment fragment;

    public ItemClickListener(HomeEvaluationFragment fragment) {
        this.fragment = fragment;
    }

    // Strings are stored Base64-encoded and XOR-ed with 0x6f.
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    public final void onItemClick(int position) {
        // The fragment's like handling reads these two fields later, so they must describe the
        // card last tapped.
        fragment.currentPosition = position;
        fragment.currentItem = (DeviceReview) fragment.items.get(position);
        Bundle bundle = new Bundle();
        // The item goes in as a Serializable extra under a decoded key, which the detail screen
        // must read with the same key.
        bundle.putSerializable(decode(decode(decode("Iy4MKiYsWzcuLC4AKCs2GiMFFwklLBwmJAMmUg=="))), fragment.currentItem);
        Logger2.startActivity(fragment.getActivity(), EvaluationDetailActivity.class, bundle);
    }
}
