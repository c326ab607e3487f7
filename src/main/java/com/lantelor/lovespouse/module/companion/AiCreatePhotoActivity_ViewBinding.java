/*
 * Binds the photo screen's four views from the layout and attaches click listeners to ivPhoto,
 * ivClearPhoto and btnSubmit, each forwarding to clickView; unbind reverses all of this.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.TileButton;

public class AiCreatePhotoActivity_ViewBinding implements Unbinder {
  public AiCreatePhotoActivity target;

  /**
   * These view fields keep the clickable views, so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  public View viewIvPhoto;

  public View viewIvClearPhoto;

  public View viewBtnSubmit;

  /**
   * Base64-decodes enc, XORs each byte with 0x6F and builds a String with the default charset. It
   * is applied three times for each description string below.
   */
  public static String DEC(String enc) {
      byte[] b = java.util.Base64.getDecoder().decode(enc);
      byte[] r = new byte[b.length];
      for (int i = 0; i < b.length; i++) {
          r[i] = (byte) (b[i] ^ 0x6F);
      }
      return new String(r);
  }

  public AiCreatePhotoActivity_ViewBinding(AiCreatePhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not of
    // the given class; for example, ivPhoto must be a RadiusImageView.
    view = Utils.findRequiredView(source, R.id.ivPhoto, DEC(DEC(DEC(""))));
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, DEC(DEC(DEC(""))), RadiusImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new SelectPhotoClickListener(target));
    // etAiName gets no click listener here; its text changes go to the watcher that initEvents
    // adds.
    target.etAiName = Utils.findRequiredViewAsType(source, R.id.etAiName, DEC(DEC(DEC(""))), EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClearPhoto, DEC(DEC(DEC(""))));
    target.ivClearPhoto = Utils.castView(view, R.id.ivClearPhoto, DEC(DEC(DEC(""))), ImageView.class);
    viewIvClearPhoto = view;
    view.setOnClickListener(new ClearPhotoClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnSubmit, DEC(DEC(DEC(""))));
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, DEC(DEC(DEC(""))), TileButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new SubmitClickListener(target));
  }

  @Override
  public final void unbind() {
    AiCreatePhotoActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException(DEC(DEC(DEC(""))));
    this.target = null;

    target.ivPhoto = null;
    target.etAiName = null;
    target.ivClearPhoto = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewIvClearPhoto.setOnClickListener(null);
    viewIvClearPhoto = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
