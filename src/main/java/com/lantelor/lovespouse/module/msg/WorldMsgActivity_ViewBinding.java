package com.lantelor.lovespouse.module.msg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.Base64;

public class WorldMsgActivity_ViewBinding implements Unbinder {
   public WorldMsgActivity target;
   public View worldTitleView;
   public View hdTitleView;

   public WorldMsgActivity_ViewBinding(WorldMsgActivity target, View view) {
      this.target = target;
      target.rlHead = Utils.findRequiredViewAsType(view, 2131297527, decode(decode(decode(""))), RelativeLayout.class);
      View worldTitle = Utils.findRequiredView(view, 2131298270, decode(decode(decode(""))));
      target.tvWorldMsgTitle = Utils.castView(worldTitle, 2131298270, decode(decode(decode(""))), TextView.class);
      this.worldTitleView = worldTitle;
      worldTitle.setOnClickListener(new WorldTitleClickListener(target));
      View hdTitle = Utils.findRequiredView(view, 2131298040, decode(decode(decode(""))));
      target.tvHdMsgTitle = Utils.castView(hdTitle, 2131298040, decode(decode(decode(""))), TextView.class);
      this.hdTitleView = hdTitle;
      hdTitle.setOnClickListener(new HdTitleClickListener(target));
      target.tbZd = Utils.findRequiredViewAsType(view, 2131297821, decode(decode(decode(""))), TextView.class);
      target.ivBgDh = Utils.findRequiredViewAsType(view, 2131296845, decode(decode(decode(""))), SVGAImageView.class);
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
      WorldMsgActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException(decode(decode(decode(""))));
      }
      this.target = null;
      target.rlHead = null;
      target.tvWorldMsgTitle = null;
      target.tvHdMsgTitle = null;
      target.tbZd = null;
      target.ivBgDh = null;
      this.worldTitleView.setOnClickListener(null);
      this.worldTitleView = null;
      this.hdTitleView.setOnClickListener(null);
      this.hdTitleView = null;
   }
}
