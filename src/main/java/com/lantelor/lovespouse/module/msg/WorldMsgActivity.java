package com.lantelor.lovespouse.module.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.valtazo.library.R;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;

import util.WindowUtils;

import app.presenter.SpouseRepository;

import app.base2.BaseActivity;
import app.base2.BaseFragment;

import contract.BaseView;

import java.util.Base64;
import java.util.HashMap;

public class WorldMsgActivity extends BaseActivity implements BaseView {
   public static WorldMsgActivity current;
   public BaseFragment currentFragment;
   public int currentViewId;
   public FragmentManager fragmentManager;
   public HashMap<Object, Object> fragmentMap;
   @BindView(2131296845)
   SVGAImageView ivBgDh;
   @BindView(2131297527)
   RelativeLayout rlHead;
   public SpouseRepository presenter;
   public String unreadCount;
   @BindView(2131297821)
   TextView tbZd;
   @BindView(2131298040)
   TextView tvHdMsgTitle;
   @BindView(2131298270)
   TextView tvWorldMsgTitle;
   public boolean worldOn;
   public WorldMsgFragment worldFragment;

   public WorldMsgActivity() {
      new HashMap<>();
      this.unreadCount = decodeString(decodeString(decodeString("")));
   }

   // Decodes an obfuscated string: Base64, then every byte XOR 0x6f.
   public static String decodeString(String encoded) {
      byte[] bytes = Base64.getDecoder().decode(encoded);
      for (int i = 0; i < bytes.length; i++) {
         bytes[i] ^= 0x6f;
      }
      return new String(bytes);
   }

   public static void toggleWorldMode(WorldMsgActivity activity) {
      TextView tbZd;
      String text;
      if (!activity.worldOn) {
         activity.worldOn = true;
         tbZd = activity.tbZd;
         text = "LRcEXD4uCy4tPggoJjwiGy0XFzYhPlJS";
      } else {
         activity.worldOn = false;
         tbZd = activity.tbZd;
         text = "LQgEJT8+NgYoOwQoJjwiGy0XFzYhPlJS";
      }
      tbZd.setText(decodeString(decodeString(decodeString(text))));

      PrefsHelper.saveBoolean(decodeString(decodeString(decodeString("Iz4MNjgsWxs5XgwbKCxbXQ=="))) + PrefsHelper.getSavedId(), activity.worldOn);
      activity.worldFragment.loadConversations();
   }

   // Shows the cached fragment for the clicked tab, or adds a new one, hiding the current fragment.
   public final void switchFragment(View view) {
      this.currentViewId = view.getId();
      FragmentManager fragmentManager = this.fragmentManager;
      androidx.fragment.app.FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
      if (this.fragmentMap.containsKey(this.currentViewId)) {
         BaseFragment previous = this.currentFragment;
         if (previous != null) {
            transaction.hide(previous);
         }
         transaction.show(this.currentFragment = (BaseFragment) this.fragmentMap.get(this.currentViewId));
      } else {
         int viewId = this.currentViewId;
         BaseFragment fragment;
         if (viewId != 2131298040) {
            if (viewId != 2131298270) {
               fragment = null;
            } else {
               WorldMsgFragment worldFragment = new WorldMsgFragment();
               fragment = worldFragment;
               this.worldFragment = worldFragment;
            }
         } else {
            fragment = new HdMsgFragment();
         }
         transaction.add(2131297624, fragment);
         this.fragmentMap.put(this.currentViewId, fragment);
         BaseFragment previous = this.currentFragment;
         if (previous != null) {
            transaction.hide(previous);
         }
         this.currentFragment = fragment;
      }

      transaction.commitAllowingStateLoss();
   }

   public final void updateTitleStyle(int tab) {
      SVGAImageView ivBgDh = this.ivBgDh;
      if (ivBgDh != null) {
         ivBgDh.isAnimating();
      }

      TextView otherTitle;
      if (tab != 1) {
         if (tab != 2) {
            return;
         }

         this.tvHdMsgTitle.setTextColor(this.getResources().getColor(R.color.white));
         this.tvHdMsgTitle.setTextSize(2, 17.0F);
         this.tbZd.setVisibility(8);
         this.tvWorldMsgTitle.setTextColor(this.getResources().getColor(2131099823));
         otherTitle = this.tvWorldMsgTitle;
      } else {
         UserProfile3 user = this.currentUser;
         if (user != null && user.getGroupId() == 4) {
            this.tbZd.setVisibility(0);
         }

         this.tvWorldMsgTitle.setTextColor(this.getResources().getColor(R.color.white));
         this.tvWorldMsgTitle.setTextSize(2, 17.0F);
         this.tvHdMsgTitle.setTextColor(this.getResources().getColor(2131099823));
         otherTitle = this.tvHdMsgTitle;
      }

      otherTitle.setTextSize(2, 15.0F);
   }

   @Override
   public final void onTitleChanged(String text) {
   }

   @Override
   public final void onUnreadUpdated(Object data) {
      if (data != null && data instanceof ReportListResponse) {
         ReportListResponse response = (ReportListResponse) data;
         if (response.getReportId() > 0) {
            this.unreadCount = String.valueOf(response.getReportId());
         }
      }
   }

   @OnClick({2131298270, 2131298040})
   public void clickView(View view) {
      int id = view.getId();
      int tab;
      if (id != 2131298040) {
         if (id != 2131298270) {
            return;
         }

         this.switchFragment(view);
         tab = 1;
      } else {
         this.switchFragment(view);
         tab = 2;
      }
      this.updateTitleStyle(tab);
   }

   @Override
   public final void initData() {
      ButterKnife.bind(this);
      current = this;
      this.presenter = new SpouseRepository(this);
      this.unreadCount = decodeString(decodeString(decodeString("")));
      this.requestMsgCount();
      this.worldOn = PrefsHelper.getBoolean(decodeString(decodeString(decodeString("Iz4MNjgsWxs5XgwbKCxbXQ=="))) + PrefsHelper.getSavedId(), true);
      UserProfile3 user = this.currentUser;
      if (user != null && user.getGroupId() == 4) {
         this.tbZd.setVisibility(0);
         TextView tbZd;
         String text;
         if (this.worldOn) {
            tbZd = this.tbZd;
            text = "LRcEXD4uCy4tPggoJjwiGy0XFzYhPlJS";
         } else {
            tbZd = this.tbZd;
            text = "LQgEJT8+NgYoOwQoJjwiGy0XFzYhPlJS";
         }

         tbZd.setText(decodeString(decodeString(decodeString(text))));
         this.tbZd.setOnClickListener(new SwitchClickListener(this, 5));
      } else {
         this.tbZd.setVisibility(8);
      }

      UserProfile3 profile = this.currentUser;
      if (profile != null && profile.isTalent()) {
         this.rlHead.setVisibility(0);
      } else {
         this.rlHead.setVisibility(8);
      }
   }

   @Override
   public final void initEvents() {
      this.fragmentManager = this.getSupportFragmentManager();
      this.fragmentMap = new HashMap<>();
      this.clickView(this.tvWorldMsgTitle);
   }

   @Override
   public final void initOthers() {
   }

   @Override
   public final void onBackPressed() {
      if (!TextUtils.isEmpty(this.unreadCount)) {
         this.requestMsgCount();
      }

      super.onBackPressed();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SVGAImageView ivBgDh = this.ivBgDh;
      if (ivBgDh != null) {
         ivBgDh.clear();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.reportStatus(1);
      SVGAImageView ivBgDh = this.ivBgDh;
      if (ivBgDh != null) {
         ivBgDh.isAnimating();
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      SVGAImageView ivBgDh = this.ivBgDh;
      if (ivBgDh != null && ivBgDh.isAnimating()) {
         this.ivBgDh.stopAnimation();
      }
   }

   @Override
   public final void initViewModel() {
   }

   @Override
   public final int getLayoutId() {
      return 2131492988;
   }

   public final void requestMsgCount() {
      String empty = decodeString(decodeString(decodeString("")));
      String query = !TextUtils.isEmpty(this.unreadCount) ? decodeString(decodeString(decodeString("PyteCSUsDDYjCBwAKTxbACMpWwI6CFJS"))) + this.unreadCount : empty;
      this.presenter.fetchItem(decodeString(decodeString(decodeString("PytbHiYsWyYnFRgAIwZbIyMHCAw6CFJS"))) + query);
   }
}
