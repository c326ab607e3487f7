/*
 * Connects a MyFrequencyFragment to its refresh layout, list and tip text, and later detaches
 * them. The constructor fills the three fields through findRequiredViewAsType, which fails if any
 * view is missing or has another type. unbind nulls them and the target. A second unbind call
 * throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Base64;

public class MyFrequencyFragment_ViewBinding implements Unbinder {
    public MyFrequencyFragment target;

    public MyFrequencyFragment_ViewBinding(MyFrequencyFragment myFrequencyFragment, View view) {
        this.target = myFrequencyFragment;
        myFrequencyFragment.refreshLayout = Utils.findRequiredViewAsType(view, 2131297432, decodeText(decodeText(decodeText(""))), RefreshLayout.class);
        myFrequencyFragment.recyclerView = Utils.findRequiredViewAsType(view, 2131297431, decodeText(decodeText(decodeText(""))), RecyclerView.class);
        myFrequencyFragment.tvTipMsg = Utils.findRequiredViewAsType(view, 2131298229, decodeText(decodeText(decodeText(""))), TextView.class);
    }

    /**
     * The same transform as the other decoders: Base64, then XOR 0x6F on each byte, returned as a
     * String in the default charset.
     */
    public static String decodeText(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ 0x6F);
        }
        return new String(b);
    }

    @Override
    public final void unbind() {
        MyFrequencyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException(decodeText(decodeText(decodeText(""))));
        }
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTipMsg = null;
    }
}
