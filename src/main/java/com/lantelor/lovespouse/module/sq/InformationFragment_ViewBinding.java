/*
 * Connects an InformationFragment to the two views it uses and later detaches them. The
 * constructor fills rvPhotoList and contentMg through findRequiredViewAsType, which fails if
 * either view is missing or has another type. unbind nulls both fields and the target. A second
 * unbind call finds target null and throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class InformationFragment_ViewBinding implements Unbinder {
    public InformationFragment target;

    public InformationFragment_ViewBinding(InformationFragment fragment, View view) {
        this.target = fragment;
        fragment.rvPhotoList = (RecyclerView) Utils.findRequiredViewAsType(view, 2131297646, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIzlXXj8XCCIjBgg2Iwg6Gy0XCCE/LFo8OghSUg=="))), RecyclerView.class);
        fragment.contentMg = (MyGridView) Utils.findRequiredViewAsType(view, 2131296541, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIwcIGiMFXwwlLFtWJy42HCQIBzw="))), MyGridView.class);
    }

    /**
     * Base64-decodes, then XORs each byte with 0x6F. The nested calls at the call sites apply this
     * three times in a row.
     */
    public static String decodeText(String s) {
        byte[] decoded = Base64.getDecoder().decode(s);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 0x6F);
        }
        return new String(decoded);
    }

    @Override
    public final void unbind() {
        InformationFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException(decodeText(decodeText(decodeText("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        }
        this.target = null;
        fragment.rvPhotoList = null;
        fragment.contentMg = null;
    }
}
