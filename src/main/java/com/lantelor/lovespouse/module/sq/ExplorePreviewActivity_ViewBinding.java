/*
 * Binds views of an inflated layout into ExplorePreviewActivity fields by resource id and attaches
 * debouncing listeners to seven of them, each calling the activity's onClickView. The constructor
 * does every lookup in one pass. unbind nulls the activity's view fields, detaches the seven
 * listeners and drops target, so it can run only once per binding.
 */
package com.lantelor.lovespouse.module.sq;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.FitHeightImageView;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

public class ExplorePreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and treats a null value as proof that
   * unbinding already happened.
   */
  public ExplorePreviewActivity target;

  /**
   * This and the next six fields keep the clickable views themselves, so unbind can still reach
   * them to remove listeners.
   */
  public View viewDevice;

  public View viewStart;

  public View viewTsYy;

  public View viewTsZd;

  public View viewTsSc;

  public View viewHead;

  public View viewName;

  public ExplorePreviewActivity_ViewBinding(ExplorePreviewActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from source or the view is not of the given class,
    // and the string names the binding in that error. Each decodeString call decodes the previous
    // result, so every intermediate value must itself be valid Base64.
    target.tvSbTip = Utils.findRequiredViewAsType(source, 2131298169, decodeString(decodeString(decodeString(""))), TextView.class);
    target.img = Utils.findRequiredViewAsType(source, 2131296801, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    // Clickable views are fetched as a plain View first, so the same instance can be cast into the
    // activity field and also kept for its listener.
    View view = Utils.findRequiredView(source, 2131296886, decodeString(decodeString(decodeString(""))));
        target.ivDevice = Utils.castView(view, 2131296886, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    viewDevice = view;
    // The listener keeps a reference to target until unbind clears it from the view.
    view.setOnClickListener(new DeviceClickListener(target));
    target.ivDeviceLj = Utils.findRequiredViewAsType(source, 2131296887, decodeString(decodeString(decodeString(""))), ImageView.class);
    target.slBx2 = Utils.findRequiredViewAsType(source, 2131297730, decodeString(decodeString(decodeString(""))), SuitLines.class);
    target.slBx = Utils.findRequiredViewAsType(source, 2131297729, decodeString(decodeString(decodeString(""))), SuitLines.class);
    // The local view is reused here, which loses nothing because each earlier view is already
    // saved in its own field.
    view = Utils.findRequiredView(source, 2131297018, decodeString(decodeString(decodeString(""))));
        target.ivStart = Utils.castView(view, 2131297018, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewStart = view;
    view.setOnClickListener(new StartClickListener(target));
    view = Utils.findRequiredView(source, 2131297038, decodeString(decodeString(decodeString(""))));
        target.ivTsYy = Utils.castView(view, 2131297038, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewTsYy = view;
    view.setOnClickListener(new TsYyClickListener(target));
    view = Utils.findRequiredView(source, 2131297039, decodeString(decodeString(decodeString(""))));
        target.ivTsZd = Utils.castView(view, 2131297039, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewTsZd = view;
    view.setOnClickListener(new TsZdClickListener(target));
    view = Utils.findRequiredView(source, 2131297037, decodeString(decodeString(decodeString(""))));
        target.ivTsSc = Utils.castView(view, 2131297037, decodeString(decodeString(decodeString(""))), ImageView.class);
    viewTsSc = view;
    view.setOnClickListener(new TsScClickListener(target));
    target.tvTime = Utils.findRequiredViewAsType(source, 2131298224, decodeString(decodeString(decodeString(""))), TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, 2131297702, decodeString(decodeString(decodeString(""))), SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, 2131298237, decodeString(decodeString(decodeString(""))), TextView.class);
    target.rvHeads = Utils.findRequiredViewAsType(source, 2131297644, decodeString(decodeString(decodeString(""))), RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, 2131297955, decodeString(decodeString(decodeString(""))), TextView.class);
    view = Utils.findRequiredView(source, 2131297460, decodeString(decodeString(decodeString(""))));
        target.rivHead = Utils.castView(view, 2131297460, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    viewHead = view;
    view.setOnClickListener(new HeadClickListener(target));
    view = Utils.findRequiredView(source, 2131298104, decodeString(decodeString(decodeString(""))));
        target.tvName = Utils.castView(view, 2131298104, decodeString(decodeString(decodeString(""))), TextView.class);
    viewName = view;
    view.setOnClickListener(new NameClickListener(target));
    target.ivHeadBg = Utils.findRequiredViewAsType(source, 2131296925, decodeString(decodeString(decodeString(""))), FitHeightImageView.class);
  }

  @Override
  public final void unbind() {
    ExplorePreviewActivity target = this.target;
    // A second call fails here instead of reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.tvSbTip = null;
    target.img = null;
    target.ivDevice = null;
    target.ivDeviceLj = null;
    target.slBx2 = null;
    target.slBx = null;
    target.ivStart = null;
    target.ivTsYy = null;
    target.ivTsZd = null;
    target.ivTsSc = null;
    target.tvTime = null;
    target.seekbar = null;
    target.tvTotalTime = null;
    target.rvHeads = null;
    target.tvCount = null;
    target.rivHead = null;
    target.tvName = null;
    target.ivHeadBg = null;

    // Each listener holds the activity, so detaching it breaks that link; this uses the saved view
    // fields because the activity's own fields are already null.
    viewDevice.setOnClickListener(null);
    viewDevice = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewTsYy.setOnClickListener(null);
    viewTsYy = null;
    viewTsZd.setOnClickListener(null);
    viewTsZd = null;
    viewTsSc.setOnClickListener(null);
    viewTsSc = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
  }

  // Base64-decodes the input and XORs every byte with 0x6f.
  public static String decodeString(String base64) {
    // Base64.getDecoder uses the basic alphabet and throws IllegalArgumentException on any
    // character outside it or on bad padding.
    byte[] bytes = Base64.getDecoder().decode(base64);
    for (int i = 0; i < bytes.length; i++) {
      // XOR with 111 (0x6f) is its own inverse; for example, 0x41 becomes 0x2e, and 0x2e becomes
      // 0x41 again.
      bytes[i] = (byte) (bytes[i] ^ 111);
    }
    // The bytes are read in the platform default charset, which is UTF-8 on Android.
    return new String(bytes);
}
}
