/*
 * Attaches ShareEvaluationActivity's view fields to the views found by id in the given source
 * view. Clicks on the device photo and publish views are routed to the activity's closeView
 * through ButterKnife debouncing listeners. The constructor must run before the activity reads
 * those fields. unbind nulls the fields and detaches both click listeners, and calling it a second
 * time throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.cp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.view.RatingBar;

import java.util.Base64;

public class ShareEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  public ShareEvaluationActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  public View devicePhotoView;

  public View publishView;

  public ShareEvaluationActivity_ViewBinding(final ShareEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails when the id is missing from source, using the given
    // description in its message.
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, decodeString(decodeString(decodeString(""))), EditText.class);
    // The device photo view is first found as a plain View so the same reference can be cast into
    // the field, get the click listener and be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_device_photo, decodeString(decodeString(decodeString(""))));
    target.ivDevicePhoto = Utils.castView(view, R.id.iv_device_photo, decodeString(decodeString(decodeString(""))), ImageView.class);
    devicePhotoView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching closeView, which
    // applies its own duplicate-call check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeView(clickedView);
      }
    });
    target.rbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, decodeString(decodeString(decodeString(""))), RatingBar.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, decodeString(decodeString(decodeString(""))), TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, decodeString(decodeString(decodeString(""))), EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, decodeString(decodeString(decodeString(""))), TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, decodeString(decodeString(decodeString(""))), MyGridView.class);
    // The publish button is wired the same way as the device photo view and shares the same
    // closeView handler.
    view = Utils.findRequiredView(source, R.id.tb_publish, decodeString(decodeString(decodeString(""))));
    target.tbPublish = Utils.castView(view, R.id.tb_publish, decodeString(decodeString(decodeString(""))), TileButton.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeView(clickedView);
      }
    });
  }

  // Base64-decodes the input and XORs every byte with 0x6f
  public static String decodeString(String encrypted) {
    // Works like ShareEvaluationActivity.decodeString, and the Base64 decoder throws on malformed
    // input.
    byte[] decodedBytes = Base64.getDecoder().decode(encrypted);
    for (int i = 0; i < decodedBytes.length; i++) {
      decodedBytes[i] ^= 0x6f;
    }
    return new String(decodedBytes);
  }

  @Override
  public void unbind() {
    ShareEvaluationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    // Clearing target first marks this binding as released before the fields are reset.
    this.target = null;

    target.etDeviceName = null;
    target.ivDevicePhoto = null;
    target.rbStart = null;
    target.tvStart = null;
    target.etText = null;
    target.tvCount = null;
    target.tvPhotoCount = null;
    target.myGridView = null;
    target.tbPublish = null;

    // Removing the listeners drops their references to the activity held by the views.
    devicePhotoView.setOnClickListener(null);
    devicePhotoView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
