/*
 * Drives a zoom-style transition between ControlActivity's left drawer and its main content as the
 * SlidingPaneLayout slides. onPanelSlide passes the offset to b, which reapplies the mode theme
 * and then scales and fades both views linearly. The open and closed callbacks do nothing, so the
 * last slide offset sets the final look.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.Base64;

// Scales the drawer and the content of ControlActivity while the pane slides
public final class DrawerSlideListener implements SlidingPaneLayout.PanelSlideListener {
    public final ControlActivity activity;

    public DrawerSlideListener(ControlActivity activity) {
        this.activity = activity;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String encoded) {
        // Decoding throws IllegalArgumentException on text that is not valid Base64, and the
        // result bytes become a String in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void onPanelSlide(View panel, float offset) {
        b(offset);
    }

    @Override
    public final void onPanelOpened(View panel) {
    }

    @Override
    public final void onPanelClosed(View panel) {
    }

    /**
     * The offset runs from 0 when closed to 1 when open. At 0 the drawer is at 80% scale and 80%
     * opacity and the content at full size. At 1 the drawer is at 100% and the content at 90%. At
     * 0.5 the drawer is 0.9 and the content 0.95.
     */
    public final void b(float offset) {
        activity.applyModeTheme(true);
        // The pivot sits a fifth of the drawer's width to the left of its edge, at mid-height, so
        // the drawer grows from a point outside its left side.
        activity.rlLeftDrawer.setPivotX(-activity.rlLeftDrawer.getWidth() / 5f);
        activity.rlLeftDrawer.setPivotY(activity.rlLeftDrawer.getHeight() / 2f);
        activity.rlLeftDrawer.setScaleX(0.8f + offset * 0.2f);
        activity.rlLeftDrawer.setScaleY(0.8f + offset * 0.2f);
        activity.rlLeftDrawer.setAlpha(0.8f + offset * 0.2f);
        activity.rlContent.setScaleX(1.0f - offset * 0.1f);
        activity.rlContent.setScaleY(1.0f - offset * 0.1f);
    }
}
