/*
 * Shows a per-session earnings summary for a talent. The intent supplies the talent id, a result
 * type and a profile for the header, then initViewModel posts the result request behind a progress
 * dialog that cannot be cancelled. A response without a success code, room time or time amount,
 * and every error, schedules message 0 on the main-thread handler 1500 ms later, which re-posts
 * the request until resultReceived is set. The RESULT_SHOWING preference is true from initData
 * until a complete result arrives or the activity is destroyed, and the static instance field
 * points at the live activity over the same span.
 */
package com.lantelor.lovespouse.module.hd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.RoomEnterResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ResultModel;
import com.lantelor.lovespouse.http.model.TalentResultHandler;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import base.PrefKeys;

import contract.BaseView;

import presenter.ResultPresenter;
import presenter.TalentResultCallback;

import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class TalentResultActivity extends BaseActivity implements BaseView {
    public ResultPresenter presenter;
    /**
     * Set in initData and cleared in onDestroy, so it is non-null only while this activity is
     * between those two calls.
     */
    public static TalentResultActivity instance;

    @BindView(R.id.my_icon)
    RadiusImageView myIcon;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_bj_sy)
    TextView tvBjSy;

    @BindView(R.id.tv_video_time_sy)
    TextView tvVideoTimeSy;

    @BindView(R.id.tv_lw_sy)
    TextView tvLwSy;

    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;

    @BindView(R.id.tv_total_sy)
    TextView tvTotalSy;

    @BindView(R.id.tv_time_name)
    TextView tvTimeName;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    public String talentId;
    public int resultType;

    /**
     * Set only in the success branch of onResult and never reset, so retries stop for the rest of
     * this activity's life.
     */
    public boolean resultReceived; // 标志是否已收到结果

    // 结果未就绪时延迟重新请求
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // Checked again here because a retry queued before success can still fire afterwards;
            // without it a second request would go out after the numbers are shown.
            if (msg.what == 0 && !resultReceived) {
                requestResult();
            }
        }
    };

    /**
     * Base64-decodes the input, XORs each byte with 0x6F and builds a String with the platform
     * default charset; with nested calls, each intermediate result must itself be valid Base64, or
     * decode throws IllegalArgumentException.
     */
    public static String decodeString(String obfuscated) {
        byte[] b = Base64.getDecoder().decode(obfuscated);
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x6F;
        }
        return new String(b);
    }

    @Override
    public final int getLayoutId() {
        return 2131492975;
    }

    @Override
    public final void initData() {
        instance = this;
        ButterKnife.bind(this);
        titleText.setTextColor(getColor(com.valtazo.library.R.color.white));
        // Marks the result screen as showing; it is cleared again on a complete result and in
        // onDestroy.
        PrefsHelper.saveBoolean(PrefKeys.RESULT_SHOWING, true);
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // requestResult sends talentId, so it has to be read before the first request goes out;
        // resultType only chooses the title texts below.
        talentId = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
        resultType = getIntent().getIntExtra(decodeString(decodeString(decodeString(""))), 0);
        UserProfile3 model = (UserProfile3) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));

        presenter = new ResultPresenter(this);
        // The profile extra is optional; when it is absent the header views keep their layout
        // defaults.
        if (model != null) {
            tvName.setText(model.getNickname());
            ImageLoader.getInstance().display(this, myIcon, model.getAvatar());
            tvAge.setText(model.getAge() + decodeString(decodeString(decodeString(""))));
            // 按性别设置图标
            String sex = model.getSex();
            int sexDrawable;
            // hashCode is compared first as a cheap filter before equals; any sex value matching
            // neither branch gets the third drawable. getSex must not return null here, since
            // hashCode is called on it directly.
            if (sex.hashCode() == 49 && sex.equals(decodeString(decodeString(decodeString(""))))) {
                sexDrawable = 2131624392;
            } else if (sex.hashCode() == 50 && sex.equals(decodeString(decodeString(decodeString(""))))) {
                sexDrawable = 2131624395;
            } else {
                sexDrawable = 2131624398;
            }
            tvAge.setCompoundDrawablesWithIntrinsicBounds(getDrawable(sexDrawable), null, null, null);
            tvAddress.setText(model.getCountry());
        }

        // Type 2 picks one pair of title and label strings; any other value, including the default
        // 0 when the extra is missing, picks the other pair.
        if (resultType == 2) {
            setTitleText(getString(2131821526));
            tvTimeName.setText(getString(2131821525));
        } else {
            setTitleText(getString(2131821524));
            tvTimeName.setText(getString(2131821523));
        }
    }

    @Override
    public final void initViewModel() {
        // The screen stays blocked until a complete result arrives and dismissProgress runs in
        // onResult; errors leave the dialog up while retries continue.
        showProgress(getString(2131821519));
        progressHud.setCancellable(false);
        requestResult();
    }

    @Override
    public final void initOthers() {

    }

    /**
     * Builds a one-field JSON body with the talent id and posts it to TALENT_RESULT, with a
     * handler that pairs the presenter's model with a TalentResultCallback around the presenter. A
     * JSONException is only logged and schedules no retry, so polling would stop there.
     */
    public final void requestResult() {
        JSONObject param = new JSONObject();
        try {
            param.put(decodeString(decodeString(decodeString(""))), this.talentId);
            TalentResultCallback callback = new TalentResultCallback(presenter);
            ResultModel model = presenter.model;
            RequestHelper.post(ResultModel.decodeString(ResultModel.decodeString(ResultModel.decodeString(""))),
                    ApiUrls.TALENT_RESULT, true, param, new TalentResultHandler(model, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(Object value) {
        if (value instanceof RoomEnterResponse) {
            RoomEnterResponse response = (RoomEnterResponse) value;

            if (response != null && String.valueOf(response.getCode()).equals(decodeString(decodeString(decodeString(""))))
                    && !TextUtils.isEmpty(response.getRoomTime()) && !TextUtils.isEmpty(response.getTimeDiamond())) {
                dismissProgress();
                PrefsHelper.saveBoolean(PrefKeys.RESULT_SHOWING, false);
                resultReceived = true;
                tvVideoTime.setText(response.getRoomTime());
                tvVideoTimeSy.setText(response.getTimeDiamond());
                tvBjSy.setText(response.getStrengthDiamond());
                tvLwSy.setText(response.getGiftDiamond());
                // The total is built in two steps, all as strings through
                // CommonUtils.addDecimalStrings: the time and strength amounts first, then the
                // gift amount added to that partial sum.
                String partialSum = CommonUtils.addDecimalStrings(response.getTimeDiamond(), response.getStrengthDiamond());
                String totalSum = CommonUtils.addDecimalStrings(response.getGiftDiamond(), partialSum);
                tvTotalSy.setText(totalSum);
                return;
            }
        }
        // The null check matters after onDestroy, which nulls handler, so a late reply schedules
        // no retry.
        if (handler != null) handler.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    public final void onError(String value) {
        // Errors retry on the same 1500 ms delay as incomplete results, with no limit on attempts.
        if (handler != null) handler.sendEmptyMessageDelayed(0, 1500);
    }

    @OnClick(R.id.btn_submit)
    public void onClickView(View view) {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing message 0 before nulling the handler cancels any queued retry; the null checks
        // in onResult and onError then stop new ones.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        PrefsHelper.saveBoolean(PrefKeys.RESULT_SHOWING, false);
        instance = null;
    }
}
