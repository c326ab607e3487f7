/*
 * Assigns FriendGiftsActivity's grid and refresh layout from a source view tree, then clears them
 * again on unbind. The constructor looks up both views by resource ID and throws if either is
 * absent or of the wrong type. unbind must come after the constructor and only once: it clears
 * target, so a second call throws.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.Base64;

public class FriendGiftsActivity_ViewBinding implements Unbinder {
  public FriendGiftsActivity target;

  public FriendGiftsActivity_ViewBinding(FriendGiftsActivity target, View source) {
    this.target = target;

    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, decodeString(decodeString(decodeString(
            "IytbXSUsWzYoFVdXIwY2WyUsXgkkLBg5LSwIHC0YDAI="))), MyGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIzlXBCMrXgklLAwaKy46HS0VNhokLgwNJQhSUg=="))), RefreshLayout.class);
  }

  // Base64-decodes the value and XORs every byte with 0x6f.
  public static String decodeString(String value) {
    // Throws IllegalArgumentException on text that is not Base64, so in a nested call the inner
    // result must itself be Base64 text.
    byte[] data = Base64.getDecoder().decode(value);
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (data[i] ^ 0x6f);
    }
    return new String(data);
  }

  @Override
  public final void unbind() {
    FriendGiftsActivity target = this.target;
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    // Cleared before the fields so that a repeated unbind throws instead of running again.
    this.target = null;

    target.myGridView = null;
    target.refreshLayout = null;
  }
}
