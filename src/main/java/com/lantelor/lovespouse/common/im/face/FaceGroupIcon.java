/*
 * Inflates one face-item layout into this RelativeLayout and keeps its image view as icon, either
 * when created in code from an activity or when inflated from XML.
 */
package com.lantelor.lovespouse.common.im.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;

/**
 * 显示表情包图标
 *
 */
public class FaceGroupIcon extends RelativeLayout {
    public ImageView icon;

    public FaceGroupIcon(FragmentActivity context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_face_item, this);
        // The lookup runs after inflation. icon is non-null only if the inflated layout contains
        // that id.
        this.icon = findViewById(R.id.img_0);
    }

    public FaceGroupIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_face_item, this);
        this.icon = findViewById(R.id.img_0);
    }

}
