/*
 * Binds the add-friend screen's views to its fields, wires the search button click, and clears
 * both again on unbind. The constructor looks up each view by id with ButterKnife's required-view
 * helpers, which throw if a view is missing. It then attaches a debouncing listener that forwards
 * clicks to onClickView. unbind works once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class AddFriendActivity_ViewBinding implements Unbinder {
    public AddFriendActivity target;
    /**
     * Kept so unbind can detach the click listener from the button.
     */
    public View searchButton;

    public static String decodeString(String s) {
        byte[] decoded = Base64.getDecoder().decode(s);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6F);
        }
        return new String(decoded);
    }
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;
        target.addFriendList = Utils.findRequiredViewAsType(source, R.id.add_friend, decodeString(decodeString(decodeString(""))), ListView.class);

        AddFriendActivity addFriendActivity = this.target;

        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, decodeString(decodeString(decodeString(""))), EditText.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tip_msg, decodeString(decodeString(decodeString(""))), TextView.class);
        View view = Utils.findRequiredView(source, R.id.search_button, decodeString(decodeString(decodeString(""))));

        this.searchButton = view;
        // Clicks pass through ViewBindingClickListener to AddFriendActivity.onClickView.
        view.setOnClickListener(new ViewBindingClickListener(addFriendActivity));
    }

    @Override
    public void unbind() {
        AddFriendActivity addFriendActivity = this.target;
        if (addFriendActivity == null) {
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        } else {
            // The target is cleared first, so any later unbind call hits the null check above.
            this.target = null;
            addFriendActivity.addFriendList = null;
            addFriendActivity.searchText = null;
            addFriendActivity.tvTipMsg = null;
            this.searchButton.setOnClickListener((View.OnClickListener)null);
            this.searchButton = null;
        }
    }
}
