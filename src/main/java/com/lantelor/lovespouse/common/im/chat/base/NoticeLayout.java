/*
 * A compound view that inflates the chat notice layout into itself when it is built from XML, then
 * looks up its title and content text views.
 */
package com.lantelor.lovespouse.common.im.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

public class NoticeLayout extends RelativeLayout {

    public NoticeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), R.layout.view_chat_notice, this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
    }

    /**
     * Marked final so that subclasses cannot change visibility handling; it simply delegates to
     * RelativeLayout.
     */
    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
