package com.lantelor.lovespouse.module.msg;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.ProductInfo;

/**
 * A pinned conversation row of the messages tab: the product it is about and its title.
 */
public final class MessageItemView extends LinearLayout {
    public ProductInfo info;
    public final TextView titleView;

    public MessageItemView(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
    }

    public interface ItemCallback {
    }
}
