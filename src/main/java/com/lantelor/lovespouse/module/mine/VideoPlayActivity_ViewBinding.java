/*
 * Binds VideoPlayActivity's player view and play icon into its fields and routes clicks on the
 * save view through SaveClickListener to onClickSave. unbind clears those fields and the listener,
 * and throws if called twice.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;

import java.util.Base64;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  public VideoPlayActivity activity;

  public View view1;

  /**
   * ButterKnife.bind in VideoPlayActivity.initData creates this object; each lookup throws when
   * its id is missing, so a mismatched layout fails at bind time.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity activity, View source) {
    this.activity = activity;
    activity.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIz4+ACMtCC4jBi5EIQY+ACQIBzw="))), VideoView.class);
    activity.ivBf = Utils.findRequiredViewAsType(source, R.id.iv_bf, decodeText(decodeText(decodeText("IytbXSUsWzYoFVdXIwU2XiYVWyslCFJS"))), ImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_save, decodeText(decodeText(decodeText("IwgILis8XzYjBiJYNxgIGiMFGDYkFl8mKCwAQCMDHF4jLj4mOghSUg=="))));
    view1 = view;
    view.setOnClickListener(new SaveClickListener(activity));
  }

  @Override
  public final void unbind() {
    // The null check catches a repeated unbind, because the reference is cleared right after.
    VideoPlayActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException(decodeText(decodeText(decodeText("JhVbXSM8GDYhBl8cIz0MQCQYCAYsFhgmOBYiHy0pDAYjBwguJiwMRC4sIkQ/AyU8"))));
    }
    this.activity = null;

    activity.videoView = null;
    activity.ivBf = null;

    view1.setOnClickListener(null);
    view1 = null;
  }

 // Base64-decodes the text and XORs every byte with 0x6f
 public  static String decodeText(String name) {
        // In nested calls each output is decoded again, so it must itself be valid Base64.
        byte[] decode =  Base64.getDecoder().decode(name);
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }
        return new String(decode);
    }

}
