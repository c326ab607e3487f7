/*
 * Vertical index strip that draws text labels in equal-height rows, maps a finger's y position to
 * a label, and scrolls a list to the first item keyed by that label. onMeasure sizes the view from
 * the label text bounds. onSizeChanged splits the padded height into itemHeight rows, which both
 * onDraw and onTouchEvent use. Touch handling reaches the popup, items and layout manager through
 * the IndexBarCallbackImpl created in the constructor, which points back at this bar. Each of
 * those three is skipped while it is null.
 */
package com.lantelor.lovespouse.common.im.indexbar;

import util.Logger2;

import text.EditTextUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.im.contact.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import model.item.KeyedItem;

/**
 * 右侧索引栏
 * <p>
 * 可以根据需要修改 {@link #INDEX_LABELS} 字段来显示自定义的字母
 *
 */
public class IndexBar extends View {
    /**
     * Holds 27 labels, each produced by EditTextUtils.decode when the class loads. Their order is
     * the top-to-bottom row order.
     */
    public static final String[] INDEX_LABELS = {EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""),
            EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""),
            EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""),
            EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""),
            EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""),
            EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""),
            EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode(""), EditTextUtils.decode("")};
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    /**
     * Row height in pixels, set only in onSizeChanged. It stays 0 until the view has a size.
     */
    public int itemHeight;

    public List<String> letters;
    public boolean listEmpty;
    public List<? extends KeyedItem> items;
    public CustomLinearLayoutManager layoutManager;


    public Logger2 scroller;
    public TextView popupView;
    public IndexBarCallback callback;
    public int pressedColor;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The default label size of 16sp is converted to pixels for this display and used unless
        // the style sets a size.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        TypedArray tp = context.getTheme().obtainStyledAttributes(attrs, com.lantelor.lovespouse.R.styleable.IndexBar, 0, 0);
        int n = tp.getIndexCount();
        pressedColor = 0;
        for (int i = 0; i < n; i++) {
            int attr = tp.getIndex(i);
            // getIndex yields the attribute's position in the IndexBar styleable array, not a
            // resource id, which is why it is compared against 1 and 0.
            if (attr == 1) {
                // 文字大小
                textSize = tp.getDimensionPixelSize(attr, textSize);
            } else if (attr == 0) {
                // 按下时的背景色
                pressedColor = tp.getColor(attr, pressedColor);
            }
        }
        tp.recycle();

        // listEmpty is not assigned anywhere in this class, so here it holds its default false and
        // letters gets the label array.
        if (listEmpty) {
            letters = new ArrayList<>();
        } else {
            // Arrays.asList wraps the array in a fixed-size list, so letters cannot grow or shrink
            // later.
            letters = Arrays.asList(INDEX_LABELS);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(context.getResources().getColor(R.color.white));

        callback = new IndexBarCallbackImpl(this);
        scroller = new Logger2();
    }

    // Base64 解码后逐字节异或 0x6f
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int top = getPaddingTop();

        //此循环为绘制索引栏中每一个index显示内容的方法。
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textTop = fontMetrics.top;
            float textBottom = fontMetrics.bottom;
            // FontMetrics.top is negative, so this centres the text box in the row. For example,
            // itemHeight 40, top -30 and bottom 8 give (40 - 8 + 30) / 2 = 31 as the baseline
            // offset.
            float dy = (itemHeight - textBottom - textTop) / 2;
            int dt = (int) dy;

            //文字在索引栏中水平居中绘制。
            float dx = viewWidth / 2 - paint.measureText(letter) / 2;
            canvas.drawText(letter, dx, top + itemHeight * i + dt, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        int valueWidth = 0, valueHeight = 0;
        Rect rect = new Rect();
        // Content size is the widest label by the tallest label times the label count, taken from
        // measured text bounds. Padding is not included.
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            paint.getTextBounds(letter, 0, letter.length(), rect);
            valueWidth = Math.max(rect.width(), valueWidth);
            valueHeight = Math.max(rect.height(), valueHeight);
        }
        width = valueWidth;
        height = valueHeight * letters.size();
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(width, widthSpecSize);
                break;
        }

        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(height, heightSpecSize);
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        //减去上下的padding
        if (letters != null && !letters.isEmpty()) {
            itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / letters.size();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so DOWN falls through and the first touch already selects a
                // label, not only later moves.
                setBackgroundColor(pressedColor);
                // 按下后继续按移动处理当前位置
            case MotionEvent.ACTION_MOVE:
                int paddingTop = getPaddingTop();
                //观察y的移动距离，导致的letter索引的改变。
                final int index = (int) ((event.getY() - paddingTop) / itemHeight);
                // Clamps touches above or below the rows to the first or last label. With no
                // labels this gives -1, which the next check rejects.
                int i = index < 0 ? 0 : (index >= letters.size() ? letters.size() - 1 : index);
                //显示当前字母，并把列表滚动到该字母对应的位置。
                if (callback != null && i > -1 && i < letters.size()) {
                    String letter = letters.get(i);
                    // The constructor set callback to an IndexBarCallbackImpl wrapping this view,
                    // so bar is this same IndexBar unless callback was replaced.
                    IndexBar bar = ((IndexBarCallbackImpl) callback).indexBar;
                    if (bar.popupView != null) {
                        bar.popupView.setVisibility(View.VISIBLE);
                        bar.popupView.setText(letter);
                    }
                    if (bar.layoutManager != null) {
                        int position = -1;
                        if (bar.items != null && !bar.items.isEmpty() && !TextUtils.isEmpty(letter)) {
                            // A linear scan stops at the first item whose sortKey equals the
                            // label. With no match, position stays -1 and the list does not move.
                            for (int k = 0; k < bar.items.size(); k++) {
                                if (letter.equals(bar.items.get(k).sortKey)) {
                                    position = k;
                                    break;
                                }
                            }
                        }
                        if (position != -1) {
                            bar.layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }
                break;
            default:
                // UP, CANCEL and any other action end the press: the background is cleared and the
                // popup is hidden.
                setBackgroundResource(android.R.color.transparent);
                if (callback != null) {
                    TextView popup = ((IndexBarCallbackImpl) callback).indexBar.popupView;
                    if (popup != null) {
                        popup.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Returning true for every event, DOWN included, keeps the later MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    public interface IndexBarCallback {}
}
