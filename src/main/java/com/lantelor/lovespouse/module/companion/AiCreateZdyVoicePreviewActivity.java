/*
 * Plays the recorded custom voice for a last listen, requires the agreement checkbox, then submits
 * the clip and waits for generation to finish. Submit uploads the file through UploadPresenter.
 * onDataLoaded handles an ImageListResponse by sending the first URL and the intent extras through
 * ApiPresenter, and handles an UnlockResponse by starting or continuing a poll. checkVoiceStatus
 * posts the record id, and the handler repeats it every 3 seconds until a finishing tag or status
 * 1 arrives. finishFlow then closes this screen and the earlier creation screens.
 */
package com.lantelor.lovespouse.module.companion;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.bean.ImageListResponse;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.http.model.BaseResponseParser;
import com.lantelor.lovespouse.http.model.DirectResponseHandler;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;

import app.capture.ui.AudioPlayer;
import app.base2.ApiUrls;
import app.base2.BaseActivity;
import contract.BaseView;
import app.presenter.ApiPresenter;
import app.presenter.ChatCallback;
import app.presenter.UploadPresenter;
import app.companion.ui.AiCreateZdyVoicePreviewLinkSpan;
import app.companion.ui.AiCreateZdyVoicePreviewSpan;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义语音预览页
 */
public class AiCreateZdyVoicePreviewActivity extends BaseActivity implements BaseView {

    /**
     * Message code for the poll. handleMessage ignores it and polls on any message it receives.
     */
    public static final int tickWhat = 0;
    // 定时查询生成状态
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkVoiceStatus();
        }
    };
    @BindView(2131296737)
    LottieAnimationView gifVoice;
    @BindView(2131296444)
    TileButton btnSubmit;
    @BindView(2131296861)
    ImageView ivCheck;
    @BindView(2131298249)
    TextView tvUserAgreement;

    /**
     * Starts at 2 because initOthers begins playback at once when a path was passed in.
     */
    public int playState = 2; // 播放状态 2=播放中，3=暂停
    @BindView(2131296841)
    ImageView ivBf;
    /**
     * Built once in initData from a prefix and the current time in milliseconds, so every
     * submission from this screen instance sends the same value.
     */
    public String requestId;
    /**
     * Id returned by the first submit response. checkVoiceStatus sends it, and polling starts only
     * when it is positive.
     */
    public int recordId;
    public String voicePath;

    public UploadPresenter uploader;

    public ApiPresenter presenter;

    @Override
    public final int getLayoutId() {
        return 2131492903;
    }

    @Override
    public final void initViewModel() {

    }

    /**
     * 更新语音播放/暂停状态
     */
    public final void updatePlayIcon() {
        // Only states 2 and 3 are drawn; any other value leaves the icon and the animation as they
        // are.
        switch (playState) {
            case 2: // 播放中
                ivBf.setImageResource(2131623944);
                gifVoice.setVisibility(View.VISIBLE);
                gifVoice.playAnimation();
                break;
            case 3: // 暂停
                ivBf.setImageResource(2131623941);
                gifVoice.setVisibility(View.VISIBLE);
                gifVoice.pauseAnimation();
                gifVoice.setProgress(1.0F);
                break;
        }
    }

    @OnClick({2131296444, 2131296841, 2131296861})
    public void clickView(View v) {
        // Same one-second duplicate-click guard as the recording screen.
        if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_check:
                // Each toggle stores the new checkbox state under a key with the token appended,
                // so the choice is kept separately per token value.
                ivCheck.setSelected(!ivCheck.isSelected());
                UserUtils.saveBoolean(decodeString(decodeString(decodeString(""))) + token, ivCheck.isSelected());
                break;
            case R.id.iv_bf:
                // 播放状态（2：播放中，可暂停 3：暂停中，可以播放）
                switch (playState) {
                    case 2:
                        // 播放中 点击则 暂停
                        playState = 3;
                        updatePlayIcon();
                        AudioPlayer.player.pause();
                        break;
                    case 3:
                        // 暂停中 点击则 播放
                        playState = 2;
                        updatePlayIcon();
                        // Resuming uses mediaPlayer.start() so playback continues from the paused
                        // point. It is skipped when the player holds no MediaPlayer.
                        if (AudioPlayer.player.mediaPlayer != null) {
                            AudioPlayer.player.mediaPlayer.start();
                        }
                        break;
                }
                break;
            case R.id.btn_submit:
                // Submission is refused with a toast until the agreement checkbox is selected.
                if (!ivCheck.isSelected()) {
                    ToastUtils.showShortToast(getString(2131821256));
                    return;
                }
                // The progress dialog opened here is closed only by onFailure or finishFlow, so it
                // stays up through the upload, the submit and the polling.
                showProgress(getString(2131821578));
                ArrayList<File> files = new ArrayList<>();
                // The upload takes a list, which here holds the single recording at voicePath.
                files.add(new File(voicePath));
                // 提交
                uploader.uploadFiles(files);
                break;
        }
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        reportStatus(2);

        uploader = new UploadPresenter(AiCreateZdyVoicePreviewActivity.this);
        presenter = new ApiPresenter();
        // Setting view to this activity links the presenter to this BaseView implementation, whose
        // onDataLoaded and onFailure handle its results.
        presenter.view = this;
        requestId = decodeString(decodeString(decodeString(""))) + (new Date().getTime());
        // Path put into the intent by the recording screen; initOthers plays it and the submit
        // branch uploads it.
        voicePath = getIntent().getStringExtra(decodeString(decodeString(decodeString(""))));
    }

    @Override
    public final void initEvents() {
        // The format string needs two placeholders, one for each agreement name. After formatting,
        // each name gets its own clickable span.
        String fullText = getResources().getString(2131821159);
        String xlxy = getString(2131822002);
        String yhfwxy = getString(2131821286);
        fullText = String.format(fullText, xlxy, yhfwxy);
        SpannableString spannableString = new SpannableString(fullText);
        // indexOf finds the first name. For "Agree to A and B" with xlxy "A", start is 9 and end
        // is 10. A name missing from the text gives -1, and setSpan then throws
        // IndexOutOfBoundsException.
        int startPos1 = fullText.indexOf(xlxy);
        int endPos1 = startPos1 + xlxy.length();
        spannableString.setSpan(new AiCreateZdyVoicePreviewSpan(this),
                startPos1, endPos1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf puts the second span on the last occurrence, so it still lands on the second
        // name even if that text also appears earlier.
        int startPos2 = fullText.lastIndexOf(yhfwxy);
        int endPos2 = startPos2 + yhfwxy.length();
        spannableString.setSpan(new AiCreateZdyVoicePreviewLinkSpan(AiCreateZdyVoicePreviewActivity.this),
                startPos2, endPos2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass touches on to the clickable spans.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(spannableString);
    }

    @Override
    public final void initOthers() {
        setTitleText(getString(2131821162));
        // 播放
        if (!TextUtils.isEmpty(voicePath)) {
            btnSubmit.setEnabled(true);
            playState = 2;
            updatePlayIcon();
            AudioPlayer.player.play(voicePath,
                    new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(
                            AiCreateZdyVoicePreviewActivity.this, 11));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears any pending poll so checkVoiceStatus cannot run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        AudioPlayer.player.stop();
    }

    @Override
    public final void onFailure(String errorCode) {
        // Any failure closes the progress dialog and shows the error text as a toast. No poll is
        // scheduled again from here.
        dismissProgress();
        ToastUtils.showShortToast(errorCode);
    }

    @Override
    public final void onDataLoaded(Object response) {
        // UnlockResponse tags tell the replies apart: one tag carries the new record id, and two
        // others are status replies.
        if (response != null && response instanceof UnlockResponse) {
            UnlockResponse unlockResponse = (UnlockResponse) response;
            if (unlockResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                recordId = unlockResponse.getId();
                if (recordId > 0) {
                    // 检测是否生成完成
                    checkVoiceStatus();
                }
            } else if (unlockResponse.getTag().equals(decodeString(decodeString(decodeString("")))) ||
                    unlockResponse.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // One of the two status tags finishes the flow whatever the status. The other
                // finishes it only when status is 1, and otherwise another poll is scheduled 3000
                // ms later through the handler.
                if (unlockResponse.getTag().equals(decodeString(decodeString(decodeString("")))) ||
                        unlockResponse.status == 1) {

                    finishFlow(unlockResponse);
                } else {
                    // 3秒后重新查询
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(tickWhat, 3000L);
                    }
                }
            }
        } else if (response != null && response instanceof ImageListResponse) {
            ImageListResponse uploadResult = (ImageListResponse) response;
            // Only the first URL is used. An empty list sends nothing and leaves the progress
            // dialog shown.
            if (uploadResult.getUrls().size() > 0) {
                String url = (String) uploadResult.getUrls().get(0);
                // 提交
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(decodeString(decodeString(decodeString(""))),
                            getIntent().getStringExtra(decodeString(decodeString(decodeString("")))));
                    jsonObject.put(decodeString(decodeString(decodeString(""))),
                            getIntent().getStringExtra(decodeString(decodeString(decodeString("")))));
                    jsonObject.put(decodeString(decodeString(decodeString(""))), url);
                    jsonObject.put(decodeString(decodeString(decodeString(""))), requestId);
                    jsonObject.put(decodeString(decodeString(decodeString(""))), 2);

                    VoiceRecord voiceRecord = (VoiceRecord) getIntent()
                            .getSerializableExtra(decodeString(decodeString(decodeString(""))));
                    // When the intent holds a VoiceRecord, its id is added and the request goes
                    // through submitSecondary; otherwise it goes through submitForm.
                    if (voiceRecord != null) {
                        jsonObject.put(decodeString(decodeString(decodeString(""))), voiceRecord.getId());
                        presenter.submitSecondary(jsonObject);
                    } else {
                        presenter.submitForm(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String decodeString(String param) {
        // Same transform as AiCreateZdyVoiceActivity.decodeString: a Base64 decode, then an XOR of
        // each byte with 0x6f, then a String in the default charset.
        byte[] decodeParam = Base64.getDecoder().decode(param);
        for (int i = 0; i < decodeParam.length; i++) {
            decodeParam[i] = (byte) (decodeParam[i] ^ 0x6f);
        }
        return new String(decodeParam);
    }

    /**
     * 已经提交，查看是否完成
     */
    public final void checkVoiceStatus() {
        // Posts the record id through HttpClient to the base URL. The reply is parsed by the
        // presenter's model and passed to a ChatCallback built on the presenter. A JSONException
        // here is only printed, and no request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(decodeString(decodeString(""))), recordId);
            ApiPresenter presenter = this.presenter;
            ChatCallback callback = new ChatCallback(presenter);
            BaseResponseParser parser = presenter.model;
            HttpClient.post(BaseResponseParser.decodeString(BaseResponseParser.decodeString(
                            BaseResponseParser.decodeString(""))), ApiUrls.baseUrl, true, jsonObject,
                    new DirectResponseHandler(parser, callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the flow. It closes the progress dialog, shows the reply message, and finishes each
     * earlier creation screen whose static instance is set. This screen is finished last.
     */
    public final void finishFlow(UnlockResponse unlockResponse) {
        dismissProgress();
        ToastUtils.showLongToast(unlockResponse.getResponse().getMessage());
        if (AiFreeCreateActivity.instance != null) {
            AiFreeCreateActivity.instance.finish();
        }
        if (AiCreatePhotoActivity.instance != null) {
            AiCreatePhotoActivity.instance.finish();
        }
        if (AiCreateSysVoiceActivity.instance != null) {
            AiCreateSysVoiceActivity.instance.finish();
        }
        if (AiCreateZdyVoiceActivity.instance != null) {
            AiCreateZdyVoiceActivity.instance.finish();
        }
        finish();
    }

    /**
     * 打开说明页
     *
     * @param activity 当前Activity对象
     * @param picUrl   传给说明页的内容
     * @param title    标题字符串资源
     */
    public static void openInstructions(AiCreateZdyVoicePreviewActivity activity, String picUrl, int title) {
        // Opens InstructionsActivity with the given content and the resolved title text, where
        // title is a string resource id.
        Intent intent = new Intent(activity, InstructionsActivity.class);
        intent.putExtra(decodeString(decodeString(decodeString(""))), picUrl);
        intent.putExtra(decodeString(decodeString(decodeString(""))), activity.getString(title));
        activity.startActivity(intent);
    }
}
