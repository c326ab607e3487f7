/*
 * Binds the views of a CallAnswerActivity layout onto the activity's fields, and wires three
 * clickable views to listeners that all call acceptHuDong. The constructor looks up each id in the
 * source view and assigns the typed result to the target activity. It keeps the activity and the
 * three clickable views in its own fields. Later, unbind can clear the activity's references and
 * detach those listeners.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.FitHeightImageView;

import java.util.Base64;

public class CallAnswerActivity_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind; unbind uses null here to mark the binding as already
    * released.
    */
   public CallAnswerActivity activity;
   /**
    * Kept only so unbind can remove the click listener from this view.
    */
   public View ivGdView;
   public View ivGd2View;
   public View ivJtView;

   public CallAnswerActivity_ViewBinding(final CallAnswerActivity target, View source) {
      this.activity = target;
      // The required lookup fails with an exception when the id is absent from source, so a layout
      // missing any of these views fails here rather than later.
      View view = Utils.findRequiredView(source, 2131296908, decodeText(decodeText(decodeText(""))));
      // castView also checks the found view's type, so a view of another class under this id fails
      // binding.
      target.ivGd = Utils.castView(view, 2131296908, decodeText(decodeText(decodeText(""))), ImageView.class);
      this.ivGdView = view;
      view.setOnClickListener(new AcceptClickListener(target));
      view = Utils.findRequiredView(source, 2131296909, decodeText(decodeText(decodeText(""))));
      target.ivGd2 = Utils.castView(view, 2131296909, decodeText(decodeText(decodeText(""))), ImageView.class);
      this.ivGd2View = view;
      view.setOnClickListener(new AcceptIconClickListener(target));
      view = Utils.findRequiredView(source, 2131296940, decodeText(decodeText(decodeText(""))));
      // This view must be a LottieAnimationView, not a plain ImageView like the two before it.
      target.ivJt = Utils.castView(view, 2131296940, decodeText(decodeText(decodeText(""))), LottieAnimationView.class);
      this.ivJtView = view;
      view.setOnClickListener(new AcceptArrowClickListener(target));
      // The remaining views only fill fields; none of them gets a click listener.
      target.tvTitle = Utils.findRequiredViewAsType(source, 2131298230, decodeText(decodeText(decodeText(""))), TextView.class);
      target.tvDesc = Utils.findRequiredViewAsType(source, 2131297967, decodeText(decodeText(decodeText(""))), TextView.class);
      target.tvJb = Utils.findRequiredViewAsType(source, 2131298055, decodeText(decodeText(decodeText(""))), TextView.class);
      target.rlHdkz = Utils.findRequiredViewAsType(source, 2131297526, decodeText(decodeText(decodeText(""))), RelativeLayout.class);
      target.llJb = Utils.findRequiredViewAsType(source, 2131297168, decodeText(decodeText(decodeText(""))), LinearLayout.class);
      target.ivHeadBg = Utils.findRequiredViewAsType(source, 2131296925, decodeText(decodeText(decodeText(""))), FitHeightImageView.class);
      target.friendIcon = Utils.findRequiredViewAsType(source, 2131296725, decodeText(decodeText(decodeText(""))), RadiusImageView.class);
      target.tvCameraTip = Utils.findRequiredViewAsType(source, 2131297937, decodeText(decodeText(decodeText(""))), TextView.class);
      target.tvName = Utils.findRequiredViewAsType(source, 2131298104, decodeText(decodeText(decodeText(""))), TextView.class);
      target.tvAge = Utils.findRequiredViewAsType(source, 2131297900, decodeText(decodeText(decodeText(""))), TextView.class);
      target.tvAddress = Utils.findRequiredViewAsType(source, 2131297899, decodeText(decodeText(decodeText(""))), TextView.class);
   }

   @Override
   public final void unbind() {
      CallAnswerActivity target = this.activity;
      if (target != null) {
         // Clearing the activity first means a second unbind call reaches the else branch and
         // throws.
         this.activity = null;
         target.ivGd = null;
         target.ivGd2 = null;
         target.ivJt = null;
         target.tvTitle = null;
         target.tvDesc = null;
         target.tvJb = null;
         target.rlHdkz = null;
         target.llJb = null;
         target.ivHeadBg = null;
         target.friendIcon = null;
         target.tvCameraTip = null;
         target.tvName = null;
         target.tvAge = null;
         target.tvAddress = null;
         // Detaching the listeners drops their reference to the activity along with the views.
         this.ivGdView.setOnClickListener(null);
         this.ivGdView = null;
         this.ivGd2View.setOnClickListener(null);
         this.ivGd2View = null;
         this.ivJtView.setOnClickListener(null);
         this.ivJtView = null;
      } else {
         throw new IllegalStateException(decodeText(decodeText(decodeText(""))));
      }
   }

   // Base64-decodes the text and XORs every byte with 0x6f.
   public static String decodeText(String text) {
      // Invalid Base64 input makes decode throw IllegalArgumentException.
      byte[] bytes = Base64.getDecoder().decode(text);

      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 111;
      }

      // The bytes become a String in the platform default charset.
      return new String(bytes);
   }
}
