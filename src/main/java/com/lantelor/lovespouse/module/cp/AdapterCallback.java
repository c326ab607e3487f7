/*
 * Turns taps on the review feed into screen launches. Each handler reads the clicked DeviceReview
 * from the owning EvaluationFragment's evaluationList by adapter position. An item tap also stores
 * that position and review on the fragment, and the fragment's onSuccess later reads them when a
 * like result arrives.
 */
package com.lantelor.lovespouse.module.cp;

import android.os.Bundle;

import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;

import app.adapter.FeedAdapter;

import util.Logger2;

import java.util.Base64;

public final class AdapterCallback implements FeedAdapter.FeedListener {
    public final EvaluationFragment owner;

    public AdapterCallback(EvaluationFragment fragment) {
        this.owner = fragment;
    }


    public final void onUserClick(int position) {
        DeviceReview item = (DeviceReview) owner.evaluationList.get(position);

        // When the author's id equals the saved id parsed as an int, FriendHomeActivity opens with
        // no extras. Any other author id is passed in the bundle, and a review with no user info
        // opens nothing. A non-numeric saved value makes Integer.parseInt throw.
        if (item.getUserInfo() != null && item.getUserInfo().getUserId() == Integer.parseInt(PrefsHelper.getSavedIdOr(decode99(decode99(decode99("")))))) {
            Logger2.launch(owner.getActivity(), FriendHomeActivity.class);
        } else if (item.getUserInfo() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(decode99(decode99(decode99(""))), item.getUserInfo().getUserId());
            Logger2.launchWithBundle(owner.getActivity(), FriendHomeActivity.class, bundle);
        }
    }

    public final void onItemClick(int position) {
        // These are stored before the launch so that a later like response updates this same row.
        owner.currentPosition = position;
        owner.currentItem = (DeviceReview) owner.evaluationList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(decode99(decode99(decode99(""))), owner.currentItem);
        Logger2.launchWithBundle(owner.getActivity(), EvaluationDetailActivity.class, bundle);

    }
    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String in the default
     * charset. Callers nest it three times, so each output is decoded again. Malformed Base64
     * throws IllegalArgumentException.
     */
    public static String decode99(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }
}
