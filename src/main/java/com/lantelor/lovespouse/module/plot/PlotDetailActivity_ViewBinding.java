/*
 * Connects the detail screen's layout to its activity: the constructor looks up each required
 * child view by resource id, stores typed references in the activity's fields and gives seven
 * views a ClickDelegate that calls clickView. The same seven views are also kept here so unbind
 * can detach their listeners later. Construction must come before unbind, and unbind works once:
 * it clears the activity reference, so a second call throws IllegalStateException. A missing
 * required view makes the constructor's ButterKnife lookup throw instead of leaving a null field.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Base64;

public class PlotDetailActivity_ViewBinding implements Unbinder {
    public PlotDetailActivity activity;

    public View view;

    public View view2;

    public View view3;

    public View view4;

    public View view5;

    public View view6;

    public View view7;

    public PlotDetailActivity_ViewBinding(final PlotDetailActivity activity, View paramView) {
        this.activity = activity;
        activity.tvKg = Utils.findRequiredViewAsType(paramView, 2131298063, decode(decode(decode(""))), TextView.class);
        View openView = Utils.findRequiredView(paramView, 2131296971, decode(decode(decode(""))));
        // The open button is fetched untyped first, then cast, so one lookup fills the typed
        // activity field and the untyped field used for listener removal.
        activity.ivOpen = Utils.castView(openView, 2131296971, decode(decode(decode(""))), ImageView.class);
        this.view = openView;
        openView.setOnClickListener(new ClickDelegate1(activity));
        activity.ivPlotBg = Utils.findRequiredViewAsType(paramView, 2131296978, decode(decode(decode(""))), ImageView.class);
        View playView = Utils.findRequiredView(paramView, 2131296977, decode(decode(decode(""))));
        activity.ivPlay = Utils.castView(playView, 2131296977, decode(decode(decode(""))), ImageView.class);
        this.view2 = playView;
        playView.setOnClickListener(new ClickDelegate2(activity));
        activity.tvJqTip = Utils.findRequiredViewAsType(paramView, 2131298061, decode(decode(decode(""))), TextView.class);
        View oneView = Utils.findRequiredView(paramView, 2131298123, decode(decode(decode(""))));
        activity.tvOne = Utils.castView(oneView, 2131298123, decode(decode(decode(""))), TextView.class);
        this.view3 = oneView;
        oneView.setOnClickListener(new ClickDelegate3(activity));
        View twoView = Utils.findRequiredView(paramView, 2131298241, decode(decode(decode(""))));
        activity.tvTwo = Utils.castView(twoView, 2131298241, decode(decode(decode(""))), TextView.class);
        this.view4 = twoView;
        twoView.setOnClickListener(new ClickDelegate4(activity));
        activity.rlBottom = Utils.findRequiredViewAsType(paramView, 2131297483, decode(decode(decode(""))), RelativeLayout.class);
        activity.tvJq = Utils.findRequiredViewAsType(paramView, 2131298060, decode(decode(decode(""))), TextView.class);
        // The last three clickable views get no activity field; they are kept only in this binding
        // so their listeners can be cleared in unbind.
        this.view5 = Utils.findRequiredView(paramView, 2131296447, decode(decode(decode(""))));
        this.view5.setOnClickListener(new ClickDelegate5(activity));
        this.view6 = Utils.findRequiredView(paramView, 2131296449, decode(decode(decode(""))));
        this.view6.setOnClickListener(new ClickDelegate6(activity));
        this.view7 = Utils.findRequiredView(paramView, 2131296441, decode(decode(decode(""))));
        this.view7.setOnClickListener(new ClickDelegate7(activity));
      }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String decode(String param1String) {
        // The Base64 decoder throws IllegalArgumentException on characters outside the basic
        // alphabet; each nested call peels one Base64 plus XOR layer, so three calls undo three.
        byte[] arrayOfByte = Base64.getDecoder().decode(param1String);
        for (int b = 0; b < arrayOfByte.length; b++)
            arrayOfByte[b] = (byte)(arrayOfByte[b] ^ 0x6f); 
        return new String(arrayOfByte);
    }

    @Override
    public final void unbind() {
        // The activity is cleared before anything else, so any later unbind finds null and throws
        // rather than clearing views twice.
        PlotDetailActivity plotDetailActivity = this.activity;
        if (plotDetailActivity == null)
            throw new IllegalStateException(decode(decode(decode("")))); 
        this.activity = null;
        plotDetailActivity.tvKg = null;
        plotDetailActivity.ivOpen = null;
        plotDetailActivity.ivPlotBg = null;
        plotDetailActivity.ivPlay = null;
        plotDetailActivity.tvJqTip = null;
        plotDetailActivity.tvOne = null;
        plotDetailActivity.tvTwo = null;
        plotDetailActivity.rlBottom = null;
        plotDetailActivity.tvJq = null;
        // Removing each listener drops the delegate, and with it the delegate's reference to the
        // activity, before the view reference itself is cleared.
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
        this.view5.setOnClickListener(null);
        this.view5 = null;
        this.view6.setOnClickListener(null);
        this.view6 = null;
        this.view7.setOnClickListener(null);
        this.view7 = null;
    }
}
