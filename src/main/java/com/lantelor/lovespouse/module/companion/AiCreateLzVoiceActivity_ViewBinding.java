/*
 * ButterKnife binding for the voice screen. The constructor fills tvTime, lavDh and lavBtn from
 * the layout and routes lavBtn clicks through RecordClickListener to clickView; unbind undoes
 * both.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.R;

public class AiCreateLzVoiceActivity_ViewBinding implements Unbinder {
  public AiCreateLzVoiceActivity target;

  public View viewLavBtn;

  public static String DEC(String enc) {
      byte[] b = java.util.Base64.getDecoder().decode(enc);
      byte[] r = new byte[b.length];
      for (int i = 0; i < b.length; i++) {
          r[i] = (byte) (b[i] ^ 0x6F);
      }
      return new String(r);
  }

  public AiCreateLzVoiceActivity_ViewBinding(AiCreateLzVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the view, when the id is missing or the view has another type, so
    // a layout without these views fails here.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, DEC(DEC(DEC(""))), TextView.class);
    target.lavDh = Utils.findRequiredViewAsType(source, R.id.lavDh, DEC(DEC(DEC(""))), LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.lavBtn, DEC(DEC(DEC(""))));
    target.lavBtn = Utils.castView(view, R.id.lavBtn, DEC(DEC(DEC(""))), LottieAnimationView.class);
    // The view is kept so that unbind can remove the listener after target.lavBtn is cleared.
    viewLavBtn = view;
    view.setOnClickListener(new RecordClickListener(target));
  }

  @Override
  public final void unbind() {
    AiCreateLzVoiceActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException(DEC(DEC(DEC(""))));
    this.target = null;

    target.tvTime = null;
    target.lavDh = null;
    target.lavBtn = null;

    viewLavBtn.setOnClickListener(null);
    viewLavBtn = null;
  }
}
