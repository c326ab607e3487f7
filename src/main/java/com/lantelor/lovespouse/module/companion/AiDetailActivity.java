/*
 * A chat screen for an AI companion. Text the user types is posted as a JSON speech request, and
 * the Base64 audio that comes back is written to a cache file. That file is played through the
 * shared AudioPlayer, echoed into the barrage list, and followed by a numbered device command sent
 * either by BLE advertising or by DeviceCommands.send. Setup is split across initOthers, which
 * reads the companion and prompt from the intent, initData, which binds views, creates presenters
 * and lists and fires the detail and history requests, and initViewModel, which watches keyboard
 * visibility. Presenter and network callbacks come back through handleAction, setCompanionInfo and
 * onEventReceived, which update the shared fields (info, payload, chatId, lastMessage, modelList)
 * that sendMessage, showPurchaseDialog and syncHistory read later.
 */
package com.lantelor.lovespouse.module.companion;

import app.adapter.OptionAdapter;
import app.adapter.TopicAdapter;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.capture.ui.AudioPlayer;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.ClickDispatcher;

import app.ble.BleAdvertiser;
import app.ble.DeviceCommands;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.chat.ChatMessageInfo;
import app.chat.KeyboardVisibilityListener;
import app.chat.KeyboardUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.bean.Sound;
import com.lantelor.lovespouse.common.bean.SpeechConfig;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DismissClickListener3;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.KeyboardHeightObserver;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ResultCallbackWrapper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.BeanCallbackHandler;
import com.lantelor.lovespouse.http.model.ResultDataHandler;
import com.lantelor.lovespouse.http.model.ResultStringHandler;
import com.lantelor.lovespouse.http.model.TextDecoder;
import com.lantelor.lovespouse.module.hd.weight.LiveHdChatLayout;

import contract.AiDetailView;
import contract.BaseView;

import app.chat.listeners.EditorActionListener;
import app.chat.listeners.KeyListenerStub;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import app.listeners.DialogUtils;
import app.listeners.DispatchListener;

import network.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import text.EditTextUtils;

import app.presenter.AiChatPresenter;
import app.presenter.AiDetailCallback;
import app.presenter.AiDetailHistoryCallback;
import app.presenter.AiDetailListCallback;
import app.presenter.ApiPresenter;
import app.presenter.SpouseRepository;

import util.Logger2;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import util.WindowUtils;

import app.companion.ui.AiDetailClickListener;

public class AiDetailActivity extends BaseActivity implements BaseView, AiDetailView {
    /**
     * Always 0, assigned in the static initializer below; the TTS callbacks copy it into locals.
     */
    public static final int NO_CODE;
    /**
     * Holds whichever dialog was shown last, either the purchase dialog or the prompt-detail
     * dialog; each new one overwrites it.
     */
    public Dialog dialog;
    /**
     * Last non-null UnlockResponse passed to setCompanionInfo; showPurchaseDialog reads its byte
     * lengths and coin price from here.
     */
    public UnlockResponse info;
    public com.lantelor.lovespouse.common.bean.UserProfile3 userProfile;
    public Handler handler;
    /**
     * Speech request template loaded from PrefsHelper in initData and replaced by onEventReceived;
     * sendMessage mutates this same object in place for every request.
     */
    public SpeechConfig payload;
    public String prompt;
    /**
     * Report id taken from a ReportListResponse; when non-empty, syncHistory appends it and
     * onDestroy syncs once more.
     */
    public String chatId;
    /**
     * Audio source most recently stored by handleAction option 0; the timer replays it.
     */
    public String lastMessage;
    public SpouseRepository streamHelper;
    /**
     * Set to true once the first TTS clip is ready in onAudioReady; after that the timer does
     * nothing.
     */
    public boolean introShown;

    static {
        NO_CODE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pet_chat;
    }

    @BindView(R.id.iv_ai_head)
    RadiusImageView ivAiHead;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.tv_free_count)
    TextView tvFreeCount;
    @BindView(R.id.rlv_barrage)
    LiveHdChatLayout rlvBarrage;
    @BindView(R.id.gif_yd)
    LottieAnimationView gifYd;
    @BindView(R.id.gif_yd2)
    LottieAnimationView gifYd2;
    @BindView(R.id.gif_yd3)
    LottieAnimationView gifYd3;
    @BindView(R.id.gif_yd4)
    LottieAnimationView gifYd4;

    @BindView(R.id.tv_yd)
    TextView tvYd;
    @BindView(R.id.tv_yd2)
    TextView tvYd2;
    @BindView(R.id.tv_yd3)
    TextView tvYd3;
    @BindView(R.id.tv_yd4)
    TextView tvYd4;

    @BindView(R.id.rv_model_list)
    RecyclerView rvModelList;
    @BindView(R.id.rv_gender_list)
    RecyclerView rvTipList;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_yd)
    RelativeLayout rlYd;

    @BindView(R.id.tv_ai_desc)
    TextView tvAiDesc;

    /**
     * Serializable intent extra read in initOthers; while it is null, sendMessage ignores input
     * and initData asks ApiPresenter to load items instead.
     */
    public VoiceRecord companion;

    /**
     * Untyped list of Sound entries shared by reference with modelAdapter; selectedIndex indexes
     * into it.
     */
    public ArrayList modelList = new ArrayList<>();
    public TopicAdapter modelAdapter;

    public ArrayList tipList = new ArrayList<>();
    public OptionAdapter tipAdapter;
    public AiChatPresenter presenter;
    /**
     * -1 means no entry is selected; the timer checks for a value of at least 0 before indexing
     * modelList.
     */
    public int selectedIndex = -1;

    /**
     * Last text submitted for speech; onAudioReady echoes it into the barrage once the audio file
     * exists.
     */
    public String inputText = decodeString(decodeString(decodeString("")));

    /**
     * Acts only while the activity is alive and the intro has not played. It replays lastMessage
     * and, if an entry is selected, shows that entry's audio text and sends device command
     * selectedIndex + 1, so selected index 2 sends 3.
     */
    public final Runnable timer = new Runnable() {

        @Override
        public final void run() {
            AiDetailActivity activity = AiDetailActivity.this;
            if (activity.isFinishing()) {
                return;
            }
            if (!activity.introShown) {
                activity.loadAudio(activity.lastMessage);
                if (selectedIndex >= 0) {
                    activity.addBarrage(((Sound) activity.modelList.get(selectedIndex)).getAudioText());
                    AiDetailActivity.sendRequest(selectedIndex + 1, false);
                    return;
                }
                return;
            }
        }
    };

    // Decodes a Base64 string whose bytes are XOR-ed with 0x6f.
    public static String decodeString(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void onError(String msg) {
        dismissProgress();
        ToastUtils.showShortToast(msg);
    }

    /**
     * The transport is chosen by MyApplication.useBleAdvertising: BLE advertising on channel
     * argument 2 with an encoded command string, or DeviceCommands.send with raw bytes. With push
     * set, a fixed command goes out (two zero bytes on the direct path); otherwise inNum is
     * appended to a fixed prefix, so inNum 7 sends that prefix followed by "7".
     */
    public static void sendRequest(int inNum, boolean push) {
        if (MyApplication.useBleAdvertising) {
            if (push) {
                BleAdvertiser.getInstance().startAdvertising(2, DeviceCommands.encodeCommand(AiDetailActivity.decodeString(decodeString(decodeString(""))) ));
            } else {
                BleAdvertiser bleAdvertiser = BleAdvertiser.getInstance();
                if (inNum < 10) {
                    bleAdvertiser.startAdvertising(2,DeviceCommands.encodeCommand(decodeString(decodeString(decodeString("")))+inNum));
                }else{
                    bleAdvertiser.startAdvertising(2,DeviceCommands.encodeCommand(decodeString(decodeString(decodeString("")))+inNum));
                }
            }
        } else {
            if(push){
                DeviceCommands.send(new byte[]{0x00,0x00});
            }else{
                if (inNum < 10) {
                    DeviceCommands.send(DeviceCommands.toBytes(decodeString(decodeString(decodeString("")))+inNum));
                }else{
                    DeviceCommands.send(DeviceCommands.toBytes(decodeString(decodeString(decodeString("")))+inNum));
                }
            }
        }
    }

    /**
     * Runs after the audio file has been written. It stops any current clip before starting the
     * new path, clears the input, echoes inputText, and sets introShown so the timer stops. It
     * then sends a random command from 1 to 8 (nextInt(8) yields 0 to 7, plus 1) and requests
     * companion detail again.
     */
    public static void onAudioReady(AiDetailActivity activity, String path) {
        activity.dismissProgress();
        AudioPlayer.player.stop();
        activity.etContent.setText(decodeString(decodeString(decodeString(""))));
        activity.addBarrage(activity.inputText);
        activity.introShown = true;
        activity.loadAudio(path);
        sendRequest(new Random().nextInt(8) + 1, false);
        activity.presenter.requestAiDetail();
    }

    @Override
    public final void initEvents() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        reportStatus(2);
    }

    @Override
    public final void initData() {
        // Must run before any bound view is touched below; the lists, etContent and ivPublic are
        // null until this binds them.
        ButterKnife.bind(this);
        new KeyboardHeightObserver(this);
        (this.presenter = new AiChatPresenter()).view = this;
        streamHelper = new SpouseRepository(this);
        // May be null if nothing was stored; sendMessage then shows the configuration error
        // instead of sending.
        payload = PrefsHelper.getObject(SpeechConfig.class);

        if (companion == null) {
            ApiPresenter request = new ApiPresenter();
            request.view = this;
            request.loadItems();
        }


        // Both lists scroll horizontally. Each adapter wraps the field list directly, so changes
        // to modelList or tipList are visible to it.
        rvModelList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        modelAdapter = new TopicAdapter(this, modelList);
        modelAdapter.listener = new DispatchListener(this, 14);
        rvModelList.setAdapter(modelAdapter);

        rvTipList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tipAdapter = new OptionAdapter(this, tipList);
        tipAdapter.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(this, 12);
        rvTipList.setAdapter(tipAdapter);

        etContent.setOnKeyListener(new KeyListenerStub(1));
        etContent.setOnEditorActionListener(new EditorActionListener(this, 1));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon is enabled only while the field has at least one character,
                // whitespace included.
                ivPublic.setEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Disabled up front because onTextChanged has not fired yet for the initially empty field.
        ivPublic.setEnabled(false);

        // Fetches companion detail, then posts for chat history; the history response is routed
        // through AiDetailHistoryCallback to the presenter.
        presenter.requestAiDetail();
        AiDetailHistoryCallback historyCallback = new AiDetailHistoryCallback(presenter);
        RequestHelper.post(TextDecoder.decode(TextDecoder.decode(TextDecoder.decode(""))), ApiUrls.TALK_HISTORY_URL, true, null,
                new BeanCallbackHandler(historyCallback));
        // The guide overlay starts on its first animation unless hasFlag reports a flag for the
        // current token; playGuide(4) stores a boolean keyed with token when the guide is
        // finished.
        if (!EditTextUtils.hasFlag(new StringBuilder().append(decodeString(decodeString(decodeString("")))), token, false)) {
            rlYd.setVisibility(View.VISIBLE);
            gifYd.playAnimation();
        } else {
            rlYd.setVisibility(View.GONE);
        }
        syncHistory();
    }

    public final void syncHistory(){
        // Starts from a fixed id and appends chatId only when one exists, then hands a prefixed
        // key to streamHelper.fetchItem.
        String historyId = decodeString(decodeString(decodeString("")));
        if(!TextUtils.isEmpty(chatId)){
            historyId = decodeString(decodeString(decodeString(""))) + chatId;
        }
        streamHelper.fetchItem(decodeString(decodeString(decodeString(""))) + historyId);
    }

    public final void sendMessage(String text) {
        // Ignored entirely when no companion was supplied.
        if (companion != null) {
            inputText = text;
            String tvContent = tvFreeCount.getText().toString().trim();

            // Quota check: the tvFreeCount label is parsed as an int and must be at least the
            // length of the text after a substring replacement. For example, a label of 10 and 12
            // remaining characters opens the purchase dialog, and an empty label always does.
            // Integer.parseInt throws if the label is not plain digits.
            if (TextUtils.isEmpty(tvContent) || Integer.parseInt(tvContent) < (text.replace(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString("")))).length())) {
                showPurchaseDialog();
            } else {
                if (payload != null) {
                    showProgress(decodeString(decodeString(decodeString(""))));
                    // Each request gets a fresh UUID as reqid and the companion's speaker id as
                    // voice type. The app token is copied out for the header before the template
                    // is serialized with Gson.
                    String reqId = UUID.randomUUID().toString();
                    payload.getAudio().setVoiceType(companion.getSpeakerId());
                    payload.getRequest().setText(text);
                    payload.getRequest().setReqid(reqId);
                    String convId = payload.getApp().getToken();
                    SpeechConfig config = payload;
                    Gson gson = new Gson();
                    String json = gson.toJson(config);
                    RequestHelper.ResultCallback resultCallback = new RequestHelper.ResultCallback() {

                        public static String decodeText(String s) {
                            byte[] bytes = Base64.getDecoder().decode(s);
                            for (int index = 0; index < bytes.length; index++) {
                                bytes[index] ^= 0x6f;
                            }
                            return new String(bytes);
                        }

                        @Override
                        public final void onFailure(String msg) {
                            int code = AiDetailActivity.NO_CODE;
                            dismissProgress();
                            ToastUtils.showLongToast(msg);
                        }

                        @Override
                        public final void onSuccess(String resp) {
                            int code = AiDetailActivity.NO_CODE;
                            AiDetailActivity activity = AiDetailActivity.this;
                            activity.dismissProgress();

                            // An empty body shows the network error; otherwise the numeric code in
                            // the JSON decides the outcome.
                            if (!TextUtils.isEmpty(resp)) {
                                try {
                                    JSONObject jo = new JSONObject(resp);
                                    // Code 3000 is the success path. The message is recorded
                                    // through the presenter, the Base64 audio field is decoded,
                                    // and the bytes are written to a file in the external cache
                                    // dir whose name includes currentTimeMillis, so repeated
                                    // replies do not overwrite each other.
                                    if (jo.optInt(decodeText(decodeText(decodeText("")))) == 3000) {
                                        activity.presenter.sendMessage(activity.companion.getId(), text);
                                        byte[] bytes = android.util.Base64.decode(jo.optString(decodeText(decodeText(decodeText(""))))
                                                , android.util.Base64.DEFAULT);
                                        String cacheDir = activity.getExternalCacheDir().getAbsolutePath();
                                        String filePath = cacheDir + decodeText(decodeText(decodeText("")))+ System.currentTimeMillis() + decodeText(decodeText(decodeText("")));
                                        try {
                                            // try-with-resources closes the stream before
                                            // onAudioReady plays the file, so playback sees the
                                            // complete bytes.
                                            try (FileOutputStream output = new FileOutputStream(filePath)) {
                                                output.write(bytes);
                                            }
                                            AiDetailActivity.onAudioReady(activity, filePath);
                                        } catch (FileNotFoundException e) {
                                            // File and JSON errors are rethrown unchecked, so they
                                            // propagate out of the callback instead of producing a
                                            // toast.
                                            throw new RuntimeException(e);
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                    } else {
                                        String msg = "";
                                        // Codes 3001 and 3011 map to their own messages; any other
                                        // code falls back to the network error text.
                                        if (jo.optInt(decodeText(decodeText(decodeText("")))) == 3001) {
                                            msg = activity.getString(R.string.who_error);
                                        } else if (jo.optInt(decodeText(decodeText(decodeText("")))) == 3011) {
                                            msg = activity.getString(R.string.voice_error);
                                        } else {
                                            msg = activity.getString(R.string.network_error);
                                        }
                                        ToastUtils.showLongToast(msg);
                                    }
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }

                            } else {
                                ToastUtils.showLongToast(activity.getString(R.string.network_error));
                            }
                        }
                    };
                    // If the current network type equals the fixed string, the request is not sent
                    // and the callback's failure path runs with a string resource message.
                    if (AppNetworkUtils.getNetworkType(MyApplication.appContext).equals(RequestHelper.decode(RequestHelper.decode(RequestHelper.decode(""))))) {
                        new Exception();
                        resultCallback.onFailure(MyApplication.appContext.getString(2131821831));
                    } else {
                        String url = ApiUrls.TTS_URL;
                        Logger2.log(RequestHelper.decode(RequestHelper.decode(RequestHelper.decode("")))
                                + RequestHelper.decode(RequestHelper.decode(RequestHelper.decode(""))) + url);
                        // The JSON body is posted asynchronously with two headers, one built from
                        // HttpUtils and one from a prefix plus the app token. The response reaches
                        // resultCallback through ResultCallbackWrapper.
                        PostRequest request = new PostRequest();
                        request.url = url;
                        request.body = json;
                        request.addHeader(RequestHelper.decode(RequestHelper.decode(RequestHelper.decode(""))), HttpUtils.getHeaderValue());
                        request.addHeader(RequestHelper.decode(RequestHelper.decode(RequestHelper.decode(""))),
                                RequestHelper.decode(RequestHelper.decode(RequestHelper.decode(""))) + convId);
                        request.build().enqueue(new ResultCallbackWrapper(resultCallback));
                    }

                } else {
                    ToastUtils.showLongToast(getString(R.string.configuration_error));
                }

            }
        }

    }

    public static boolean handleKeyAction(AiDetailActivity dailog, int action) {
        // NONE, GO, SEARCH, SEND and NEXT are all consumed, so the IME runs no default action for
        // them, but only SEND submits the trimmed text; for example, IME_ACTION_DONE falls through
        // and returns false.
        if (action == EditorInfo.IME_ACTION_NONE ||
                action == EditorInfo.IME_ACTION_GO ||
                action == EditorInfo.IME_ACTION_SEARCH ||
                action == EditorInfo.IME_ACTION_SEND ||
                action == EditorInfo.IME_ACTION_NEXT) {

            if (action == EditorInfo.IME_ACTION_SEND) {
                String message = dailog.etContent.getText().toString().trim();
                dailog.sendMessage(message);
            }

            return true;  // 返回true表示事件已经处理
        }
        return false;  // 其他情况返回false，表示事件未处理
    }

    public final void addBarrage(String messageText) {
        // Each message carries its text in extra plus a fixed uuid string before being appended to
        // the barrage layout.
        ChatMessageInfo msg = new ChatMessageInfo();
        msg.extra = messageText;
        msg.uuid = decodeString(decodeString(decodeString("")));
        rlvBarrage.addMessage(msg);
    }

    // Dispatches on the option type through its hash code, as the encoded case labels are only known at runtime.
    public final void handleAction(String type, String value) {
        int option;
        // A string with a colliding hash still gets -1, because equals must also match.
        switch (type.hashCode()) {
            case -2022242258:
                option = type.equals(decodeString(decodeString(decodeString("")))) ? 3 : -1;
                break;
            case -859616505:
                option = type.equals(decodeString(decodeString(decodeString("")))) ? 5 : -1;
                break;
            case -650534265:
                option = type.equals(decodeString(decodeString(decodeString("")))) ? 4 : -1;
                break;
            case 160217942:
                option = type.equals(decodeString(decodeString(decodeString("")))) ? 2 : -1;
                break;
            case 1779628579:
                option = type.equals(decodeString(decodeString(decodeString("")))) ? 0 : -1;
                break;
            case 1878229053:
                option = type.equals(decodeString(decodeString(decodeString("")))) ? 1 : -1;
                break;
            default:
                option = -1;
                break;
        }
        // Options map as follows: 0 stores value as the selected Sound's audio, refreshes the
        // adapter, remembers it in lastMessage, plays it and echoes the text; 1 posts value to
        // OPTION_URL; 4 toasts and refreshes detail; 5 toasts and reports progress. Options 2, 3
        // and -1 do nothing here.
        if (option == 0) {
            dismissProgress();
            ((Sound) modelList.get(selectedIndex)).setAudio(value);
            modelAdapter.replaceAll(modelList);
            this.lastMessage = value;
            loadAudio(value);
            addBarrage(((Sound) modelList.get(selectedIndex)).getAudioText());
        } else if (option == 1) {
            JSONObject data = new JSONObject();
            try {
                // A failed put is only logged; the post below is still sent with whatever data
                // holds.
                data.put(AiChatPresenter.decode(AiChatPresenter.decode(AiChatPresenter.decode(""))), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AiDetailCallback detailCallback = new AiDetailCallback(presenter);
            RequestHelper.post(TextDecoder.decode(TextDecoder.decode(TextDecoder.decode(""))), ApiUrls.OPTION_URL, true, data,
                    new ResultStringHandler(detailCallback));
        } else if (option == 4) {
            ToastUtils.showShortToast(value);
            presenter.requestAiDetail();
        } else if (option == 5) {
            ToastUtils.showShortToast(value);
            if (companion != null) {
                reportProgress(companion.getId());
            }
        }
    }

    public final void showPurchaseDialog(){
        // Reads info, which setCompanionInfo must have set; a null info throws on the first getter
        // below.
        UnlockResponse payload = info;
        ClickDispatcher onClickListener = new ClickDispatcher(this, 8);
        Dialog mDialog = new Dialog(this, R.style.DialogTheme);
        mDialog.setContentView(R.layout.dialog_free_chat_buy);
        Window dialogWindow = mDialog.getWindow();
        // The window gets zero padding, full width and wrapped height before the title view is
        // looked up.
        WindowManager.LayoutParams p = WindowUtils.applyPadding(dialogWindow, 0, 0, 0, 0);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView tvTitle = (TextView) DialogUtils.applyWindowAndFind(dialogWindow, 17, p, mDialog, R.id.tv_title);
        TextView tvTime = (TextView) mDialog.findViewById(R.id.tv_times);
        TextView tvYdhs = (TextView) mDialog.findViewById(R.id.tv_ydhs);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        TextView tvBuy = (TextView) mDialog.findViewById(R.id.tv_buy);
        // Title shows the purchasable length, the price line shows the coin cost, and the
        // remaining-length line fills the surplus_time format string.
        tvTitle.setText(payload.getBuyByteLen()+decodeString(decodeString(decodeString(""))));
        tvTime.setText(decodeString(decodeString(decodeString("")))+payload.getGoldCoin());
        tvYdhs.setText(String.format(getString(R.string.surplus_time), payload.getTotalByteLen()+decodeString(decodeString(decodeString("")))));
        tvBuy.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(new DismissClickListener3(mDialog, 5));
        mDialog.show();
        dialog = mDialog;
    }

    /**
     * Each guide step i, triggered by tapping animation i, hides animation i and its text and
     * starts step i + 1. Step 4 hides the whole overlay and saves the boolean keyed with token
     * that initData checks.
     */
    public final void playGuide(int i) {
        if (i == 1) {
            gifYd.cancelAnimation();
            tvYd.setVisibility(View.GONE);
            gifYd.setVisibility(View.GONE);
            gifYd2.playAnimation();
            tvYd2.setVisibility(View.VISIBLE);
            gifYd2.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            gifYd2.cancelAnimation();
            tvYd2.setVisibility(View.GONE);
            gifYd2.setVisibility(View.GONE);
            gifYd3.playAnimation();
            tvYd3.setVisibility(View.VISIBLE);
            gifYd3.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            gifYd3.cancelAnimation();
            tvYd3.setVisibility(View.GONE);
            gifYd3.setVisibility(View.GONE);
            gifYd4.playAnimation();
            tvYd4.setVisibility(View.VISIBLE);
            gifYd4.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            gifYd4.cancelAnimation();
            tvYd4.setVisibility(View.GONE);
            gifYd4.setVisibility(View.GONE);
            rlYd.setVisibility(View.GONE);
            PrefsHelper.saveBoolean(decodeString(decodeString(decodeString(""))) + token, true);
        }
    }

    /**
     * The shared player is stopped first so only one clip plays at a time; playback events go to
     * MultiListener with this activity.
     */
    public final void loadAudio(String data) {
        AudioPlayer player = AudioPlayer.player;
        player.stop();
        player.play(data, new com.google.android.exoplayer2.offline.MultiListener(this, 11));
    }

    @Override
    public final void initViewModel() {
        View contentView = findViewById(android.R.id.content);
        // The tip list is hidden while the soft keyboard is up and shown again when it closes;
        // each callback null-checks the field because it is only filled after ButterKnife.bind in
        // initData.
        KeyboardUtils.KeyboardCallback callback = new KeyboardUtils.KeyboardCallback() {

            public static String decodeText(String s) {
                byte[] bytes = Base64.getDecoder().decode(s);
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= 0x6f;
                }
                return new String(bytes);
            }

            @Override
            public final void onKeyboardHidden() {
                View rvTipList = AiDetailActivity.this.rvTipList;
                if (rvTipList != null) {
                    rvTipList.setVisibility(View.VISIBLE);
                }
                Logger2.log(decodeText(decodeText(decodeText(""))));
            }

            @Override
            public final void onKeyboardShown() {
                View rvTipList = AiDetailActivity.this.rvTipList;
                if (rvTipList != null) {
                    rvTipList.setVisibility(View.GONE);
                }
                Logger2.log(decodeText(decodeText(decodeText(""))));
            }
        };
        int height = KeyboardUtils.keyboardHeight;
        // Visibility is detected by KeyboardVisibilityListener on every global layout pass of the
        // content view.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(contentView, callback));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.i(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        // The player is a static singleton, so it must be stopped here or the clip keeps playing
        // after the screen closes.
        AudioPlayer.player.stop();
        if(!TextUtils.isEmpty(chatId)){
            syncHistory();
        }
    }

    @Override
    public final void onResume() {
        // Progress is re-reported on every return to the foreground, but only once a companion is
        // known.
        super.onResume();
        VoiceRecord companion = this.companion;
        if (companion != null) {
            reportProgress(companion.getId());
        }
    }

    public final void reportProgress(int id) {

        // The post sits inside the try, so if building the body fails the request is skipped and
        // the error is only logged; the response goes to AiDetailListCallback.
        JSONObject data = new JSONObject();
        try {
            data.put(decodeString(decodeString(decodeString(""))), id);
            AiDetailListCallback listCallback = new AiDetailListCallback(presenter);
            RequestHelper.post(TextDecoder.decode(TextDecoder.decode(TextDecoder.decode(""))), ApiUrls.REPORT_PROGRESS_URL, true, data,
                    new ResultDataHandler(listCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public final void setCompanionInfo(UnlockResponse result) {
        // A null result is ignored and the previous info and label stay. The label becomes
        // totalByteLen plus a suffix, and sendMessage later parses it back as the remaining quota.
        if (result != null) {
            this.info = result;
            tvFreeCount.setText(result.getTotalByteLen() + decodeString(decodeString(decodeString(""))));
        }
    }

    @Override
    public final void onEventReceived(Object object) {
        // A ReportListResponse with a positive id sets chatId. An UnlockResponse whose tag matches
        // a fixed value and that carries a TTS config replaces payload and caches it through
        // JsonCacheHelper. Any other object is ignored.
        if (object != null && object instanceof ReportListResponse) {
            ReportListResponse result = (ReportListResponse) object;
            if (result.getReportId() > 0) {
                chatId=String.valueOf(result.getReportId());
            }
        } else if (object != null && object instanceof UnlockResponse) {
            UnlockResponse result = (UnlockResponse) object;
            if (result.getTag() != null && result.getTag().equals(decodeString(decodeString(decodeString("")))) && result.getTtsConfig() != null) {
                payload = result.getTtsConfig();
                JsonCacheHelper.getInstance(this).saveObject(result.getTtsConfig());
            }
        }
    }

    @OnClick({R.id.iv_public,R.id.tv_free_count,R.id.ivRight, R.id.gif_yd, R.id.gif_yd2, R.id.gif_yd3, R.id.gif_yd4})
    public void clickView(View view) {
        // Taps repeated within the 600 window of CommonUtils.isDuplicateCall for this key are
        // dropped.
        if (CommonUtils.isDuplicateCall(600,decodeString(decodeString(decodeString("")))))return;

        switch (view.getId()) {
            case R.id.iv_public:
                // inputText is reassigned with the trimmed field text even when that text is
                // empty; only non-empty text is sent.
                if (!TextUtils.isEmpty(inputText = etContent.getText().toString().trim())) {
                    sendMessage(inputText);
                }
                 break;
            case R.id.tv_free_count:
                showPurchaseDialog();
                break;
            case R.id.ivRight:
                // Shows the prompt text from initOthers in a full-width dialog; the confirm button
                // uses AiDetailClickListener and cancel dismisses.
                String prompt = this.prompt;
                AiDetailClickListener listener=new AiDetailClickListener(this, 0);
                Dialog detailDialog = new Dialog(this, R.style.DialogTheme);
                detailDialog.setContentView(R.layout.dialog_ai_name_detail);
                Window window = detailDialog.getWindow();
                WindowManager.LayoutParams attributes = WindowUtils.applyPadding(window, 0, 0, 0, 0);
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

                TextView btnOk = (TextView) DialogUtils.applyWindowAndFind(window, 17, attributes, detailDialog, R.id.tv_buy);
                TextView btnCancel = (TextView) detailDialog.findViewById(R.id.tv_cancel);
                TextView tvDialogDesc = (TextView) detailDialog.findViewById(R.id.tv_times);
                tvDialogDesc.setText(prompt);
                btnOk.setOnClickListener(listener);
                btnCancel.setOnClickListener(new DismissClickListener3(detailDialog, 5));
                detailDialog.show();
                dialog = detailDialog;
                break;
            case R.id.gif_yd:
                playGuide(1);
                break;
            case R.id.gif_yd2:
                playGuide(2);
                break;
            case R.id.gif_yd3:
                playGuide(3);
                break;
            case R.id.gif_yd4:
                playGuide(4);
                break;
        }
    }

    @Override
    public final void initOthers() {
        // Without extras this returns at once, leaving companion and prompt null.
        if (getIntent().getExtras() == null) {
            return;
        }
        this.companion = (VoiceRecord) getIntent().getExtras()
                .getSerializable(decodeString(decodeString(decodeString(""))));
        // A missing or empty prompt extra is replaced by a fixed default.
        if (TextUtils.isEmpty(prompt = getIntent().getStringExtra(decodeString(decodeString(decodeString("")))))) {
            prompt = decodeString(decodeString(decodeString("")));
        }
        VoiceRecord companion = this.companion;
        if (companion != null) {
            titleText.setText(companion.getNickname());
            ImageLoader.getInstance().loadImage(this, ivAiHead, this.companion.getPhoto());
            VoiceRecord record = this.companion;
            // The expiry text is shown only for records with origin 1 and a positive ttl,
            // formatted by CommonUtils.formatTime between fixed pieces.
            if (record.origin == 1 && record.ttl > 0) {
                tvAiDesc.setText(getString(2131821168) + decodeString(decodeString(decodeString(""))) + CommonUtils.formatTime(this.companion.ttl)
                        + decodeString(decodeString(decodeString(""))));
            }
        }
    }
}
