package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Base64;

public class SysMsgActivity_ViewBinding implements Unbinder {
   public SysMsgActivity target;

   public SysMsgActivity_ViewBinding(SysMsgActivity target, View view) {
      this.target = target;
      target.transactionList = Utils.findRequiredViewAsType(view, 2131297877, decode(decode(decode(""))), RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(view, 2131297432, decode(decode(decode(""))), RefreshLayout.class);
      target.emptyView = Utils.findRequiredViewAsType(view, 2131296638, decode(decode(decode(""))), LinearLayout.class);
      target.tvTipMsg = Utils.findRequiredViewAsType(view, 2131298229, decode(decode(decode(""))), TextView.class);
   }

   // Decodes an obfuscated string: Base64, then every byte XOR 0x6f.
   public static String decode(String encoded) {
      byte[] bytes = Base64.getDecoder().decode(encoded);
      for (int i = 0; i < bytes.length; i++) {
         bytes[i] ^= 0x6f;
      }
      return new String(bytes);
   }

   @Override
   public final void unbind() {
      SysMsgActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException(decode(decode(decode(""))));
      }
      this.target = null;
      target.transactionList = null;
      target.refreshLayout = null;
      target.emptyView = null;
      target.tvTipMsg = null;
   }
}
