/*
 * Connects a PermissionSettingsActivity to the views of its layout and sets up click handling for
 * five rows. The constructor finds five text views and two relative layouts and stores them in the
 * activity's fields. It then gives each of five clickable rows its own debounced listener, which
 * forwards the click to the activity's clickView. unbind reverses all of this: it clears the
 * activity's fields, removes and drops every listener, and can run only once per binding.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

public class PermissionSettingsActivity_ViewBinding implements Unbinder {
  public PermissionSettingsActivity target;

  /**
   * Each of these fields holds a clickable row after binding so that unbind can remove its
   * listener; rl1, rl2 and rl_ble are kept only here, not on the activity.
   */
  public View view2131297544;

  public View view2131297469;

  public View view2131297482;

  public View view2131297488;

  public View view2131297553;

  public PermissionSettingsActivity_ViewBinding(final PermissionSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; ButterKnife puts the text argument into that exception.
    target.tvBleKg = Utils.findRequiredViewAsType(source, R.id.tv_ble_kg, decode(decode(decode(""))), TextView.class);
    target.tvLocationKg = Utils.findRequiredViewAsType(source, R.id.tv_location_kg, decode(decode(decode(""))), TextView.class);
    target.tvCameraKg = Utils.findRequiredViewAsType(source, R.id.tv_camera_kg, decode(decode(decode(""))), TextView.class);
    target.tvAlbumKg = Utils.findRequiredViewAsType(source, R.id.tv_album_kg, decode(decode(decode(""))), TextView.class);
    target.tvMicrophoneKg = Utils.findRequiredViewAsType(source, R.id.tv_microphone_kg, decode(decode(decode(""))), TextView.class);
    // The row is found once as a plain View. castView then checks its type before storing it on
    // the activity, and the same reference receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_location, decode(decode(decode(""))));
    target.rlLocation = Utils.castView(view, R.id.rl_location, decode(decode(decode(""))), RelativeLayout.class);
    view2131297544 = view;
    view.setOnClickListener(new PermissionSettingsLocationClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_album, decode(decode(decode(""))));
    target.rlAlbum = Utils.castView(view, R.id.rl_album, decode(decode(decode(""))), RelativeLayout.class);
    view2131297469 = view;
    view.setOnClickListener(new PermissionSettingsAlbumClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl1, decode(decode(decode(""))));
    view2131297482 = view;
    view.setOnClickListener(new PermissionSettingsFirstRowClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl2, decode(decode(decode(""))));
    view2131297488 = view;
    view.setOnClickListener(new PermissionSettingsSecondRowClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_ble, decode(decode(decode(""))));
    view2131297553 = view;
    view.setOnClickListener(new PermissionSettingsThirdRowClickListener(target));
  }

  // Decodes an obfuscated string: Base64, then XOR of each byte with 0x6f.
  public static String decode(String s) {
    byte[] bs = Base64.getDecoder().decode(s);
    for (int i = 0; i < bs.length; i++) {
      bs[i] ^= 0x6f;
    }
    return new String(bs);
  }

  @Override
  public final void unbind() {
    PermissionSettingsActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it on
    // the next line.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.tvBleKg = null;
    target.tvLocationKg = null;
    target.tvCameraKg = null;
    target.tvAlbumKg = null;
    target.tvMicrophoneKg = null;
    target.rlLocation = null;
    target.rlAlbum = null;

    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
  }
}
