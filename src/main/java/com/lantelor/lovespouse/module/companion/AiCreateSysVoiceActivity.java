package com.lantelor.lovespouse.module.companion;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import contract.BaseView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher;
import com.google.android.exoplayer2.offline.MultiListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.OptionBean;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;

import app.adapter.PlaybackAdapter;
import app.base2.BaseActivity;
import app.capture.ui.AudioPlayer;
import app.companion.ui.AiCreateSysVoiceLinkSpan;
import app.companion.ui.AiCreateSysVoiceSpan;
import app.listeners.DispatchListener;
import app.presenter.ApiPresenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import text.EditTextUtils;

/**
 * Voice step of creating a companion: picks one of the system voices (played on tap) for the photo and name
 * chosen before, or goes on to record a voice of one's own.
 */
public class AiCreateSysVoiceActivity extends BaseActivity implements BaseView {
    public static AiCreateSysVoiceActivity instance;
    TextView tvUserAgreement;
    MyGridView myGridView;
    com.lantelor.lovespouse.common.utils.TileButton btnSubmit;
    ImageView ivCheck;

    public PlaybackAdapter adapter;
    public ArrayList<OptionBean> items = new ArrayList<>();
    public int selectedIndex = -1;
    public ApiPresenter presenter;

    public static String decode(String s) {
        return s;
    }

    public static void selectVoice(AiCreateSysVoiceActivity activity, int position) {
        AudioPlayer player = AudioPlayer.instance;
        AudioPlayer.PlaybackListener listener;
        if (activity.selectedIndex != position) {
            activity.btnSubmit.setEnabled(true);
            activity.selectedIndex = position;
            listener = new MultiListener(activity, 10);
        } else {
            if (activity.adapter.playing) {
                player.stop();
                activity.adapter.selectedIndex = activity.selectedIndex;
                activity.adapter.playing = false;
                activity.adapter.notifyItemChanged(activity.selectedIndex);
                return;
            }
            listener = new CallbackDispatcher(activity, 10);
        }
        player.stop();
        player.play(activity.items.get(activity.selectedIndex).getId(), listener);
        activity.adapter.selectedIndex = activity.selectedIndex;
        activity.adapter.playing = true;
        activity.adapter.notifyDataSetHasChanged();
    }

    public static void openInstructions(AiCreateSysVoiceActivity activity, String url, int titleRes) {
        Intent intent = new Intent(activity, InstructionsActivity.class);
        intent.putExtra(decode(decode(decode(""))), url);
        intent.putExtra(decode(decode(decode(""))), activity.getString(titleRes));
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ai_create;
    }

    @Override
    public final void initData() {
        instance = this;
        tvUserAgreement = findViewById(R.id.tv_user_agreement);
        myGridView = findViewById(R.id.my_grid_view);
        btnSubmit = findViewById(R.id.btn_submit);
        ivCheck = findViewById(R.id.iv_check);
        btnSubmit.setOnClickListener(this::clickView);
        ivCheck.setOnClickListener(this::clickView);
        findViewById(R.id.tv_create_zdy).setOnClickListener(this::clickView);
        presenter = new ApiPresenter();
        presenter.view = this;
        presenter.loadList();
    }

    @Override
    public final void initViewModel() {
        ivCheck.setSelected(EditTextUtils.readBoolean(new StringBuilder().append(decode(decode(decode("")))), token, false));
    }

    @Override
    public final void initEvents() {
        String service = getString(R.string.service_contract);
        String privacy = getString(R.string.privacy_contract);
        String text = String.format(getString(R.string.sy_ai_protocol), service, privacy);
        SpannableString spannable = new SpannableString(text);
        int start1 = text.indexOf(service);
        spannable.setSpan(new AiCreateSysVoiceSpan(this), start1, start1 + service.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start2 = text.lastIndexOf(privacy);
        spannable.setSpan(new AiCreateSysVoiceLinkSpan(this), start2, start2 + privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(spannable);
    }

    public void clickView(View view) {
        AudioPlayer.instance.stop();
        switch (view.getId()) {
            case R.id.btn_submit:
                if (!ivCheck.isSelected()) {
                    ToastUtils.showShortToast(getString(R.string.sy_ai_submit_hint));
                    return;
                }
                if (selectedIndex < 0 || selectedIndex >= items.size()) {
                    ToastUtils.showLongToast(getString(R.string.sy_ai_select_ai));
                    return;
                }
                showProgress(decode(decode(decode(""))));
                JSONObject submit = new JSONObject();
                try {
                    submit.put(decode(decode(decode(""))), items.get(selectedIndex).getId());
                    submit.put(decode(decode(decode(""))), items.get(selectedIndex).getName());
                    submit.put(decode(decode(decode(""))), getIntent().getStringExtra(decode(decode(decode("")))));
                    presenter.submitForm(submit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_check:
                ivCheck.setSelected(!ivCheck.isSelected());
                PrefsHelper.saveBoolean(decode(decode(decode(""))) + token, ivCheck.isSelected());
                break;
            case R.id.tv_create_zdy:
                Intent intent = new Intent(this, AiCreateZdyVoiceActivity.class);
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public final void initOthers() {
    }

    @Override
    public final void onDataLoaded(Object object) {
        dismissProgress();
        if (object instanceof UnlockResponse) {
            UnlockResponse response = (UnlockResponse) object;
            if (response.getItems() != null && !response.getItems().isEmpty()) {
                items = response.getItems();
                adapter = new PlaybackAdapter(this, items);
                adapter.listener = new DispatchListener(this, 12);
                myGridView.setAdapter(adapter);
            } else {
                ToastUtils.showLongToast(response.getResponse().getMessage());
                finish();
            }
        }
    }

    @Override
    public final void onError(String err) {
        dismissProgress();
        ToastUtils.showLongToast(err);
    }
}
