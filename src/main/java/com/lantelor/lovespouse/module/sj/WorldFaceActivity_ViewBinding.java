/*
 * Connects WorldFaceActivity to its layout. The constructor looks up each required view in source
 * by id, assigns it to the activity's field, and attaches debouncing listeners to the send, close
 * and back views. Those three views are kept so unbind can detach their listeners, and unbind also
 * nulls every field it set.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.utils.CustomViewPager;

import java.util.Base64;

public class WorldFaceActivity_ViewBinding implements Unbinder {
    public WorldFaceActivity target;

    public View sendView;
    public View closeView;
    public View backView;

    /**
     * Each findRequiredView call throws if the id is missing from source; the third argument is
     * used only in that error message.
     */
    public WorldFaceActivity_ViewBinding(final WorldFaceActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, 2131296610, decode(decode(decode(""))), CustomViewPager.class);
        target.view1 = Utils.findRequiredView(source, 2131298357, decode(decode(decode(""))));
        target.view2 = Utils.findRequiredView(source, 2131298358, decode(decode(decode(""))));
        target.ivFace = Utils.findRequiredViewAsType(source, 2131296902, decode(decode(decode(""))), ImageView.class);
        target.etText = Utils.findRequiredViewAsType(source, 2131296661, decode(decode(decode(""))), EditText.class);

        target.rlOne = Utils.findRequiredViewAsType(source, 2131297564, decode(decode(decode(""))), RelativeLayout.class);
        target.rlTwo = Utils.findRequiredViewAsType(source, 2131297611, decode(decode(decode(""))), RelativeLayout.class);

        target.activityRootView = Utils.findRequiredViewAsType(source, 2131297079, decode(decode(decode(""))), LinearLayout.class);

        // These ids match the cases in WorldFaceActivity.clickView: 2131297003 sends, while
        // 2131296865 and 2131296688 close.
        view = Utils.findRequiredView(source, 2131297003, decode(decode(decode(""))));
        sendView = view;
        view.setOnClickListener(new WorldFaceActivity_ViewBinding$SendClick(target));

        view = Utils.findRequiredView(source, 2131296865, decode(decode(decode(""))));
        closeView = view;
        view.setOnClickListener(new WorldFaceActivity_ViewBinding$CloseClick(target));

        view = Utils.findRequiredView(source, 2131296688, decode(decode(decode(""))));
        backView = view;
        view.setOnClickListener(new WorldFaceActivity_ViewBinding$BackClick(target));
    }

    /**
     * Decodes Base64 and XORs every byte with 0x6f.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void unbind() {
        WorldFaceActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException(decode(decode(decode(""))));

        // target is cleared before the fields, so a partly finished unbind still counts as
        // unbound.
        this.target = null;

        target.viewPager = null;
        target.view1 = null;
        target.view2 = null;
        target.ivFace = null;
        target.etText = null;

        target.rlOne = null;
        target.rlTwo = null;

        target.activityRootView = null;

        // The listeners are detached so the views no longer hold references to the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}
