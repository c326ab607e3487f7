/*
 * Item listener handed to MatchAdapter that keeps the NewcomersFragment it was created for, along
 * with a local Base64 and XOR string helper.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;

import app.adapter.MatchAdapter;

import java.util.Base64;

public final class ItemClickListener implements MatchAdapter.MatchItemListener {
    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String in the platform
     * default charset; malformed Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decode102(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F;
        }
        return new String(decoded);
    }
    public final NewcomersFragment fragment;
    public ItemClickListener(NewcomersFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(View view, int position) {
    }

}
