/*
 * Receives the IM SDK's friend-list result for HdFragment and ends the pull-to-refresh in both
 * outcomes. On success it rebuilds the fragment's friends list from the returned V2TIMFriendInfo
 * items, passes it to the adapter and toggles the empty view. On error it asks the application to
 * log in to IM again.
 */
package com.lantelor.lovespouse.module.hd;

import app.action.ContactItem;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.base.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FriendListCallback implements V2TIMValueCallback {
    public final HdFragment fragment;

    public FriendListCallback(HdFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onError(int i, String s) {
        // Refresh is finished on error too, so the spinner stops after a failed fetch as well.
        MyApplication.instance.loginIm();
        this.fragment.refreshLayout.finishRefresh();
    }

    @Override
    public final void onSuccess(Object o) {
        List result = (List) o;
        HdFragment hdFragment = this.fragment;
        hdFragment.refreshLayout.finishRefresh();
        ContactItem cItem;
        List friendList;
        // A null result is treated as an empty list, which ends with the empty view shown.
        if (result == null) {
            friendList = new ArrayList();
        } else {
            friendList = result;
        }

        // A fresh list replaces the old one on every success, so friends from an earlier load are
        // dropped rather than merged.
        hdFragment.friends = new ArrayList();
        for (Object obj : friendList) {
            cItem = new ContactItem();
            // Each element must be a V2TIMFriendInfo; anything else throws ClassCastException.
            cItem.setFriendInfo(((V2TIMFriendInfo) obj));
            HashMap customInfo = ((V2TIMFriendInfo) obj).getUserProfile().getCustomInfo();
            if (customInfo.get(HdFragment.decodeText(HdFragment.decodeText(HdFragment.decodeText("IyteCSYsWyYuKSZS")))) != null) {
                new String((byte[]) customInfo.get(HdFragment.decodeText(HdFragment.decodeText(HdFragment.decodeText("IyteCSYsWyYuKSZS")))));
            }

            hdFragment.friends.add(cItem);
        }

        hdFragment.adapter.replaceAll(hdFragment.friends);
        hdFragment.adapter.notifyDataSetChanged();
        // The empty view is VISIBLE (0) when there are no friends and GONE (8) otherwise.
        if (hdFragment.friends == null || hdFragment.friends.size() <= 0) {
            hdFragment.emptyView.setVisibility(0);
        } else {
            hdFragment.emptyView.setVisibility(8);
        }
    }
}
