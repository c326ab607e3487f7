/*
 * Binds CustomizeMode's chart and two seek bars from the inflated layout, and clears those fields
 * again on unbind. The constructor needs every view to be present and of the stated type.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.view.SuitLines;
import com.lantelor.lovespouse.common.view.VerticalSeekBar;

import java.util.Base64;

public class CustomizeMode_ViewBinding implements Unbinder {
  public CustomizeMode target;

  public CustomizeMode_ViewBinding(CustomizeMode target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class; the string
    // argument is passed along as the lookup's description.
    target.slBx = Utils.findRequiredViewAsType(source, R.id.suit_lines, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIz0IHSYVXyMlCFJS"))), SuitLines.class);
    target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.vsb_sd, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIz4+BCUVXwwkLBwaOBYcQCMILgQjPBcJJiwMWSwpJlI="))), VerticalSeekBar.class);
    target.vsbFd = Utils.findRequiredViewAsType(source, R.id.vsb_fd, decodeString(decodeString(decodeString("IytbXSUsWzYoFVdXIz4+IiQVGComFRgaOgMmUg=="))), VerticalSeekBar.class);
  }

  @Override
  public final void unbind() {
    CustomizeMode target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    // Nulling the fields lets the fragment drop its views after the layout is destroyed.
    target.slBx = null;
    target.verticalSeekBar = null;
    target.vsbFd = null;
  }

  /**
   * Base64-decodes the input and XORs each byte with 111 (0x6f), then builds a String with the
   * platform default charset; it gives the same result as CustomizeMode.decodeString.
   */
  public static String decodeString(String basebData) {
    String result = "";
    Base64.Decoder decoder = Base64.getDecoder();
    byte[] bytes = decoder.decode(basebData);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] =(byte)((int)bytes[i] ^ 111);
    }
    result = new String(bytes);
    return result;

  }
}
