/*
 * Binds tvCreateAi and llDel from the DelAiActivity layout by resource id and attaches a debounced
 * click listener to llDel. unbind clears the activity's fields and detaches that listener. It
 * throws IllegalStateException on a second call because the first call nulls the target.
 */
package com.lantelor.lovespouse.module.companion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import java.util.Base64;

public class DelAiActivity_ViewBinding implements Unbinder {
   public DelAiActivity target;
   public View view2131297149;

   public DelAiActivity_ViewBinding(final DelAiActivity activity, View source) {
      this.target = activity;
      activity.tvCreateAi = (TextView)Utils.findRequiredViewAsType(source, 2131297956, decode97(decode97(decode97(""))), TextView.class);
      // llDel is looked up once, cast into the activity field and kept here so unbind can remove
      // its listener.
      View view = Utils.findRequiredView(source, 2131297149, decode97(decode97(decode97(""))));
      activity.llDel = (LinearLayout)Utils.castView(view, 2131297149, decode97(decode97(decode97(""))), LinearLayout.class);
      this.view2131297149 = view;
      view.setOnClickListener(new DelAiActivity_ViewBinding$DelClick(activity));
   }

   @Override
   public final void unbind() {
      // The message is built on every call, before the null check, even when no exception is
      // thrown.
      String message = decode97(decode97(decode97("")));
      DelAiActivity activity = this.target;
      if (activity == null) {
         throw new IllegalStateException(message);
      } else {
         this.target = null;
         activity.tvCreateAi = null;
         activity.llDel = null;
         this.view2131297149.setOnClickListener(null);
         this.view2131297149 = null;
      }
   }

   // Base64-decodes the input and XORs every byte with 0x6f
   public static String decode97(String s) {
      byte[] bytes = Base64.getDecoder().decode(s);

      for(int i = 0; i < bytes.length; ++i) {
         bytes[i] ^= 111;
      }

      return new String(bytes);
   }
}
