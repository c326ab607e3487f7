/*
 * Binds the contact layout view into FriendFragment.mContactLayout and clears that field again in
 * unbind. The lookup is required, so a missing id fails during binding, and unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.lantelor.lovespouse.module.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.contact.ContactLayout;

import java.util.Base64;

public class FriendFragment_ViewBinding implements Unbinder {
  public FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, decode164(decode164(decode164("IytbXSUsWzYoFVdXIwY2DCMGWx4rPBwmKC5fAigpHFsjBl8uKzsYGjoDJlI="))), ContactLayout.class);
  }

  @Override
  public final void unbind() {
    FriendFragment target = this.target;
    // target is null only after an earlier unbind, so this rejects repeated calls.
    if (target == null) throw new IllegalStateException(decode164(decode164(decode164("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    target.mContactLayout = null;
  }

  /**
   * Base64-decodes s, XORs each byte with 0x6f and returns the result as a String in the platform
   * default charset.
   */
  public static String decode164(String s) {
    byte[] decodedBytes164 = Base64.getDecoder().decode(s);
    byte xorKey164 = 0x6f;
    for (int i = 0; i < decodedBytes164.length; i++) {
      decodedBytes164[i] ^= xorKey164;
    }
    String decodedString164 = new String(decodedBytes164);
    return decodedString164;
  }
}
