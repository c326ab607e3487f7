/*
 * Keeps InformationEditingActivity's character counter in step with the signature field. After
 * each change it counts the trimmed text and shows that number followed by a decoded suffix, or
 * sets decoded fallback text when the trimmed field is empty. The two other TextWatcher hooks do
 * nothing.
 */
package com.lantelor.lovespouse.module.mine;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Base64;

public final class SignatureTextWatcher implements TextWatcher {
  public final InformationEditingActivity activity;

  public SignatureTextWatcher(InformationEditingActivity activity) {
    this.activity = activity;
  }

  // Base64-decodes the text and XORs every byte with 0x6f
  public static String decode(String s) {
    byte[] bytes = Base64.getDecoder().decode(s);

    for(int i = 0; i < bytes.length; ++i) {
      bytes[i] ^= 111;
    }

    return new String(bytes);
  }

  @Override
  public void afterTextChanged(Editable s) {
    InformationEditingActivity host = activity;
    // The text is read from etSign, not from the Editable argument, and is trimmed first, so "  hi
    // " counts as 2.
    if (host.etSign.getText().toString().trim().length() > 0) {
      host.tvCount.setVisibility(0);
      int length = host.etSign.getText().toString().trim().length();
      String suffix = decode(decode(decode("")));
      host.tvCount.setText(length + suffix);
    } else {
      // The counter is not hidden here; it keeps whatever visibility it already had.
      String emptyText = decode(decode(decode("")));
      host.tvCount.setText(emptyText);
    }

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
