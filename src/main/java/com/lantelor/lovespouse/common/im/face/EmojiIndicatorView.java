/*
 * Horizontal LinearLayout holding the assets for an emoji page indicator. Its constructor computes
 * a 16dp spacing and decodes the selected and unselected bitmaps once for each view. A static
 * helper turns Base64 text into a string by XORing every decoded byte with 0x6f.
 */
package com.lantelor.lovespouse.common.im.face;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantelor.lovespouse.R;

import java.util.ArrayList;
import java.util.Base64;

import app.emoji2.EmojiRegistry;

/**
 * 绘制表情分页指示器
 *
 */
public class EmojiIndicatorView extends LinearLayout {
    public ArrayList<ImageView> indicators;
    public final Bitmap selectedIcon;
    public final Bitmap unselectedIcon;
    public final int iconSpacing;
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public final Context context;

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(HORIZONTAL);
        int iconSize = EmojiRegistry.emojiSize;
        // 16dp is converted to pixels and rounded to the nearest whole number: at density 2.75
        // that is 44 + 0.5, which truncates to 44.
        iconSpacing = (int) (16 * this.context.getResources().getDisplayMetrics().density + 0.5f);
        selectedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_item_select);
        unselectedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_item_uns_select);
    }

    // Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        // Invalid Base64 input throws IllegalArgumentException. XOR with 0x6f is its own inverse,
        // so applying it twice restores the original bytes.
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }
}
