/*
 * Binds the views of WorldSettingActivity's layout onto the activity's fields and wires click
 * listeners, following ButterKnife's binder pattern. The constructor looks up each view by
 * resource id in the given root. Eight clickable containers are also kept in this binding's
 * fields, and each gets its own debouncing listener that calls clickView. The first call to unbind
 * nulls every bound field, removes each listener and drops the activity. A second call throws
 * IllegalStateException.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Base64;

public class WorldSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    public WorldSettingActivity target;
    /**
     * The clickable views are held only so that unbind can remove their listeners.
     */
    public View viewSexBx;
    public View viewNan;
    public View viewNv;
    public View viewOther;
    public View viewQq;
    public View viewTg;
    public View viewGjsx;
    public View viewSelectGj;

    public WorldSettingActivity_ViewBinding(final WorldSettingActivity worldSettingActivity, View view) {
        this.target = worldSettingActivity;
        // findRequiredView throws if the id is absent from the root view. The string argument is
        // the description ButterKnife puts in that error message.
        View view1 = Utils.findRequiredView(view, 2131297588, decode(decode(decode(""))));
        // castView throws IllegalStateException with the same description if the found view is not
        // a RelativeLayout.
        worldSettingActivity.rlSexBx = Utils.castView(view1, 2131297588, decode(decode(decode(""))), RelativeLayout.class);
        this.viewSexBx = view1;
        // Every clickable row gets its own listener instance, but all of them forward to
        // clickView, which receives the clicked view.
        view1.setOnClickListener(new SexBxClickListener(worldSettingActivity));
        // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
        // listener.
        worldSettingActivity.ivBxSelect = Utils.findRequiredViewAsType(view, 2131296854, decode(decode(decode(""))), ImageView.class);
        View view2 = Utils.findRequiredView(view, 2131297560, decode(decode(decode(""))));
        worldSettingActivity.rlNan = Utils.castView(view2, 2131297560, decode(decode(decode(""))), RelativeLayout.class);
        this.viewNan = view2;
        view2.setOnClickListener(new NanClickListener(worldSettingActivity));
        View view3 = Utils.findRequiredView(view, 2131297563, decode(decode(decode(""))));
        worldSettingActivity.rlNv = Utils.castView(view3, 2131297563, decode(decode(decode(""))), RelativeLayout.class);
        this.viewNv = view3;
        view3.setOnClickListener(new NvClickListener(worldSettingActivity));
        View view4 = Utils.findRequiredView(view, 2131297567, decode(decode(decode(""))));
        worldSettingActivity.rlOther = Utils.castView(view4, 2131297567, decode(decode(decode(""))), RelativeLayout.class);
        this.viewOther = view4;
        view4.setOnClickListener(new OtherClickListener(worldSettingActivity));
        View view5 = Utils.findRequiredView(view, 2131297575, decode(decode(decode(""))));
        worldSettingActivity.rlQq = Utils.castView(view5, 2131297575, decode(decode(decode(""))), RelativeLayout.class);
        this.viewQq = view5;
        view5.setOnClickListener(new QqClickListener(worldSettingActivity));
        worldSettingActivity.ivQqSelect = Utils.findRequiredViewAsType(view, 2131296985, decode(decode(decode(""))), ImageView.class);
        View view6 = Utils.findRequiredView(view, 2131297602, decode(decode(decode(""))));
        worldSettingActivity.rlTg = Utils.castView(view6, 2131297602, decode(decode(decode(""))), RelativeLayout.class);
        this.viewTg = view6;
        view6.setOnClickListener(new TgClickListener(worldSettingActivity));
        // The Tg row's icon, label, price and selection views are bound without listeners of their
        // own.
        worldSettingActivity.ivTgGq = Utils.findRequiredViewAsType(view, 2131297028, decode(decode(decode(""))), ImageView.class);
        worldSettingActivity.tvTg = Utils.findRequiredViewAsType(view, 2131298219, decode(decode(decode(""))), TextView.class);
        worldSettingActivity.tvTgPrice = Utils.findRequiredViewAsType(view, 2131298221, decode(decode(decode(""))), TextView.class);
        worldSettingActivity.ivTgSelect = Utils.findRequiredViewAsType(view, 2131297029, decode(decode(decode(""))), ImageView.class);
        View view7 = Utils.findRequiredView(view, 2131297156, decode(decode(decode(""))));
        // llGjsx is the only clickable container bound as a LinearLayout. Casting it to
        // RelativeLayout would throw.
        worldSettingActivity.llGjsx = Utils.castView(view7, 2131297156, decode(decode(decode(""))), LinearLayout.class);
        this.viewGjsx = view7;
        view7.setOnClickListener(new GjsxClickListener(worldSettingActivity));
        worldSettingActivity.tvGjsxPrice = Utils.findRequiredViewAsType(view, 2131298024, decode(decode(decode(""))), TextView.class);
        worldSettingActivity.ivGjsxSelect = Utils.findRequiredViewAsType(view, 2131296914, decode(decode(decode(""))), ImageView.class);
        View view8 = Utils.findRequiredView(view, 2131297584, decode(decode(decode(""))));
        worldSettingActivity.rlSelectGj = Utils.castView(view8, 2131297584, decode(decode(decode(""))), RelativeLayout.class);
        this.viewSelectGj = view8;
        view8.setOnClickListener(new SelectGjClickListener(worldSettingActivity));
        worldSettingActivity.ivGq = Utils.findRequiredViewAsType(view, 2131296917, decode(decode(decode(""))), ImageView.class);
        worldSettingActivity.tvSelectGj = Utils.findRequiredViewAsType(view, 2131298177, decode(decode(decode(""))), TextView.class);
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        // new String(bs) decodes the bytes with the platform default charset.
        return new String(bs);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // A local reference is kept so the activity's fields can still be cleared after target is
        // nulled.
        WorldSettingActivity worldSettingActivity = this.target;
        if (worldSettingActivity != null) {
            // target is cleared first, so any later unbind takes the throwing branch.
            this.target = null;
            worldSettingActivity.rlSexBx = null;
            worldSettingActivity.ivBxSelect = null;
            worldSettingActivity.rlNan = null;
            worldSettingActivity.rlNv = null;
            worldSettingActivity.rlOther = null;
            worldSettingActivity.rlQq = null;
            worldSettingActivity.ivQqSelect = null;
            worldSettingActivity.rlTg = null;
            worldSettingActivity.ivTgGq = null;
            worldSettingActivity.tvTg = null;
            worldSettingActivity.tvTgPrice = null;
            worldSettingActivity.ivTgSelect = null;
            worldSettingActivity.llGjsx = null;
            worldSettingActivity.tvGjsxPrice = null;
            worldSettingActivity.ivGjsxSelect = null;
            worldSettingActivity.rlSelectGj = null;
            worldSettingActivity.ivGq = null;
            worldSettingActivity.tvSelectGj = null;
            // Removing the listeners stops these views from keeping the activity reachable through
            // them. This step relies on the constructor having set all eight view fields.
            this.viewSexBx.setOnClickListener(null);
            this.viewSexBx = null;
            this.viewNan.setOnClickListener(null);
            this.viewNan = null;
            this.viewNv.setOnClickListener(null);
            this.viewNv = null;
            this.viewOther.setOnClickListener(null);
            this.viewOther = null;
            this.viewQq.setOnClickListener(null);
            this.viewQq = null;
            this.viewTg.setOnClickListener(null);
            this.viewTg = null;
            this.viewGjsx.setOnClickListener(null);
            this.viewGjsx = null;
            this.viewSelectGj.setOnClickListener(null);
            this.viewSelectGj = null;
            return;
        }
        // Reached when unbind is called a second time, or when target was already null.
        throw new IllegalStateException(decode(decode(decode(""))));
    }
}
