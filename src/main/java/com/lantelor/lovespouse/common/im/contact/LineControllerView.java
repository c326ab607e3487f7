/*
 * Draws one profile row with a title, a content text, an optional icon, and either an arrow or a
 * switch, all configured from XML attributes. The constructor reads the attributes, and initViews
 * then finds the child views and applies the flags once. setContent and setChecked update the text
 * and the switch afterwards.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

public class LineControllerView extends LinearLayout {
    public final boolean showIcon;
    public final String title;
    public Switch toggle;
    public TextView contentView;
    public String value;
    public ImageView arrowView;
    public boolean showArrow;
    public final boolean showSwitch;
    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.contact_profile_line_controller_layout, this);
        // Attributes are read by index from the LineControllerView styleable. The recycle in
        // finally runs even if initViews throws.
        TypedArray attributeList = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);
        try {
            title = attributeList.getString(3);
            value = attributeList.getString(4);
            showIcon = attributeList.getBoolean(1, false);
            showArrow = attributeList.getBoolean(0, false);
            showSwitch = attributeList.getBoolean(2, false);
            initViews();
        } finally {
            attributeList.recycle();
        }
    }
    /**
     * The flags take effect only here, so changing showArrow later has no effect unless arrowView
     * is updated too.
     */
    public final void initViews() {
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        contentView = findViewById(R.id.content);
        contentView.setText(value);
        View icon = findViewById(R.id.profile_icon);
        icon.setVisibility(showIcon ? VISIBLE : GONE);
        arrowView = findViewById(R.id.arrow_icon);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        RelativeLayout arrowLayout = findViewById(R.id.show_arrow_layout);
        // The arrow container and the switch exclude each other: showSwitch hides the arrow layout
        // and shows the toggle, and false does the opposite.
        arrowLayout.setVisibility(showSwitch ? GONE : VISIBLE);
        toggle = findViewById(R.id.toggle);
        toggle.setVisibility(showSwitch ? VISIBLE : GONE);
    }
    public final void setContent(String text) {
        value = text;
        contentView.setText(value);
    }
    /**
     * Goes through Switch.setChecked, so an attached listener fires when the state actually
     * changes.
     */
    public final void setChecked(boolean isChecked) {
        toggle.setChecked(isChecked);
    }
}
