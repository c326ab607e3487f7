/*
 * Connects VideoListActivity's qjList and refreshLayout to views inside the given root, and
 * disconnects them in unbind(). findRequiredViewAsType looks each view up by id and casts it to
 * the given class. The decoded third argument is the description it uses in the
 * IllegalStateException thrown when the view is missing or of the wrong type.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class VideoListActivity_ViewBinding implements Unbinder {
    public VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        target.qjList = Utils.findRequiredViewAsType(source, R.id.qj_list, decodeXorBase64(decodeXorBase64(decodeXorBase64("IytbXSUsWzYoFVdXIzkcHyUHCF0rLAcJLCkmUg=="))), RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decodeXorBase64(decodeXorBase64(decodeXorBase64("IytbXSUsWzYoFVdXIzlXBCMrXgklLAwaKy46HS0VNhokLgwNJQhSUg=="))), SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        VideoListActivity target = this.target;
        // A second unbind() finds target already null and throws, because the first call clears
        // it.
        if (target == null) throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
        this.target = null;

        // The activity's view fields are cleared so the activity no longer holds the views after
        // unbinding.
        target.qjList = null;
        target.refreshLayout = null;
    }

    public static String decodeXorBase64(String str) {
        // XOR with 0x6f undoes itself, so the byte pass both encodes and decodes; invalid Base64
        // throws IllegalArgumentException.
        byte[] bytes = Base64.getDecoder().decode(str);
        byte key = (byte) 0x6F;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key;
        }

        return new String(bytes);
    }
}
