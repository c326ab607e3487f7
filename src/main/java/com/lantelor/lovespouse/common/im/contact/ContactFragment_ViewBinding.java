/*
 * Binds ContactFragment's contact layout: the constructor looks the view up by id and casts it to
 * ContactLayout. unbind clears both the fragment field and this binding's reference, so it can
 * succeed only once.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class ContactFragment_ViewBinding implements Unbinder {
  public ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type. The third argument
    // is the description used in that error.
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_list_layout, decode(decode(decode(""))), ContactLayout.class);
  }

  // 解码 Base64 并异或还原字符串
  public static String decode(String s) {
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    ContactFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.mContactLayout = null;
  }
}
