/*
 * Binds 22 views of DataCenterActivity from a root view and registers a separate click listener on
 * each of the three period tabs. All three listeners forward to onClickView. unbind clears every
 * field on the target and removes the three listeners.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;

public class DataCenterActivity_ViewBinding implements Unbinder {
  public DataCenterActivity target;

  /**
   * The three tab views are kept here so that unbind can detach their click listeners after the
   * target fields are nulled.
   */
  public View yesterdayView;

  public View thisWeekView;

  public View lastWeekView;

  public DataCenterActivity_ViewBinding(final DataCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // string argument only appears in that error.
    target.myIcon = Utils.findRequiredViewAsType(source, R.id.my_icon, decodeString(decodeString(decodeString(""))), RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, decodeString(decodeString(decodeString(""))), TextView.class);
    // For the tabs, findRequiredView followed by castView keeps the plain View in `view`. That
    // same View is then stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, decodeString(decodeString(decodeString(""))));
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, decodeString(decodeString(decodeString(""))), TextView.class);
    yesterdayView = view;
    // Every tab listener calls the same onClickView, which tells the tabs apart by view id.
    view.setOnClickListener(new YesterdayClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_this_week, decodeString(decodeString(decodeString(""))));
    target.tvThisWeek = Utils.castView(view, R.id.tv_this_week, decodeString(decodeString(decodeString(""))), TextView.class);
    thisWeekView = view;
    view.setOnClickListener(new ThisWeekClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_last_week, decodeString(decodeString(decodeString(""))));
    target.tvLastWeek = Utils.castView(view, R.id.tv_last_week, decodeString(decodeString(decodeString(""))), TextView.class);
    lastWeekView = view;
    view.setOnClickListener(new LastWeekClickListener(target));
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVoiceYhFq = Utils.findRequiredViewAsType(source, R.id.tv_voice_yh_fq, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVoiceZbJt = Utils.findRequiredViewAsType(source, R.id.tv_voice_zb_jt, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVoiceKzSc = Utils.findRequiredViewAsType(source, R.id.tv_voice_kz_sc, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVoiceZbFq = Utils.findRequiredViewAsType(source, R.id.tv_voice_zb_fq, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVoiceYhJt = Utils.findRequiredViewAsType(source, R.id.tv_voice_yh_jt, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVideoYhFq = Utils.findRequiredViewAsType(source, R.id.tv_video_yh_fq, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVideoZbJt = Utils.findRequiredViewAsType(source, R.id.tv_video_zb_jt, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVideoKzSc = Utils.findRequiredViewAsType(source, R.id.tv_video_kz_sc, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVideoZbFq = Utils.findRequiredViewAsType(source, R.id.tv_video_zb_fq, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvVideoYhJt = Utils.findRequiredViewAsType(source, R.id.tv_video_yh_jt, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvIncomeVoice = Utils.findRequiredViewAsType(source, R.id.tv_income_voice, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvIncomeVideo = Utils.findRequiredViewAsType(source, R.id.tv_income_video, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvIncomeStrength = Utils.findRequiredViewAsType(source, R.id.tv_income_strength, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvIncomeGift = Utils.findRequiredViewAsType(source, R.id.tv_income_gift, decodeString(decodeString(decodeString(""))), TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, decodeString(decodeString(decodeString(""))), TextView.class);
  }

  public static String decodeString(String str) {
    byte[] bytes = Base64.getDecoder().decode(str);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0x6F;
    }
    return new String(bytes);
  }

  @Override
  public final void unbind() {
    DataCenterActivity target = this.target;
    // A second unbind fails here, because this.target is set to null on the next line.
    if (target == null) throw new IllegalStateException(decodeString(decodeString(decodeString(""))));
    this.target = null;

    target.myIcon = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.tvYesterday = null;
    target.tvThisWeek = null;
    target.tvLastWeek = null;
    target.tvOnlineTime = null;
    target.tvVoiceYhFq = null;
    target.tvVoiceZbJt = null;
    target.tvVoiceKzSc = null;
    target.tvVoiceZbFq = null;
    target.tvVoiceYhJt = null;
    target.tvVideoYhFq = null;
    target.tvVideoZbJt = null;
    target.tvVideoKzSc = null;
    target.tvVideoZbFq = null;
    target.tvVideoYhJt = null;
    target.tvIncomeVoice = null;
    target.tvIncomeVideo = null;
    target.tvIncomeStrength = null;
    target.tvIncomeGift = null;
    target.tvIncomeTotal = null;

    // The listeners are removed after the target fields are cleared. The tab views are still
    // reachable at this point through the binding's own fields.
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
  }
}
