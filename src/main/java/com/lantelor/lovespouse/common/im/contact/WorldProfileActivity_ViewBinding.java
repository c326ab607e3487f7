/*
 * Connects WorldProfileActivity's views after inflation: it finds the blackSearch switch and the
 * two buttons in the source view and attaches debounced click listeners that forward to clickView.
 * The button views are kept in fields so unbind can detach their listeners. unbind clears the
 * target reference first, so a second call throws an IllegalStateException instead of touching
 * released views.
 */
package com.lantelor.lovespouse.common.im.contact;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class WorldProfileActivity_ViewBinding implements Unbinder {
  public WorldProfileActivity target;

  /**
   * Holds the dialog button and, below, the report button, so unbind can remove their click
   * listeners.
   */
  public View view2131297495;

  public View view2131297578;

  public WorldProfileActivity_ViewBinding(final WorldProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ShSwitchView, using
    // the description string in its error message.
    target.blackSearch = Utils.findRequiredViewAsType(source, R.id.blackSearch, decode13(decode13(decode13("IytbXSUsWzYoFVdXIwNXHSQYCDYkBVcaLiwuAT8HCAE/LFo8OghSUg=="))), ShSwitchView.class);
    view = Utils.findRequiredView(source, R.id.dialogButton, decode13(decode13(decode13("IwgILis8XzYjBiJYNxgIBiMHCF0mBl8dLSwIHC0YDAI="))));
    view2131297495 = view;
    view.setOnClickListener(new DialogClickListener(target));
    view = Utils.findRequiredView(source, R.id.reportButton, decode13(decode13(decode13("IwgILis8XzYjBiJYNxgIBiMHCF0mBl8dLSwIHC0YDAI="))));
    view2131297578 = view;
    view.setOnClickListener(new ReportClickListener(target));
  }

  // Base64-decodes the text and XORs every byte with 0x6f
  public static String decode13(String s) {
    byte[] bs = Base64.getDecoder().decode(s);
    for(int i = 0; i < bs.length; ++i) {
      bs[i] = (byte)(bs[i] ^ 111);
    }
    return new String(bs);
  }


  @Override
  public void unbind() {
    WorldProfileActivity target = this.target;
    // target is nulled right after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException(decode13(decode13(decode13("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    target.blackSearch = null;

    // Removing the listeners drops their references to the activity; the view fields are then
    // cleared too.
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
  }
}
