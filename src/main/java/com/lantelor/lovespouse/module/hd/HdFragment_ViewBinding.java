/*
 * Fills HdFragment's RecyclerView, empty view and refresh layout from a source view, and routes
 * clicks on one more view to onClickView through OnClickViewListener. It keeps that clickable view
 * so unbind can detach its listener. unbind then nulls the fragment's fields.
 */
package com.lantelor.lovespouse.module.hd;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Base64;

public class HdFragment_ViewBinding implements Unbinder {
   public HdFragment target;
   public View clickView;

   public HdFragment_ViewBinding(final HdFragment fragment, View source) {
      this.target = fragment;
      // Each required lookup throws when the id is missing or the view has the wrong type, so
      // binding fails all at once.
      fragment.friendsList = Utils.findRequiredViewAsType(source, 2131296727, decodeText(decodeText(decodeText(""))), RecyclerView.class);
      fragment.emptyView = Utils.findRequiredViewAsType(source, 2131296638, decodeText(decodeText(decodeText(""))), LinearLayout.class);
      fragment.refreshLayout = Utils.findRequiredViewAsType(
         source, 2131297432, decodeText(decodeText(decodeText(""))), RefreshLayout.class
      );
      View view = Utils.findRequiredView(source, 2131297897, decodeText(decodeText(decodeText(""))));
      // Only this view's reference is kept; the fragment holds no field for it.
      this.clickView = view;
      view.setOnClickListener(new OnClickViewListener(fragment));
   }

   @Override
   public final void unbind() {
      HdFragment fragment = this.target;
      if (fragment != null) {
         // Nulling the target first makes any second unbind call throw from the else branch.
         this.target = null;
         fragment.friendsList = null;
         fragment.emptyView = null;
         fragment.refreshLayout = null;
         // Removing the listener drops its reference to the fragment.
         this.clickView.setOnClickListener(null);
         this.clickView = null;
      } else {
         throw new IllegalStateException(decodeText(decodeText(decodeText(""))));
      }
   }

   // Base64-decodes the text and XORs every byte with 0x6f.
   public static String decodeText(String text) {
      byte[] bytes = Base64.getDecoder().decode(text);

      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 111;
      }

      return new String(bytes);
   }
}
