/*
 * Binds the four view fields of a MuseMode to views found by id under a given root view, and nulls
 * them again on unbind.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

public class MuseMode_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's view fields. It is set to null during unbind, so
   * a second call fails.
   */
  public MuseMode target;

  public MuseMode_ViewBinding(MuseMode target, View source) {
    this.target = target;

    // Each view must exist under source with the given type. The decoded text is passed to the
    // library as its description of the field.
    target.pressureValue = Utils.findRequiredViewAsType(source, R.id.pressure_value, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIzkMIyMuDDYrLAgnNxY+CD8DHB0kLggJJQhSUg=="))), ProgressBar.class);
    target.bgAnimView = Utils.findRequiredViewAsType(source, R.id.svga_bg_anim, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIwU2XiYVWyYnPF4JLCkmUg=="))), SVGAImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIz0YXiUtCAclCFJS"))), TextView.class);
    target.waveLines = Utils.findRequiredViewAsType(source, R.id.wave, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIz0IHSYVXyMlCFJS"))), SuitLines.class);
  }

  // Base64-decodes the text and XORs every byte with 0x6F
  public static String decodeText(String source) {
    byte[] decodedBytes = Base64.getDecoder().decode(source);
    for (int i = 0; i < decodedBytes.length; i++) {
      decodedBytes[i] ^= (byte) (0x6F);
    }
    return new String(decodedBytes);
  }

  @Override
  public final void unbind() {
    MuseMode target = this.target;
    // Reached when unbind is called a second time, because the first call sets target to null.
    if (target == null) throw new IllegalStateException(decodeText(decodeText(decodeText("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on; the null
    // checks on bgAnimView and waveLines in MuseMode depend on this.
    target.pressureValue = null;
    target.bgAnimView = null;
    target.statusText = null;
    target.waveLines = null;
  }
}
