/*
 * Binds the contact layout view into FriendListActivity.mContactLayout and clears that field again
 * in unbind. A missing id fails during binding, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.lantelor.lovespouse.module.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.contact.ContactLayout;

import java.util.Base64;

public class FriendListActivity_ViewBinding implements Unbinder {
  public FriendListActivity target;

  public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
    this.target = target;

    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, decode165(decode165(decode165("IytbXSUsWzYoFVdXIwY2DCMGWx4rPBwmKC5fAigpHFsjBl8uKzsYGjoDJlI="))), ContactLayout.class);
  }

  @Override
  public final void unbind() {
    FriendListActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException(decode165(decode165(decode165("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    target.mContactLayout = null;
  }

  /**
   * Base64-decodes s, XORs each byte with 0x6f and builds a String in the platform default
   * charset; malformed Base64 throws IllegalArgumentException.
   */
  public static String decode165(String s) {
    byte[] decodedBytes165 = Base64.getDecoder().decode(s);
    byte xorKey165 = 0x6f;
    for (int i = 0; i < decodedBytes165.length; i++) {
      decodedBytes165[i] ^= xorKey165;
    }
    String decodedString165 = new String(decodedBytes165);
    return decodedString165;
  }
}
