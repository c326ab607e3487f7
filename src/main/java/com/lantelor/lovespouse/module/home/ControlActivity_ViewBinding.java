/*
 * Binds the views of a ControlActivity layout to the activity's fields and wires their clicks,
 * then undoes all of it on unbind. The constructor looks up each view in source by resource id.
 * Plain views go straight into typed fields on target. Clickable ones are fetched as View, cast
 * into the target field, kept in a field here and given their own listener object, but every
 * listener forwards to the same target.onClickView, so that method must tell clicks apart by the
 * view it receives. The four extra views get listeners only, with no activity field. unbind may
 * run at most once: it nulls every target field set here and detaches every listener.
 */
package com.lantelor.lovespouse.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.lantelor.lovespouse.common.utils.CustomViewPager;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.PageEnabledSlidingPaneLayout;
import com.lantelor.lovespouse.common.view.SuitLines;

import java.util.Base64;

public class ControlActivity_ViewBinding implements Unbinder {
   /**
    * Activity being bound; it is non-null from construction until unbind, which clears it and then
    * treats null as the already-unbound marker.
    */
   public ControlActivity target;
   /**
    * Views that received click listeners, kept so unbind can detach each one; the four extra views
    * below exist only here and have no field on the activity.
    */
   public View modeNameView;
   public View modeName2View;
   public View jrView;
   public View djView;
   public View bjView;
   public View syView;
   public View qdView;
   public View lzView;
   public View plListView;
   public View plList2View;
   public View lzStartView;
   public View hdTipView;
   public View rdView;
   public View extraOneView;
   public View extraTwoView;
   public View extraThreeView;
   public View extraFourView;

   /**
    * Every lookup is required: ButterKnife's Utils throws if an id is absent from source or the
    * view has the wrong type, so construction stops partway and fields already assigned on target
    * stay set. The third argument to each Utils call only feeds that error message.
    */
   public ControlActivity_ViewBinding(ControlActivity target, View source) {
      this.target = target;
      target.slidingPaneLayout = Utils.findRequiredViewAsType(source, 2131297737, decode118(decode118(decode118(""))), PageEnabledSlidingPaneLayout.class);
      target.rlLeftDrawer = Utils.findRequiredViewAsType(source, 2131297543, decode118(decode118(decode118(""))), RelativeLayout.class);
      target.vp = Utils.findRequiredViewAsType(source, 2131298388, decode118(decode118(decode118(""))), CustomViewPager.class);
      target.rlContent = Utils.findRequiredViewAsType(source, 2131297500, decode118(decode118(decode118(""))), RelativeLayout.class);
      target.ivContentBg = Utils.findRequiredViewAsType(source, 2131296869, decode118(decode118(decode118(""))), RadiusImageView.class);
      target.modeList = Utils.findRequiredViewAsType(source, 2131297291, decode118(decode118(decode118(""))), RecyclerView.class);
      // Fetched as plain View first so one reference can be cast into the activity's typed field
      // and also stored here for unbinding.
      View modeNameView = Utils.findRequiredView(source, 2131298089, decode118(decode118(decode118(""))));
      target.tvModeName = Utils.castView(modeNameView, 2131298089, decode118(decode118(decode118(""))), TextView.class);
      this.modeNameView = modeNameView;
      // A fresh listener per view; its doClick hands this same view back to target.onClickView.
      modeNameView.setOnClickListener(new ModeNameClick(target));
      View modeName2View = Utils.findRequiredView(source, 2131298090, decode118(decode118(decode118(""))));
      target.tvModeName2 = Utils.castView(modeName2View, 2131298090, decode118(decode118(decode118(""))), TextView.class);
      this.modeName2View = modeName2View;
      modeName2View.setOnClickListener(new ModeName2Click(target));
      View jrView = Utils.findRequiredView(source, 2131296938, decode118(decode118(decode118(""))));
      target.ivJr = Utils.castView(jrView, 2131296938, decode118(decode118(decode118(""))), ImageView.class);
      this.jrView = jrView;
      jrView.setOnClickListener(new JrClick(target));
      View djView = Utils.findRequiredView(source, 2131296891, decode118(decode118(decode118(""))));
      target.ivDj = Utils.castView(djView, 2131296891, decode118(decode118(decode118(""))), ImageView.class);
      this.djView = djView;
      djView.setOnClickListener(new DjClick(target));
      View bjView = Utils.findRequiredView(source, 2131296847, decode118(decode118(decode118(""))));
      target.ivBj = Utils.castView(bjView, 2131296847, decode118(decode118(decode118(""))), ImageView.class);
      this.bjView = bjView;
      bjView.setOnClickListener(new BjClick(target));
      View syView = Utils.findRequiredView(source, 2131297022, decode118(decode118(decode118(""))));
      target.ivSy = Utils.castView(syView, 2131297022, decode118(decode118(decode118(""))), ImageView.class);
      this.syView = syView;
      syView.setOnClickListener(new SyClick(target));
      View qdView = Utils.findRequiredView(source, 2131296981, decode118(decode118(decode118(""))));
      target.ivQd = Utils.castView(qdView, 2131296981, decode118(decode118(decode118(""))), ImageView.class);
      this.qdView = qdView;
      qdView.setOnClickListener(new QdClick(target));
      View lzView = Utils.findRequiredView(source, 2131296948, decode118(decode118(decode118(""))));
      target.ivLz = Utils.castView(lzView, 2131296948, decode118(decode118(decode118(""))), ImageView.class);
      this.lzView = lzView;
      lzView.setOnClickListener(new LzClick(target));
      target.rlBottomMenu = Utils.findRequiredViewAsType(source, 2131297484, decode118(decode118(decode118(""))), RelativeLayout.class);
      target.tvDdCount = Utils.findRequiredViewAsType(source, 2131297962, decode118(decode118(decode118(""))), TextView.class);
      // Stored as a plain View, so no cast or type check happens for this field.
      target.viewLzRed = Utils.findRequiredView(source, 2131298366, decode118(decode118(decode118(""))));
      target.slLzTime = Utils.findRequiredViewAsType(source, 2131297732, decode118(decode118(decode118(""))), ShadowLayout.class);
      target.tvLzTime = Utils.findRequiredViewAsType(source, 2131298083, decode118(decode118(decode118(""))), TextView.class);
      target.slQHt = Utils.findRequiredViewAsType(source, 2131297733, decode118(decode118(decode118(""))), ShadowLayout.class);
      target.seekbarQd = Utils.findRequiredViewAsType(source, 2131297703, decode118(decode118(decode118(""))), SeekBar.class);
      target.tvQdValue = Utils.findRequiredViewAsType(source, 2131298152, decode118(decode118(decode118(""))), TextView.class);
      View plListView = Utils.findRequiredView(source, 2131296975, decode118(decode118(decode118(""))));
      target.ivPlList = Utils.castView(plListView, 2131296975, decode118(decode118(decode118(""))), ImageView.class);
      this.plListView = plListView;
      plListView.setOnClickListener(new PlListClick(target));
      View plList2View = Utils.findRequiredView(source, 2131296976, decode118(decode118(decode118(""))));
      target.ivPlList2 = Utils.castView(plList2View, 2131296976, decode118(decode118(decode118(""))), ImageView.class);
      this.plList2View = plList2View;
      plList2View.setOnClickListener(new PlList2Click(target));
      target.slLzBx = Utils.findRequiredViewAsType(source, 2131297731, decode118(decode118(decode118(""))), SuitLines.class);
      target.ivModeTb = Utils.findRequiredViewAsType(source, 2131296956, decode118(decode118(decode118(""))), ImageView.class);
      View lzStartView = Utils.findRequiredView(source, 2131296950, decode118(decode118(decode118(""))));
      target.ivLzStart = Utils.castView(lzStartView, 2131296950, decode118(decode118(decode118(""))), ImageView.class);
      this.lzStartView = lzStartView;
      lzStartView.setOnClickListener(new LzStartClick(target));
      target.tvQp = Utils.findRequiredViewAsType(source, 2131298154, decode118(decode118(decode118(""))), TextView.class);
      View hdTipView = Utils.findRequiredView(source, 2131297162, decode118(decode118(decode118(""))));
      target.llHdTip = Utils.castView(hdTipView, 2131297162, decode118(decode118(decode118(""))), RelativeLayout.class);
      this.hdTipView = hdTipView;
      hdTipView.setOnClickListener(new HdTipClick(target));
      View rdView = Utils.findRequiredView(source, 2131297576, decode118(decode118(decode118(""))));
      target.rlRd = Utils.castView(rdView, 2131297576, decode118(decode118(decode118(""))), RelativeLayout.class);
      this.rdView = rdView;
      rdView.setOnClickListener(new RdClick(target));
      target.rlMode = Utils.findRequiredViewAsType(source, 2131297555, decode118(decode118(decode118(""))), RelativeLayout.class);
      target.rlMode2 = Utils.findRequiredViewAsType(source, 2131297556, decode118(decode118(decode118(""))), RelativeLayout.class);
      // These views get listeners but no activity field, so this binding's field is the only
      // reference kept, and unbind clears it.
      this.extraOneView = Utils.findRequiredView(source, 2131296865, decode118(decode118(decode118(""))));
      this.extraOneView.setOnClickListener(new ExtraOneClick(target));
      this.extraTwoView = Utils.findRequiredView(source, 2131298233, decode118(decode118(decode118(""))));
      this.extraTwoView.setOnClickListener(new ExtraTwoClick(target));
      this.extraThreeView = Utils.findRequiredView(source, 2131296951, decode118(decode118(decode118(""))));
      this.extraThreeView.setOnClickListener(new ExtraThreeClick(target));
      this.extraFourView = Utils.findRequiredView(source, 2131296949, decode118(decode118(decode118(""))));
      this.extraFourView.setOnClickListener(new ExtraFourClick(target));
   }

   // Base64-decodes the input and XORs every byte with 0x6f.
   public static String decode118(String encoded) {
      // The basic Base64 decoder throws IllegalArgumentException on characters outside its
      // alphabet; in the nested calls each intermediate result must itself be valid Base64,
      // because the next call decodes it again.
      byte[] bytes = Base64.getDecoder().decode(encoded);

      for(int index = 0; index < bytes.length; ++index) {
         // XOR with 111 (0x6f) is its own inverse, for example 0x00 becomes 0x6f and 0x6f becomes
         // 0x00, so applying it twice restores the byte.
         bytes[index] = (byte)(bytes[index] ^ 111);
      }

      // Uses the platform default charset, so the resulting text can differ between platforms
      // whose default differs.
      return new String(bytes);
   }

   @Override
   public final void unbind() {
      // Copied to a local before the field is cleared so the remaining steps can still reach the
      // activity.
      ControlActivity target = this.target;
      // A second call finds target already null and throws instead of repeating the cleanup.
      if (target == null) {
         throw new IllegalStateException(decode118(decode118(decode118(""))));
      } else {
         // Cleared before anything else, so the guard above trips on any later call.
         this.target = null;
         target.slidingPaneLayout = null;
         target.rlLeftDrawer = null;
         target.vp = null;
         target.rlContent = null;
         target.ivContentBg = null;
         target.modeList = null;
         target.tvModeName = null;
         target.tvModeName2 = null;
         target.ivJr = null;
         target.ivDj = null;
         target.ivBj = null;
         target.ivSy = null;
         target.ivQd = null;
         target.ivLz = null;
         target.rlBottomMenu = null;
         target.tvDdCount = null;
         target.viewLzRed = null;
         target.slLzTime = null;
         target.tvLzTime = null;
         target.slQHt = null;
         target.seekbarQd = null;
         target.tvQdValue = null;
         target.ivPlList = null;
         target.ivPlList2 = null;
         target.slLzBx = null;
         target.ivModeTb = null;
         target.ivLzStart = null;
         target.tvQp = null;
         target.llHdTip = null;
         target.rlRd = null;
         target.rlMode = null;
         target.rlMode2 = null;
         // Removing each listener drops its reference to the activity; these fields are non-null
         // here because the constructor assigned all seventeen before it could return.
         this.modeNameView.setOnClickListener(null);
         this.modeNameView = null;
         this.modeName2View.setOnClickListener(null);
         this.modeName2View = null;
         this.jrView.setOnClickListener(null);
         this.jrView = null;
         this.djView.setOnClickListener(null);
         this.djView = null;
         this.bjView.setOnClickListener(null);
         this.bjView = null;
         this.syView.setOnClickListener(null);
         this.syView = null;
         this.qdView.setOnClickListener(null);
         this.qdView = null;
         this.lzView.setOnClickListener(null);
         this.lzView = null;
         this.plListView.setOnClickListener(null);
         this.plListView = null;
         this.plList2View.setOnClickListener(null);
         this.plList2View = null;
         this.lzStartView.setOnClickListener(null);
         this.lzStartView = null;
         this.hdTipView.setOnClickListener(null);
         this.hdTipView = null;
         this.rdView.setOnClickListener(null);
         this.rdView = null;
         this.extraOneView.setOnClickListener(null);
         this.extraOneView = null;
         this.extraTwoView.setOnClickListener(null);
         this.extraTwoView = null;
         this.extraThreeView.setOnClickListener(null);
         this.extraThreeView = null;
         this.extraFourView.setOnClickListener(null);
         this.extraFourView = null;
      }
   }
}
