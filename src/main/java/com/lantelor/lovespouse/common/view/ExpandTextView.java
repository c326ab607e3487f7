package com.lantelor.lovespouse.common.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that shows at most the lines given to setMaxLines and opens to its full length on a toggle, when the
 * text is longer than that at the width the caller gives (maxWidth, availableWidth or textWidth).
 */
public class ExpandTextView extends TextView {
    public int maxWidth;
    public int availableWidth;
    public int textWidth;
    public boolean expanded;
    private int collapsedLines = Integer.MAX_VALUE;
    private CharSequence fullText = "";

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void handleActionClick(ExpandTextView view) {
        view.toggleExpand();
    }

    public static void handleToggleClick(ExpandTextView view) {
        view.toggleExpand();
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        super.setMaxLines(expanded ? Integer.MAX_VALUE : maxLines);
    }

    public void setContent(CharSequence text) {
        fullText = text == null ? "" : text;
        expanded = false;
        setEllipsize(TextUtils.TruncateAt.END);
        super.setMaxLines(collapsedLines);
        setText(fullText);
    }

    public void setOriginalText(CharSequence text) {
        setContent(text);
    }

    public void setExpandableText(CharSequence text) {
        setContent(text);
    }

    public void toggleExpand() {
        if (!expanded && !overflows()) {
            return;
        }
        expanded = !expanded;
        super.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        setText(fullText);
    }

    private boolean overflows() {
        int width = Math.max(maxWidth, Math.max(availableWidth, textWidth));
        if (width <= 0) {
            width = getWidth() - getPaddingLeft() - getPaddingRight();
        }
        if (width <= 0) {
            return true;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        return layout.getLineCount() > collapsedLines;
    }
}
