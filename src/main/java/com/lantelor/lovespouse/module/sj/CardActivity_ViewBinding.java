/*
 * Binds CardActivity's four tab views and two tab containers by id and attaches a click forwarder
 * to each container, undoing all of it in unbind. The container views are kept in fields so unbind
 * can clear their listeners.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class CardActivity_ViewBinding implements Unbinder {
    public CardActivity target;

    public View fragmentContainer1;
    public View fragmentContainer2;

    public CardActivity_ViewBinding(final CardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of the wrong type. The third argument is
        // the description Butter Knife puts in that exception message.
        target.tvMyProps = Utils.findRequiredViewAsType(source, R.id.tv_my_props, decode174(decode174(decode174(""))), TextView.class);
        target.viewLine1 = Utils.findRequiredViewAsType(source, R.id.view_line1, decode174(decode174(decode174(""))), TextView.class);
        target.tvPropCenter = Utils.findRequiredViewAsType(source, R.id.tv_prop_center, decode174(decode174(decode174(""))), TextView.class);
        target.viewLine2 = Utils.findRequiredViewAsType(source, R.id.view_line2, decode174(decode174(decode174(""))), TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_container1, decode174(decode174(decode174(""))));
        fragmentContainer1 = view;
        view.setOnClickListener(new MyPropsClickListener(target));
        view = Utils.findRequiredView(source, R.id.fragment_container2, decode174(decode174(decode174(""))));
        fragmentContainer2 = view;
        view.setOnClickListener(new PropCenterClickListener(target));
    }

    @Override
    public final void unbind() {
        CardActivity target = this.target;
        // Because target is cleared right after this check, a second unbind call throws here.
        if (target == null) throw new IllegalStateException(decode174(decode174(decode174(""))));
        this.target = null;

        target.tvMyProps = null;
        target.viewLine1 = null;
        target.tvPropCenter = null;
        target.viewLine2 = null;

        this.fragmentContainer1.setOnClickListener(null);
        this.fragmentContainer1 = null;
        this.fragmentContainer2.setOnClickListener(null);
        this.fragmentContainer2 = null;
    }

    /**
     * Base64-decodes str, XORs every byte with 111 and builds a String with the platform default
     * charset. In the nested calls, each intermediate result must itself be valid Base64, or the
     * decoder throws IllegalArgumentException.
     */
    public static String decode174(String str) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bs = decoder.decode(str);
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) (bs[i] ^ 111);
        }
        return new String(bs);
    }
}
