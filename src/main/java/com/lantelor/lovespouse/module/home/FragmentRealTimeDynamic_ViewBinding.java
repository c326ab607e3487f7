/*
 * Binds FragmentRealTimeDynamic's views from the inflated layout and wires five clickable views to
 * listener objects that forward to clickView. The constructor stores each view on the target and
 * keeps the clickable ones so unbind can detach their listeners. unbind clears the target's view
 * fields and these references, and it works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

/**
 * 实时动态
 */
public class FragmentRealTimeDynamic_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks a binding that has already been
     * unbound.
     */
    public FragmentRealTimeDynamic target;
    public View viewStart;
    public View viewSave;
    public View viewDelete;
    public View viewHistory;
    public View viewRanking;
    /**
     * Works the same way as FragmentRealTimeDynamic.decodeText, with the same XOR key: Base64
     * decode, then XOR each byte.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ DECRYPTION_KEY);
        }
        return new String(decodedBytes);
    }
    private static final int DECRYPTION_KEY = 0x6F;
    public FragmentRealTimeDynamic_ViewBinding(FragmentRealTimeDynamic target, View source) {
        this.target = target;
        // findRequiredViewAsType looks the view up by id and casts it, throwing if the view is
        // missing or of another type. The third argument is text used in that failure message.
        target.slTimeBx = Utils.findRequiredViewAsType(source,
                R.id.sl_time_bx,
                decodeString(decodeString(decodeString(""))), SuitLines.class);
        target.tvDqCount = Utils.findRequiredViewAsType(source,
                R.id.tv_dq_count,
                decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source,
                R.id.tv_count,
                decodeString(decodeString(decodeString(""))), TextView.class);
        target.tvDqTime = Utils.findRequiredViewAsType(source,
                R.id.tv_dq_time,
                decodeString(decodeString(decodeString(""))), TextView.class);
        // Clickable views are first found as plain Views and then cast, so the same reference can
        // take a listener and be kept for unbind.
        viewStart = Utils.findRequiredView(source,
                R.id.iv_start,
                decodeString(decodeString(decodeString(""))));
        target.ivStart = Utils.castView(viewStart, R.id.iv_start,
                decodeString(decodeString(decodeString(""))), ImageView.class);
        viewStart.setOnClickListener(new RealTimeStartClickListener(target));
        viewSave = Utils.findRequiredView(source, R.id.tb_save,
                decodeString(decodeString(decodeString(""))));
        target.tbSave = Utils.castView(viewSave, R.id.tb_save,
                decodeString(decodeString(decodeString(""))), TileButton.class);
        viewSave.setOnClickListener(new RealTimeSaveClickListener(target));
        target.ivTimeDh = Utils.findRequiredViewAsType(source,
                R.id.iv_time_dh,
                decodeString(decodeString(decodeString(""))), SVGAImageView.class);
        viewDelete = Utils.findRequiredView(source, R.id.tv_delete,
                decodeString(decodeString(decodeString(""))));
        viewDelete.setOnClickListener(new RealTimeDeleteClickListener(target));
        viewHistory = Utils.findRequiredView(source,
                R.id.tv_history,
                decodeString(decodeString(decodeString(""))));
        viewHistory.setOnClickListener(new RealTimeHistoryClickListener(target));
        viewRanking = Utils.findRequiredView(source, R.id.tv_ts,
                decodeString(decodeString(decodeString(""))));
        viewRanking.setOnClickListener(new RealTimeRankingClickListener(target));
    }
    @Override
    public final void unbind() {
        FragmentRealTimeDynamic t = target;
        if (t == null) {
            // Reached on a second unbind, because target is cleared just below on the first call.
            throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
        }
        target = null;
        t.slTimeBx = null;
        t.tvDqCount = null;
        t.tvCount = null;
        t.tvDqTime = null;
        t.ivStart = null;
        t.tbSave = null;
        t.ivTimeDh = null;
        // Detaching each listener drops its reference to the fragment before the view fields are
        // released.
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewRanking.setOnClickListener(null);
        viewRanking = null;
    }
}
