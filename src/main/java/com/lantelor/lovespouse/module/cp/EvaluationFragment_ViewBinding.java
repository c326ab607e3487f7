/*
 * Binds EvaluationFragment's view fields from the inflated layout and wires the share button to
 * clickView; unbind later clears them. The constructor must run before the fragment uses its
 * views. unbind can run only once, because it nulls target and throws on a second call.
 */
package com.lantelor.lovespouse.module.cp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.CustomScrollView;
import com.youth.banner.Banner;

import java.util.Base64;

public class EvaluationFragment_ViewBinding implements Unbinder {
  public EvaluationFragment target;

  public View shareView;

  public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws for a missing or wrongly typed view instead of
    // leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, decode100(decode100(decode100(""))), SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, decode100(decode100(decode100(""))), RecyclerView.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, decode100(decode100(decode100(""))), TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_share, decode100(decode100(decode100(""))));
    target.tbShare = Utils.castView(view, R.id.tb_share, decode100(decode100(decode100(""))), ImageView.class);
    // The raw view is kept so that unbind can detach its click listener.
    shareView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before clickView runs, and clickView
    // applies its own duplicate check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.cScrollView = Utils.findRequiredViewAsType(source, R.id.c_scroll_view, decode100(decode100(decode100(""))), CustomScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, decode100(decode100(decode100(""))), Banner.class);
  }

  @Override
  public final void unbind() {
    EvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException(decode100(decode100(decode100(""))));
    this.target = null;

    // Nulling these fields stops the fragment from holding its views after unbind.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTipMsg = null;
    target.tbShare = null;
    target.cScrollView = null;
    target.banner = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String, as the fragment's
     * decode100 does.
     */
    public static String decode100(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);

        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }

        return new String(decodedBytes);
    }
}
