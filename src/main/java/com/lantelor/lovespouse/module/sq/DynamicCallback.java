/*
 * Opens the detail screen for a tapped post. The item at the tapped position of the owning
 * DynamicFragment's dynamicList is stored as the fragment's selectedItem. It is then packed into a
 * Bundle with the comment2 flag and the integer 1, and handed to Logger2.openActivity together
 * with DynamicDetailActivity.
 */
package com.lantelor.lovespouse.module.sq;

import android.os.Bundle;

import app.adapter.PostAdapter;

import com.lantelor.lovespouse.common.bean.Frequency;

import util.Logger2;

import java.util.Base64;

public final class DynamicCallback implements PostAdapter.PostActionListener {

    public final DynamicFragment fragment;

    public DynamicCallback(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position must be a valid index into fragment.dynamicList, or get throws before any Bundle is
     * built.
     */
    public final void openDetail(int position, boolean comment2) {
        fragment.selectedItem = (Frequency) fragment.dynamicList.get(position);
        Bundle bundle = new Bundle();
        String decode1 = decode185(decode185(decode185("IyteCSUsDCcuLD4aPwcIWyYVWy4mLFtEOgMmUg==")));
        bundle.putSerializable(decode1, fragment.selectedItem);
        String decode11 = decode185(decode185(decode185("Iz4MNj4sWzY6AyZS")));
        bundle.putBoolean(decode11, comment2);
        String mFrom = decode185(decode185(decode185("IyxbGis8Wxw4FiYAKCs2XiM+DAwgLlJS")));
        bundle.putInt(mFrom, 1);
        Logger2.openActivity(fragment.getActivity(), DynamicDetailActivity.class, bundle);
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode185(String str){
        // Callers nest three calls, so every intermediate result must again be valid Base64,
        // otherwise decode throws IllegalArgumentException; new String uses the platform default
        // charset.
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bytes = decoder.decode(str);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ (byte) 111);

        return new String(bytes);
    }
}
