/*
 * Builds a menu-item variant that inflates a different layout but reads the same BottomMenu
 * styleable attributes as BottomMenu: label text at index 2, and normal and selected icon ids at 0
 * and 1, which default to -1 when absent. It sets the label and the normal icon once and has no
 * select method, so selectedIconRes is only stored for callers to use.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

public class BottomMenu2 extends LinearLayout {
    public ImageView icon;
    public TextView label;
    public final int normalIconRes;
    public final int selectedIconRes;

    public BottomMenu2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(2131493212, this);
        icon = inflate.findViewById(2131297072);
        label = inflate.findViewById(2131298319);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomMenu);
        String labelText = attributes.getString(2);
        normalIconRes = attributes.getResourceId(0, -1);
        selectedIconRes = attributes.getResourceId(1, -1);

        label.setText(labelText);
        icon.setImageResource(normalIconRes);
    }
}
