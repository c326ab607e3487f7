/*
 * Wires a ScenarioMode screen to its layout: the constructor looks up each view by resource id in
 * the given source view and assigns it to a field on the target, and it attaches one of six
 * debounced click handlers to six views. Each of those handlers calls the same target.onClickView.
 * The binding keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind nulls every view field on the target and releases the binding, and it may run
 * only once per binding.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class ScenarioMode_ViewBinding implements Unbinder {
    /**
     * This view and the one below have no field on the target, so the binding is the only holder
     * that lets unbind clear their listeners.
     */
    public View clickViewF;
    public View clickViewG;
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public ScenarioMode target;
    /**
     * Raw views that carry click listeners, kept so unbind can call setOnClickListener(null) on
     * the exact views that were wired.
     */
    public View tvBsView;
    public View tvTimeTgView;
    public View rivDeviceView;
    public View ivQhCjView;

    /**
     * Every lookup is "required", so a missing id or a view of the wrong class makes construction
     * throw instead of leaving a null field.
     */
    public ScenarioMode_ViewBinding(final ScenarioMode target, View source) {
        this.target = target;

        target.tvSbTip = Utils.findRequiredViewAsType(source, 2131298169, xorDecode(xorDecode(xorDecode(""))), TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, 2131297409, xorDecode(xorDecode(xorDecode(""))), VideoView.class);
        target.rvHeads = Utils.findRequiredViewAsType(source, 2131297644, xorDecode(xorDecode(xorDecode(""))), RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, 2131297955, xorDecode(xorDecode(xorDecode(""))), TextView.class);
        View view;
        // Clickable views are found as plain View first, then cast for the typed field, so the
        // uncast reference can be stored for unbind.
        view = Utils.findRequiredView(source, 2131297457, xorDecode(xorDecode(xorDecode(""))));
        target.rivDevice = Utils.castView(view, 2131297457, xorDecode(xorDecode(xorDecode(""))), RadiusImageView.class);
        rivDeviceView = view;
        // Each handler captures the target, which is why unbind must later remove these listeners.
        view.setOnClickListener(new ScenarioMode_ViewBinding$RivDeviceClick(target));

        target.ivDeviceLj = Utils.findRequiredViewAsType(source, 2131296887, xorDecode(xorDecode(xorDecode(""))), ImageView.class);
        View view2;
        view2 = Utils.findRequiredView(source, 2131296982, xorDecode(xorDecode(xorDecode(""))));
        target.ivQhCj = Utils.castView(view2, 2131296982, xorDecode(xorDecode(xorDecode(""))), ImageView.class);
        ivQhCjView = view2;
        view2.setOnClickListener(new ScenarioMode_ViewBinding$IvSwitchClick(target));

        target.viewBg = Utils.findRequiredView(source, 2131298359, xorDecode(xorDecode(xorDecode(""))));
        target.rlBottom = Utils.findRequiredViewAsType(source, 2131297483, xorDecode(xorDecode(xorDecode(""))), RelativeLayout.class);
        target.rlSb = Utils.findRequiredViewAsType(source, 2131297581, xorDecode(xorDecode(xorDecode(""))), RelativeLayout.class);
        target.sbLightness = Utils.findRequiredViewAsType(source, 2131297660, xorDecode(xorDecode(xorDecode(""))), SeekBar.class);
        target.tvScenarioSb = Utils.findRequiredViewAsType(source, 2131298170, xorDecode(xorDecode(xorDecode(""))), TextView.class);
        target.llYd = Utils.findRequiredViewAsType(source, 2131297199, xorDecode(xorDecode(xorDecode(""))), LinearLayout.class);
        View view3;
        view3 = Utils.findRequiredView(source, 2131297924, xorDecode(xorDecode(xorDecode(""))));
        target.tvBs = Utils.castView(view3, 2131297924, xorDecode(xorDecode(xorDecode(""))), TextView.class);
        tvBsView = view3;
        view3.setOnClickListener(new ScenarioMode_ViewBinding$TvSpeedClick(target));
        View view4;
        view4 = Utils.findRequiredView(source, 2131298226, xorDecode(xorDecode(xorDecode(""))));
        target.tvTimeTg = Utils.castView(view4, 2131298226, xorDecode(xorDecode(xorDecode(""))), TextView.class);
        tvTimeTgView = view4;
        view4.setOnClickListener(new ScenarioMode_ViewBinding$TvTimeTgClick(target));

        target.tvScenarioSbJd = Utils.findRequiredViewAsType(source, 2131298171, xorDecode(xorDecode(xorDecode(""))), TextView.class);

        // Only the click behaviour matters for this view; it is not stored on the target.
        clickViewF = Utils.findRequiredView(source, 2131297005, xorDecode(xorDecode(xorDecode(""))));
        clickViewF.setOnClickListener(new ScenarioMode_ViewBinding$ViewFClick(target));
        clickViewG = Utils.findRequiredView(source, 2131296944, xorDecode(xorDecode(xorDecode(""))));
        clickViewG.setOnClickListener(new ScenarioMode_ViewBinding$ViewGClick(target));
    }

    // Base64-decodes the input and XORs every byte with 0x6f.
    public static String xorDecode(String encoded) {
        // new String here uses the platform default charset for the XORed bytes.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ 0x6f);
        }
        return new String(bytes);
    }

    @Override
    public final void unbind() {
        ScenarioMode target = this.target;
        // A second unbind call finds target null and throws, so callers must unbind each binding
        // exactly once.
        if (target == null) {
            throw new IllegalStateException(xorDecode(xorDecode(xorDecode(""))));
        }
        // Cleared before the fields below, so even a partial failure further down leaves the
        // binding marked as released.
        this.target = null;

        target.tvSbTip = null;
        target.videoView = null;
        target.rvHeads = null;
        target.tvCount = null;
        target.rivDevice = null;
        target.ivDeviceLj = null;
        target.ivQhCj = null;
        target.viewBg = null;
        target.rlBottom = null;
        target.rlSb = null;
        target.sbLightness = null;
        target.tvScenarioSb = null;
        target.llYd = null;
        target.tvBs = null;
        target.tvTimeTg = null;
        target.tvScenarioSbJd = null;

        // Detaching listeners drops the handlers' references to the target, letting the screen be
        // collected once the views outlive it.
        rivDeviceView.setOnClickListener(null);
        rivDeviceView = null;
        ivQhCjView.setOnClickListener(null);
        ivQhCjView = null;
        tvBsView.setOnClickListener(null);
        tvBsView = null;
        tvTimeTgView.setOnClickListener(null);
        tvTimeTgView = null;

        clickViewF.setOnClickListener(null);
        clickViewF = null;
        clickViewG.setOnClickListener(null);
        clickViewG = null;
    }
}
