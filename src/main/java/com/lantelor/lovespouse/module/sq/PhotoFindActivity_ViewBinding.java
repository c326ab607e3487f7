/*
 * Butter Knife binding for PhotoFindActivity. The constructor looks up tvName, viewPager and
 * ivMore in the source view, failing if any is missing or of the wrong type, and wires the more
 * button to an OnClickDelegate. unbind clears those fields and the click listener and may run only
 * once.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtazo.library.R;
import com.lantelor.lovespouse.common.utils.CustomViewPager;

import java.util.Base64;

public class PhotoFindActivity_ViewBinding implements Unbinder {
    public PhotoFindActivity target;

    public View ivMoreView;

    public PhotoFindActivity_ViewBinding(final PhotoFindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with the given description when the
        // id is absent, so a layout without these ids fails here.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_more, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        target.ivMore = Utils.castView(view, R.id.iv_more, decodeXorBase64(decodeXorBase64(decodeXorBase64(""))), ImageView.class);
        // Kept so unbind can detach the click listener after target.ivMore is nulled.
        ivMoreView = view;
        view.setOnClickListener(new OnClickDelegate(this.target));
    }

    public static String decodeXorBase64(String encoded) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] ^= 0x6F;
        }
        return new String(decoded);
    }

    @Override
    public void unbind() {
        PhotoFindActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException(decodeXorBase64(decodeXorBase64(decodeXorBase64(""))));
        this.target = null;

        target.tvName = null;
        target.viewPager = null;
        target.ivMore = null;

        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
