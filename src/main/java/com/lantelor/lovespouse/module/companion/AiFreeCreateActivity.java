/*
 * Shows a grid of options fetched through ApiPresenter, plays an audio preview for the tapped
 * option through the shared AudioPlayer, and submits the chosen option as a JSON form once the
 * agreement mark is ticked. initData makes this activity the presenter's view and requests the
 * list. onDataLoaded then builds the PlaybackAdapter, whose item callback leads into
 * onItemSelected. selectedIndex, items and gridAdapter are shared by selection, playback and
 * submit, and clickView stops playback before handling any tap. A separate tap compares the cached
 * user's gold coins with templateName and either opens AiCreatePhotoActivity or shows a dialog.
 */
package com.lantelor.lovespouse.module.companion;

import util.Logger2;

import text.EditTextUtils;

import android.app.Dialog;
import android.content.Intent;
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

import contract.BaseView;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.OptionBean;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.bean.UserProfile;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;

import app.presenter.ApiPresenter;

import app.adapter.PlaybackAdapter;

import app.companion.ui.AiFreeCreateLinkSpan;
import app.companion.ui.AiFreeCreateSpan;

import app.capture.ui.AudioPlayer;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.base2.BaseActivity;
import app.base2.ClickDispatcher;

public class AiFreeCreateActivity extends BaseActivity implements BaseView {
    /**
     * Assigned in initData, so it refers to the most recently initialised instance of this screen.
     */
    public static AiFreeCreateActivity instance;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.my_grid_view)
    MyGridView myGridView;
    @BindView(R.id.btn_submit)
    com.lantelor.lovespouse.common.utils.TileButton btnSubmit;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.iv_zdy_bg)
    ImageView ivZdyBg;
    @BindView(R.id.tv_create_zdy)
    TextView tvCreateZdy;

    /**
     * Built once in initData from a prefix plus the current time in milliseconds, then sent with
     * every submit from this screen.
     */
    public String requestId;
    /**
     * Holds the string intent extra read in initData, or a fallback when that extra is empty. It
     * is shown in tvCreateZdy and parsed as an integer for the coin check.
     */
    public String templateName;

    public PlaybackAdapter gridAdapter;
    public ArrayList<OptionBean> items = new ArrayList<>();
    /**
     * -1 means nothing is chosen yet; submit refuses to send until an item tap sets it to a grid
     * position.
     */
    public int selectedIndex = -1;

    public ApiPresenter createPresenter;
    public Dialog dialog;

    /**
     * Base64-decodes the input, XORs every byte with 111, and builds a String with the platform
     * default charset. Invalid Base64 makes the decoder throw IllegalArgumentException. Every
     * string key in this class goes through three nested calls.
     */
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }

    /**
     * Tapping a new position enables submit, records the position and starts that item's preview.
     * Tapping the selected position while the adapter is marked playing stops playback, clears the
     * flag, redraws only that cell and returns. Tapping it while not playing restarts the preview
     * with a different listener. For example, with item 2 selected and playing, tapping 2 stops
     * it, and tapping 2 again plays it again.
     */
    public static void onItemSelected(AiFreeCreateActivity activity, int position) {
        AudioPlayer player;
        String id;
        AudioPlayer.PlaybackListener listener;
        if (activity.selectedIndex != position) {
            activity.btnSubmit.setEnabled(true);
            activity.selectedIndex = position;
            player = AudioPlayer.instance;
            // stop runs before play on both paths, so the player is stopped before a new preview
            // starts.
            player.stop();
            id = activity.items.get(activity.selectedIndex).getId();
            listener = new com.google.android.exoplayer2.offline.MultiListener(activity, 12);
        } else {
            // The adapter's playing flag is the only playback state this method reads to decide
            // between stop and replay.
            if (activity.gridAdapter.playing) {
                AudioPlayer.instance.stop();
                PlaybackAdapter adapter = activity.gridAdapter;
                int index = adapter.selectedIndex = activity.selectedIndex;
                adapter.playing = false;
                adapter.notifyItemChanged(index);
                return;
            }
            player = AudioPlayer.instance;
            player.stop();
            id = activity.items.get(activity.selectedIndex).getId();
            listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2(activity, 8);
        }
        player.play(id, listener);
        // Both play paths end here: the adapter is marked as playing the selected index and every
        // cell is refreshed, so the previous cell loses its playing state.
        PlaybackAdapter adapter = activity.gridAdapter;
        adapter.selectedIndex = activity.selectedIndex;
        adapter.playing = true;
        adapter.notifyDataSetHasChanged();
    }

    /**
     * Opens InstructionsActivity with the given url and the text of titleRes as two string extras.
     */
    public static void openInstructions(AiFreeCreateActivity activity, String url, int titleRes) {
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
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        reportStatus(2);
        titleText.setText(getString(2131821247));
        createPresenter = new ApiPresenter();
        createPresenter.view = this;
        // The view must be set before loadList, because the response is delivered back through
        // onDataLoaded on this activity.
        createPresenter.loadList();

        requestId = decode(decode(decode(""))) + new Date().getTime();
        templateName = getIntent().getStringExtra(decode(decode(decode(""))));
        // A missing or empty extra is replaced by the fallback, so templateName is never empty
        // afterwards.
        if (TextUtils.isEmpty(templateName)) {
            templateName = decode(decode(decode("")));
        }
        tvCreateZdy.setText(getString(2131821170) + decode(decode(decode(""))) + templateName);

        // The background is loaded only when a cached AppConfig exists, it has ai info, and that
        // info has a non-empty photo.
        AppConfig config = JsonCacheHelper.getInstance(this).getObject(AppConfig.class);
        if (config != null && config.getAiInfo() != null) {
            UserProfile aiInfo = config.getAiInfo();
            if (!TextUtils.isEmpty(aiInfo.getPhoto())) {
                ImageLoader.getInstance().load(this, ivZdyBg, aiInfo.getPhoto());
            }
        }
    }

    @Override
    public final void initViewModel() {
        // Restores the agreement mark from a stored boolean whose key ends with the user's token,
        // so each user keeps a separate state. It defaults to unticked.
        boolean isChecked = EditTextUtils.readBoolean(new StringBuilder().append(decode(decode(decode("")))), token, false);
        ivCheck.setSelected(isChecked);
    }

    @Override
    public final void initEvents() {
        // Builds the agreement sentence from a format template and the two contract titles, then
        // makes each title a separate clickable span.
        String template = getResources().getString(R.string.sy_ai_protocol);

        String string1 = getString(R.string.service_contract);
        String string2 = getString(R.string.privacy_contract);
        // 拼接字符串
        String formattedText = String.format(template, string1, string2);

        SpannableString spannableString = new SpannableString(formattedText);
        // 第一个点击事件
        int start1 = formattedText.indexOf(string1);
        int end1 = start1 + string1.length();
        spannableString.setSpan(new AiFreeCreateSpan(this), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 第二个点击事件
        int start2 = formattedText.lastIndexOf(string2);
        int end2 = start2 + string2.length();
        spannableString.setSpan(new AiFreeCreateLinkSpan(this), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将 SpannableString 设置到 TextView
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(spannableString);
    }

    @OnClick({R.id.btn_submit, R.id.iv_check, R.id.tv_create_zdy})
    public void clickView(View view) {
        //停止播放
        AudioPlayer.instance.stop();
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit is blocked with a hint until the agreement mark is ticked.
                if (!ivCheck.isSelected()) {
                    ToastUtils.showShortToast(getString(R.string.sy_ai_submit_hint));
                    return;
                }

                if (selectedIndex >= 0) {
                    // The progress indicator is dismissed in onDataLoaded or onError once the
                    // presenter answers.
                    showProgress(decode(decode(decode(""))));
                    // 提交
                    JSONObject submit = new JSONObject();
                    try {
                        // The id and name are added only for an index inside items. The other two
                        // fields are always added.
                        if (items != null && selectedIndex >= 0 && items.size() > selectedIndex) {
                            submit.put(decode(decode(decode(""))), items.get(selectedIndex).getId());
                            submit.put(decode(decode(decode(""))), items.get(selectedIndex).getName());
                        }
                        submit.put(decode(decode(decode(""))), 1);
                        submit.put(decode(decode(decode(""))), requestId);
                        createPresenter.submitForm(submit);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showLongToast(getString(R.string.sy_ai_select_ai));
                }
                break;
            case R.id.iv_check:
                // Toggles the mark and stores the new state under the token-specific key that
                // initViewModel reads.
                ivCheck.setSelected(!ivCheck.isSelected());
                PrefsHelper.saveBoolean(decode(decode(decode(""))) + token, ivCheck.isSelected());
                break;
            case R.id.tv_create_zdy:
                //判断金币
                UserProfile3 profile = JsonCacheHelper.getInstance(this).getObject(UserProfile3.class);
                currentUser = profile;
                // templateName must be integer text here. For example, 50 coins with templateName
                // "30" launches AiCreatePhotoActivity, while "60" or no cached profile shows the
                // shortage dialog.
                if (profile != null && profile.getGoldCoin() >= Integer.parseInt(templateName)) {
                    Logger2.launch(this, AiCreatePhotoActivity.class);
                } else {
                    dialog = DialogHelper.createSimpleMessageDialog(this, getString(R.string.bb_gold_coin), getString(R.string.sy_ai_gold_coin_lack_tip), new ClickDispatcher(this, 9));
                }
                break;
        }
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDataLoaded(Object object) {
        dismissProgress();
        if (object != null && object instanceof UnlockResponse) {
            UnlockResponse response = (UnlockResponse) object;
            if (response.getTag() != null && response.getTag().equals(decode(decode(decode(""))))) {
                //查询列表返回
                ArrayList<OptionBean> items = response.getItems();
                // An empty or null list keeps the previous items and adapter unchanged.
                if (items != null && items.size() > 0) {
                    this.items = items;

                    gridAdapter = new PlaybackAdapter(this, items);

                    // This listener is how item taps in the grid reach the selection logic.
                    gridAdapter.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(this, 13);
                    myGridView.setAdapter(gridAdapter);
                }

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
