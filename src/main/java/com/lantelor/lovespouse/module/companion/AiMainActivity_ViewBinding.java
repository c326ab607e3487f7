/*
 * Binds views of the AiMainActivity layout into the activity's fields by resource id and attaches
 * click listeners, then undoes both in unbind. The constructor finds each view in the source view,
 * and Utils fails if a required view is missing or of the wrong type. Both clickable views are
 * kept in fields so unbind can detach their listeners. Because unbind clears the target first, a
 * second call throws IllegalStateException.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Base64;

public class AiMainActivity_ViewBinding implements Unbinder {
   public AiMainActivity target;
   /**
    * This view is held only so unbind can remove the listener that the constructor sets on it.
    */
   public View view2131297147;
   public View view2131298000;

   public AiMainActivity_ViewBinding(final AiMainActivity activity, View source) {
      this.target = activity;
      activity.aiList = (RecyclerView)Utils.findRequiredViewAsType(source, 2131296362, decode(decode(decode(""))), RecyclerView.class);
      activity.rlJs = (RelativeLayout)Utils.findRequiredViewAsType(source, 2131297539, decode(decode(decode(""))), RelativeLayout.class);
      // The view is looked up once and then used both as the cast tvFreeSy field and as the click
      // target, so both refer to the same view instance.
      View view = Utils.findRequiredView(source, 2131298000, decode(decode(decode(""))));
      activity.tvFreeSy = (TextView)Utils.castView(view, 2131298000, decode(decode(decode(""))), TextView.class);
      this.view2131298000 = view;
      view.setOnClickListener(new AiMainActivity_ViewBinding$FreeSyClick(activity));
      activity.tvPrice = (TextView)Utils.findRequiredViewAsType(source, 2131298144, decode(decode(decode(""))), TextView.class);
      activity.tvDeviceTip = (TextView)Utils.findRequiredViewAsType(source, 2131297969, decode(decode(decode(""))), TextView.class);
      view = Utils.findRequiredView(source, 2131297147, decode(decode(decode(""))));
      this.view2131297147 = view;
      view.setOnClickListener(new AiMainActivity_ViewBinding$BottomClick(activity));
   }

   // Base64-decodes the input and XORs every byte with 0x6f
   public static String decode(String s) {
      byte[] bytes = Base64.getDecoder().decode(s);

      for(int i = 0; i < bytes.length; ++i) {
         bytes[i] ^= 111;
      }

      return new String(bytes);
   }

   @Override
   public final void unbind() {
      AiMainActivity activity = this.target;
      // A null target means unbind already ran, so the second call fails instead of clearing
      // fields again.
      if (activity == null) {
         throw new IllegalStateException(decode(decode(decode(""))));
      } else {
         // The target is cleared before anything else, so a repeated call reaches the null check
         // above.
         this.target = null;
         activity.aiList = null;
         activity.rlJs = null;
         activity.tvFreeSy = null;
         activity.tvPrice = null;
         activity.tvDeviceTip = null;
         // Both listeners are detached so the views no longer hold references to the activity.
         this.view2131298000.setOnClickListener(null);
         this.view2131298000 = null;
         this.view2131297147.setOnClickListener(null);
         this.view2131297147 = null;
      }
   }
}
