/*
 * Binds DynamicTopActivity's four view fields to views looked up by id inside source, and clears
 * them again in unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType and
 * passes a description string built by three rounds of decodeString. ButterKnife uses that
 * description in the exception it throws when a view is missing or has the wrong type.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;

import java.util.Base64;

public class DynamicTopActivity_ViewBinding implements Unbinder {
  public DynamicTopActivity target;

  /**
   * Throws during construction if any of the four required views is absent from source.
   */
  public DynamicTopActivity_ViewBinding(DynamicTopActivity target, View source) {
    this.target = target;

    String encrytedStr = "";
    String str2 = decodeString(encrytedStr);
    String s3 = decodeString(str2);
    String m3 = decodeString(s3);

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, m3, RecyclerView.class);

    String encryted1111111 = "";
    String str0 = decodeString(encryted1111111);
    String str1 = decodeString(str0);
    String str2oo = decodeString(str1);

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, str2oo, RefreshLayout.class);

    String encrytedStr3 = "";
    String s3221 = decodeString(encrytedStr3);
    String s3222 = decodeString(s3221);
    String emptyViewDesc = decodeString(s3222);

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, emptyViewDesc, LinearLayout.class);
    String encrytedStr4 = "";
    String sxd1 = decodeString(encrytedStr4);
    String sxd2 = decodeString(sxd1);
    String sxd3 = decodeString(sxd2);

    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, sxd3, TextView.class);
  }
  

  /**
   * Base64-decodes, XORs every byte with a fixed key and returns a String in the platform default
   * charset.
   */
  public static String decodeString(String res1) {
    final Base64.Decoder decoder = Base64.getDecoder();
    byte[] decode = decoder.decode(res1);

    // Base64-decoded bytes are XORed with 0x6f
    byte key1 = 0x6f;
    for (int i = 0; i < decode.length; i++) {
      decode[i] = (byte) (decode[i] ^ key1);
    }
    String decodeStr = new String(decode);
        return decodeStr;
  }
  @Override
  public final void unbind() {
    DynamicTopActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
  }
}
