/*
 * Butter Knife binding for VideoShockMode. The constructor fetches ten required views from the
 * inflated layout and assigns them to the fragment's fields, including the pager, an edit text,
 * the video view, buttons and tip labels. unbind nulls every field. findRequiredViewAsType throws
 * when a view is absent or not of the requested class, and its string argument describes the field
 * in that error. The decode helper turns each description back into text before the lookup.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.R;
import com.lantelor.lovespouse.common.utils.CustomViewPager;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoShockMode_ViewBinding implements Unbinder {
  public VideoShockMode target;

  public VideoShockMode_ViewBinding(VideoShockMode target, View source) {
    this.target = target;

    target.cvp = Utils.findRequiredViewAsType(source, 2131296566, decode(decode(decode(""))), CustomViewPager.class);
    // This view uses R.id.content from the com.lihang R class, while the other lookups use raw
    // numeric ids.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, decode(decode(decode(""))), EditText.class);
    target.ivFile = Utils.findRequiredViewAsType(source, 2131296903, decode(decode(decode(""))), ImageView.class);
    // The video view, play button, loading tip, show label and ivBf use the same ids as in
    // VideoShockMode2's binding, so both fragments expect those views in their layouts.
    target.videoView = Utils.findRequiredViewAsType(source, 2131297408, decode(decode(decode(""))), VideoView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, 2131297407, decode(decode(decode(""))), Button.class);
    target.ibSuo = Utils.findRequiredViewAsType(source, 2131296785, decode(decode(decode(""))), ImageButton.class);
    target.tvQpTip = Utils.findRequiredViewAsType(source, 2131298155, decode(decode(decode(""))), TextView.class);
    target.ivBf = Utils.findRequiredViewAsType(source, 2131296841, decode(decode(decode(""))), ImageView.class);
    target.tvLoadingTip = Utils.findRequiredViewAsType(source, 2131298075, decode(decode(decode(""))), TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, 2131298191, decode(decode(decode(""))), TextView.class);
  }

  @Override
  public final void unbind() {
    VideoShockMode target = this.target;
    // unbind can run only once: after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException(decode(decode(decode(""))));
    this.target = null;

    target.cvp = null;
    target.content = null;
    target.ivFile = null;
    target.videoView = null;
    target.playBtn = null;
    target.ibSuo = null;
    target.tvQpTip = null;
    target.ivBf = null;
    target.tvLoadingTip = null;
    target.tvShow = null;
  }

  /**
   * Base64-decodes the input, XORs each byte with 0x6f and builds a String with the platform
   * default charset.
   */
  public static String decode(String encodedStr) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedStr);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }

        String f = new String(decodedBytes);
        return f;
    }
}
