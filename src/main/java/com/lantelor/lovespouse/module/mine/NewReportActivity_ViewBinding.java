/*
 * Binds NewReportActivity's four view fields to views in the inflated layout and routes taps on
 * tvSelect to closeView through a debouncing listener. unbind reverses this by clearing the fields
 * and the listener, and it may run only once.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class NewReportActivity_ViewBinding implements Unbinder {
    public NewReportActivity target;

    public View selectView;

    /**
     * Each findRequired lookup or cast throws if the layout lacks the id or the view has the wrong
     * type, with the given description in the message.
     */
    public NewReportActivity_ViewBinding(final NewReportActivity activity, View source) {
        this.target = activity;

        View view = Utils.findRequiredView(source, R.id.tvSelect, decodeString(decodeString(decodeString(""))));
        activity.tvSelect = Utils.castView(view, R.id.tvSelect, decodeString(decodeString(decodeString(""))), TextView.class);
        // Kept so unbind can remove the click listener.
        this.selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.closeView(v);
            }
        });
        activity.etText = Utils.findRequiredViewAsType(source, R.id.etText, decodeString(decodeString(decodeString(""))), EditText.class);
        activity.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, decodeString(decodeString(decodeString(""))), TextView.class);
        activity.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, decodeString(decodeString(decodeString(""))), MyGridView.class);
    }

    // Base64-decodes the input and XORs every byte with 0x6f
    public static String decodeString(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * target is cleared first, so a second call reaches the null check and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        NewReportActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        this.target = null;

        activity.tvSelect = null;
        activity.etText = null;
        activity.tvCount = null;
        activity.myGridView = null;

        selectView.setOnClickListener(null);
        selectView = null;
    }
}
