/*
 * Binds the list screen's RecyclerView and SmartRefreshLayout from the layout into the activity's
 * fields, and unbind later sets both back to null. A required view missing from the layout makes
 * the ButterKnife lookup throw. unbind works once, because it clears the activity reference.
 */
package com.lantelor.lovespouse.module.plot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Base64;

public class PlotListActivity_ViewBinding implements Unbinder {
  public PlotListActivity activity;
  
  public PlotListActivity_ViewBinding(PlotListActivity paramPlotListActivity, View paramView) {
    this.activity = paramPlotListActivity;
    paramPlotListActivity.qjList = Utils.findRequiredViewAsType(paramView, 2131297422, decode(decode(decode("IytbXSUsWzYoFVdXIzkcHyUHCF0rLAcJLCkmUg=="))), RecyclerView.class);
    paramPlotListActivity.refreshLayout = Utils.findRequiredViewAsType(paramView, 2131297432, decode(decode(decode("IytbXSUsWzYoFVdXIzlXBCMrXgklLAwaKy46HS0VNhokLgwNJQhSUg=="))), SmartRefreshLayout.class);
  }
  
  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decode(String paramString) {
    byte[] arrayOfByte = Base64.getDecoder().decode(paramString);
    for (int b = 0; b < arrayOfByte.length; b++)
      arrayOfByte[b] = (byte)(arrayOfByte[b] ^ 0x6f); 
    return new String(arrayOfByte);
  }
  
  @Override
  public final void unbind() {
    // The activity is cleared first, so a second unbind finds null and throws
    // IllegalStateException instead of clearing the fields again.
    PlotListActivity plotListActivity = this.activity;
    if (plotListActivity == null)
      throw new IllegalStateException(decode(decode(decode("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8")))); 
    this.activity = null;
    plotListActivity.qjList = null;
    plotListActivity.refreshLayout = null;
  }
}
