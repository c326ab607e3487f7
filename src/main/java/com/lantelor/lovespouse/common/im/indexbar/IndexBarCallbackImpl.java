/*
 * Marker callback that holds its IndexBar, which the bar's touch handling casts back to reach.
 */
package com.lantelor.lovespouse.common.im.indexbar;

public final class IndexBarCallbackImpl implements IndexBar.IndexBarCallback {
    public final IndexBar indexBar;

    public IndexBarCallbackImpl(IndexBar indexBar) {
        this.indexBar = indexBar;
    }
}
