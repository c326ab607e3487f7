/*
 * Builds a menu item as a LinearLayout that inflates its own child layout, finds an icon and a
 * label in it, and reads two icon resource ids and a label text from the BottomMenu styleable
 * attributes. The item starts on the normal icon. select() switches it to the selected icon and
 * recolours the label, and nothing here switches it back.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

public class BottomMenu extends LinearLayout {

    public ImageView icon;
    public TextView label;
    public final int normalIconRes;
    public final int selectedIconRes;

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(2131493214, this);
        icon = inflate.findViewById(2131296952);
        label = inflate.findViewById(2131298086);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomMenu);
        // Indices 0, 1 and 2 follow the attribute order of R.styleable.BottomMenu, and an absent
        // icon attribute yields -1.
        normalIconRes = attributes.getResourceId(0, -1);
        selectedIconRes = attributes.getResourceId(1, -1);
        String labelText = attributes.getString(2);
        // The label text is set only when both the view and the attribute exist, so omitting the
        // attribute keeps whatever text the inflated layout defines.
        if (icon != null) {
            icon.setImageResource(normalIconRes);
        }
        if ((label != null) && (labelText!=null)) {
            label.setText(labelText);
        }
    }

    public final void select() {
        if (icon == null) return;
        Resources resources = getResources();
        label.setTextColor(resources.getColor(2131100452));
        icon.setImageResource(selectedIconRes);
    }
}
