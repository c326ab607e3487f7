/*
 * Binding for PhotoHomeFragment that fills videoView, photoView, ivBf and tvVideoTime from the
 * source view, checking each id and type, and clears all four on unbind.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotoHomeFragment_ViewBinding implements Unbinder {
    public PhotoHomeFragment target;

    /**
     * Called with the fragment's inflated view; if any of the four ids is missing from the layout,
     * the constructor throws before the later fields are set.
     */
    public PhotoHomeFragment_ViewBinding(PhotoHomeFragment target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), VideoView.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), RadiusImageView.class);
        target.ivBf = Utils.findRequiredViewAsType(source, R.id.iv_bf, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), ImageView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
    }

    /**
     * Base64-decodes, then XORs each byte with 0x6F; the result uses the platform default charset.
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
        PhotoHomeFragment target = this.target;
        // Guards against a double unbind: the first call nulls target, so the next one throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        this.target = null;

        target.videoView = null;
        target.photoView = null;
        target.ivBf = null;
        target.tvVideoTime = null;
    }
}
