/*
 * Binding for PhotoFragment2 that looks up its photoView as a RadiusImageView in the source view
 * and clears it on unbind. A missing or wrongly typed view throws in the constructor, and a second
 * unbind throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

public class PhotoFragment2_ViewBinding implements Unbinder {
    public PhotoFragment2 target;

    public PhotoFragment2_ViewBinding(PhotoFragment2 target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), RadiusImageView.class);
    }

    /**
     * Base64-decodes, then XORs each byte with 0x6F; invalid Base64 throws
     * IllegalArgumentException.
     */
    public static String decodeXorBase64(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F;
        }
        return new String(decoded);
    }

    @Override
    public void unbind() {
        PhotoFragment2 target = this.target;
        if (target == null) throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        this.target = null;

        target.photoView = null;
    }
}
