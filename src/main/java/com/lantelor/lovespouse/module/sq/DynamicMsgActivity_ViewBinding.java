/*
 * Binds and releases the four views DynamicMsgActivity uses. The constructor looks up the
 * notification RecyclerView, the RefreshLayout, the empty-state LinearLayout and the tip TextView
 * under the given root, and assigns them to the activity's fields. unbind clears the same fields.
 * It may run only once, because it nulls its own target first.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class DynamicMsgActivity_ViewBinding implements Unbinder {
    public DynamicMsgActivity target;

    public DynamicMsgActivity_ViewBinding(DynamicMsgActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing or the view has another type, so the
        // layout must contain all four ids before the activity binds.
        target.transactionList = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotifications, decode188(decode188(decode188(""))), RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutNotifications, decode188(decode188(decode188(""))), RefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, decode188(decode188(decode188(""))), LinearLayout.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decode188(decode188(decode188(""))), TextView.class);
    }

    @Override
    public final void unbind() {
        DynamicMsgActivity target = this.target;
        if (target == null) {
            // A second unbind on the same binding ends here.
            throw new IllegalStateException(decode188(decode188(decode188(""))));
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the views once the binding is
        // released.
        target.transactionList = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvTipMsg = null;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode188(String str){
        // Three nested calls need every intermediate result to be valid Base64, or decode throws
        // IllegalArgumentException.
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bytes = decoder.decode(str);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ (byte) 111);

        return new String(bytes);
    }
}
