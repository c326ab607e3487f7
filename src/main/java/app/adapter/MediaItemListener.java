/*
 * Holds a NestedListAdapter, a row position and that row's ButtonGroup. NestedListAdapter sets it
 * as the listener of each inner MediaAdapter. The listener interface declares no methods, so this
 * class only stores those values.
 */
package app.adapter;

import com.lantelor.lovespouse.common.bean.ButtonGroup;

import java.util.Base64;

public final class MediaItemListener implements MediaAdapter.OnMediaActionListener {

  public final NestedListAdapter owner;
  public final int position;
  public final ButtonGroup bean;

  public MediaItemListener(NestedListAdapter owner, int position, ButtonGroup bean) {
    this.owner = owner;
    this.position = position;
    this.bean = bean;
  }

  public static String decodeString(String str) {
    byte[] decodedBytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < decodedBytes.length; i++) decodedBytes[i] ^= 0x6f;
    return new String(decodedBytes);
  }

}
