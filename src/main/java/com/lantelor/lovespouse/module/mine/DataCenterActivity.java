/*
 * Shows the user's avatar, name and id, along with call and income statistics for a period chosen
 * by three tabs. initViewModel requests the first period. Tab clicks arrive through listeners that
 * the binding class registers, and each one calls onClickView. onClickView debounces by view id,
 * shows progress, resets every tab background, requests stats for that tab and highlights it.
 * requestStatistics posts JSON through RequestHelper, using a NoticeRequestHandler that wraps the
 * presenter's requestModel and a RecordBeanCallback. Results come back through the BaseView
 * methods onResult and onFailure, and both dismiss the progress.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.MatchingResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.NoticeRequestHandler;
import com.lantelor.lovespouse.http.model.OrderApi;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.presenter.CompanionRecordApi;
import app.presenter.RecordBeanCallback;
import contract.BaseView;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCenterActivity extends BaseActivity implements BaseView {

    @BindView(R.id.my_icon)
    RadiusImageView myIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_this_week)
    TextView tvThisWeek;
    @BindView(R.id.tv_last_week)
    TextView tvLastWeek;
    @BindView(R.id.tv_online_time)
    TextView tvOnlineTime;
    @BindView(R.id.tv_voice_yh_fq)
    TextView tvVoiceYhFq;
    @BindView(R.id.tv_voice_zb_jt)
    TextView tvVoiceZbJt;
    @BindView(R.id.tv_voice_kz_sc)
    TextView tvVoiceKzSc;
    @BindView(R.id.tv_voice_zb_fq)
    TextView tvVoiceZbFq;
    @BindView(R.id.tv_voice_yh_jt)
    TextView tvVoiceYhJt;
    @BindView(R.id.tv_video_yh_fq)
    TextView tvVideoYhFq;
    @BindView(R.id.tv_video_zb_jt)
    TextView tvVideoZbJt;
    @BindView(R.id.tv_video_kz_sc)
    TextView tvVideoKzSc;
    @BindView(R.id.tv_video_zb_fq)
    TextView tvVideoZbFq;
    @BindView(R.id.tv_video_yh_jt)
    TextView tvVideoYhJt;
    @BindView(R.id.tv_income_voice)
    TextView tvIncomeVoice;
    @BindView(R.id.tv_income_video)
    TextView tvIncomeVideo;
    @BindView(R.id.tv_income_strength)
    TextView tvIncomeStrength;
    @BindView(R.id.tv_income_gift)
    TextView tvIncomeGift;
    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;


    /**
     * Created in initEvents. requestStatistics reads it, so it must not be called before
     * initEvents.
     */
    public CompanionRecordApi presenter;

    @Override
    public final void initData() {
        // setTitleText runs before ButterKnife.bind because titleText is not one of this class's
        // @BindView fields.
        setTitleText(getString(2131821426));
        ButterKnife.bind(this);
        // The white title goes with statusBarDarkFont(false) in initEvents, which gives light
        // status-bar content.
        titleText.setTextColor(getColor(com.valtazo.library.R.color.white));
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        presenter = new CompanionRecordApi(this);


        // currentUser comes from BaseActivity. When it is null, the header keeps its layout
        // defaults.
        if (currentUser != null) {
            tvName.setText(currentUser.getNickname());
            tvIdNum.setText(currentUser.getIdnum());
            ImageLoader.getInstance().load(this, myIcon, currentUser.getAvatar());

        }


    }

    /**
     * Base64-decodes, XORs each byte with 0x6F and decodes the bytes with the platform default
     * charset. It throws IllegalArgumentException on malformed Base64.
     */
    public static String decodeString(String str) {
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6F;
        }
        return new String(bytes);
    }

    @Override
    public final void initViewModel() {
        // This first load does not call showProgress, but onResult and onFailure still call
        // dismissProgress.
        requestStatistics(decodeString(decodeString(decodeString(""))));
    }

    @OnClick({R.id.tv_yesterday, R.id.tv_this_week, R.id.tv_last_week})
    public void onClickView(View view) {
        // The key ends in the view id, so each tab is throttled on its own. A repeat click on the
        // same tab within the 2000 window is dropped before any UI change.
        if (CommonUtils.isDuplicateCall(2000, decodeString(decodeString(decodeString(""))) + view.getId())) {
            return;
        }

        // @OnClick lists only these three ids, so one branch below always runs after progress is
        // shown.
        showProgress(decodeString(decodeString(decodeString("")))); // 显示加载状态
        if (view.getId() == R.id.tv_yesterday) {
            // Resetting first clears the highlight from all three tabs, so after the background
            // set below only the clicked tab stays highlighted.
            resetTabs();
            requestStatistics(decodeString(decodeString(decodeString(""))));
            tvYesterday.setBackgroundResource(2131230883);
        } else if (view.getId() == R.id.tv_this_week) {
            resetTabs();
            requestStatistics(decodeString(decodeString(decodeString(""))));
            tvThisWeek.setBackgroundResource(2131230883);
        } else if (view.getId() == R.id.tv_last_week) {
            resetTabs();
            requestStatistics(decodeString(decodeString(decodeString(""))));
            tvLastWeek.setBackgroundResource(2131230883);
        }

    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final int getLayoutId() {
        return 2131492921;
    }

    /**
     * Gives all three tabs the same background resource. onClickView then gives the selected tab
     * its own background.
     */
    public final void resetTabs() {
        tvYesterday.setBackgroundResource(2131100462);
        tvThisWeek.setBackgroundResource(2131100462);
        tvLastWeek.setBackgroundResource(2131100462);
    }


    /**
     * The request body is one JSON field holding `time`. If put throws JSONException, the stack
     * trace is printed and no request is sent.
     */
    public final void requestStatistics(String time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), time);
            CompanionRecordApi presenter = this.presenter;
            RecordBeanCallback callback = new RecordBeanCallback(presenter);
            // NoticeRequestHandler receives the presenter's requestModel together with a
            // RecordBeanCallback built on that same presenter.
            OrderApi orderApi = presenter.requestModel;
            RequestHelper.postJsonRequest(OrderApi.decode(OrderApi.decode(OrderApi.decode(""))), ApiUrls.DATA_CENTER_URL, true,
                    jsonObject, new NoticeRequestHandler(orderApi, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String errorMessage) {
        dismissProgress();
        ToastUtils.showLongToast(errorMessage);
    }

    /**
     * Only a MatchingResponse with non-null data fills the views. Any other object only dismisses
     * the progress.
     */
    @Override
    public final void onResult(Object data) {
        dismissProgress();
        if (data instanceof MatchingResponse) {
            MatchingResponse response = (MatchingResponse) data;
            if (response != null && response.getData() != null) {
                // The online time is placed between a string resource prefix and a decoded suffix.
                // The two duration fields below get a suffix only.
                tvOnlineTime.setText(getString(2131821477) + response.getData().getOnlineTime() + decodeString(decodeString(decodeString(""))));
                tvVoiceYhFq.setText(response.getData().getAudioUserFqNum());
                tvVoiceZbJt.setText(response.getData().getAudioTalentJtNum());
                tvVoiceKzSc.setText(response.getData().getAudioTime() + decodeString(decodeString(decodeString(""))));
                tvVoiceZbFq.setText(response.getData().getAudioTalentFqNum());
                tvVoiceYhJt.setText(response.getData().getAudioUserJtNum());
                tvVideoYhFq.setText(response.getData().getVideoUserFqNum());
                tvVideoZbJt.setText(response.getData().getVideoTalentJtNum());
                tvVideoKzSc.setText(response.getData().getVideoTime() + decodeString(decodeString(decodeString(""))));
                tvVideoZbFq.setText(response.getData().getVideoTalentFqNum());
                tvVideoYhJt.setText(response.getData().getVideoUserJtNum());
                tvIncomeVoice.setText(response.getData().getAudioIncome());
                tvIncomeVideo.setText(response.getData().getVideoIncome());
                tvIncomeStrength.setText(response.getData().getStrengthIncome());
                tvIncomeGift.setText(response.getData().getGiftIncome());
                tvIncomeTotal.setText(response.getData().getTotalIncome());
            }
        }
    }
}
