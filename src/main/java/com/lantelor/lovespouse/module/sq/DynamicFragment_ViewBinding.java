/*
 * Binds and releases the two views DynamicFragment uses. The constructor looks up the RecyclerView
 * and the tip TextView under the given root and stores them on the fragment. unbind clears those
 * fields and may run only once per binding.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class DynamicFragment_ViewBinding implements Unbinder {
    public DynamicFragment target;

    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has
        // another class; the string argument is the description used in that message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, decode186(decode186(decode186("IytbXSUsWzYoFVdXIzlXBCQWX10mBls2Li4cCD8FNgQkLAAmOghSUg=="))), RecyclerView.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decode186(decode186(decode186("IytbXSUsWzYoFVdXIz0YXiYtCF0sPDYnKCw2VyMDJTw="))), TextView.class);
    }

    @Override
    public final void unbind() {
        DynamicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(decode186(decode186(decode186("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        }
        // The target is cleared before the view fields, so a second unbind reaches the exception
        // above.
        this.target = null;

        target.recyclerView = null;
        target.tvTipMsg = null;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode186(String str){
        // Three nested calls need every intermediate result to be valid Base64, or decode throws
        // IllegalArgumentException.
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bytes = decoder.decode(str);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ (byte) 111);

        return new String(bytes);
    }
}
