/*
 * Chat input bar that switches between typed text, a voice-record button, an emoji panel and a
 * function panel, and hands finished messages to a send listener. panelMode records which of these
 * is active. onClick moves it between states, and hideInput and showKeyboard keep the soft
 * keyboard, divider and toolbar in step with it. The emoji and function panels are fragments
 * swapped into one shared container. afterTextChanged keeps hasInput current, and sendMessage
 * relies on it. initViews wires the click, text, touch and keyboard-visibility listeners, and
 * onDetachedFromWindow drops the text watcher and the stored mentions. Media pickers and the
 * camera are launched through the static ChatActivity.instance and its result launcher.
 */
package com.lantelor.lovespouse.common.im.chat.layout.input;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import util.WindowUtils;
import util.Logger2;
import app.im.IChatLayout;
import app.base.ChatProfileLayout;
import app.base.InputListener;
import app.ui.ClickDispatcher;

import app.ui.ClickHandler2;
import app.listeners.DialogUtils;
import app.emoji2.EmojiPickerFragment;
import app.emoji2.EmojiRegistry;
import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.chat.KeyboardVisibilityListener;
import app.chat.KeyboardUtils;
import app.chat.listeners.BaseInputLayout;
import app.chat.listeners.EditorActionListener;
import app.chat.listeners.InputLayoutClickListener;
import app.chat.listeners.InputLayoutTouchListener;
import app.chat.listeners.KeyListenerStub;
import app.chat.listeners.VoiceRecordTouchListener;
import app.emoji.EmojiFragment;
import text.EditTextUtils;

import com.airbnb.lottie.m_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.video.CameraActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputLayout extends BaseInputLayout implements View.OnClickListener, TextWatcher {
    public static final int STATE_DEFAULT = 0;
    public float scaleFactor;
    public boolean enabled;
    /**
     * Snapshot taken in beforeTextChanged. afterTextChanged reapplies emoji spans only when the
     * current text differs from it.
     */
    public String previousText;
    public EmojiPickerFragment emojiFragment;
    public EmojiFragment mediaFragment;
    public FragmentManager fragmentManager;
    public static int inputMode;
    /**
     * Values set in this class are -1 and 0 (no panel), 1 (after a voice toggle), 2 (emoji panel
     * open) and 3 (function panel open). onKeyboardHidden also resets it to -1.
     */
    public int panelMode;
    /**
     * Last seen line count of the edit text. A change in the count triggers scrollToBottom on the
     * line-count listener.
     */
    public int lineCount;
    /**
     * True while the trimmed text is non-empty. sendMessage does nothing while it is false.
     */
    public boolean hasInput;
    /**
     * Flipped on each voice click. When true, the text box is hidden and sendButton, which carries
     * the voice-record touch listener, is shown.
     */
    public boolean voiceMode = false;
    /**
     * Holds the last dialog opened by hideRecordingUi or openInvitation.
     */
    public Dialog dialog;
    /**
     * Besides receiving callbacks, its presence decides whether the delayed tasks after panel or
     * keyboard changes are posted. afterTextChanged casts it to InputListener.
     */
    public LineCountListener lineCountListener;
    /**
     * Every send path casts this to CallbackDispatcher2, so any other SendListener implementation
     * fails with ClassCastException when a message is sent.
     */
    public SendListener sendListener;
    public IChatLayout chatSession;
    /**
     * Maps a mention name to a user ID. sendMessage reads it for group mentions and clears it once
     * names are found in the text.
     */
    public final HashMap<String, String> mentionMap = new HashMap<>();
    public String limitMessage;
    public int limitCode;

    public interface LineCountListener {
        void onLineCountChanged(int state);
    }

    public interface SendListener {
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String with the platform
     * default charset. Nested calls apply this three times in a row.
     */
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] ^= 0x6f;
        }
        return new String(bytes);
    }

    /**
     * Hides the soft keyboard for the edit text's window and drops its focus. It hides the
     * divider, whose visibility marks an open panel, and shows the toolbar again. Callers that
     * open a panel must show the divider after this call.
     */
    public final void hideInput() {
        Logger2.info(EditTextUtils.decode(""), decode(decode(decode(""))) + panelMode);
        ((InputMethodManager) getContext().getSystemService(decode(decode(decode(""))))).hideSoftInputFromWindow(mentionEditText.getWindowToken(), 0);
        mentionEditText.clearFocus();
        divider.setVisibility(GONE);
        if (toolbarLayout != null) {
            toolbarLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Sends the trimmed text and then clears the box. Clearing fires afterTextChanged, which sets
     * hasInput back to false. If sendListener is null, nothing is sent, but the text is still
     * cleared.
     */
    public final void sendMessage() {
        if (hasInput) {
            if (sendListener != null) {
                // Mention handling applies only when the target's type is 2 and at least one
                // mention has been recorded. Otherwise a plain text message is built.
                if (((ChatProfileLayout) chatSession).target.type == 2 && !mentionMap.isEmpty()) {
                    TIMMentionEditText editText = mentionEditText;
                    ArrayList<String> mentionNames = new ArrayList<>();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        // Every mention pattern is run over the whole text. Names are collected in
                        // first-seen order without duplicates.
                        for (Map.Entry<String, Pattern> entry : editText.mentionPatterns.entrySet()) {
                            Matcher matcher = entry.getValue().matcher(editText.getText().toString());
                            while (matcher.find()) {
                                String match = matcher.group();
                                // strip the leading and trailing mention marker
                                String name = match.substring(1, match.length() - 1);
                                if (!mentionNames.contains(name)) {
                                    mentionNames.add(name);
                                }
                            }
                        }
                    }
                    List<String> userList;
                    if (mentionNames.isEmpty()) {
                        userList = null;
                    } else {
                        // Names with no entry in mentionMap are dropped. The map is cleared here
                        // only, so it survives a send whose text contained no mention matches.
                        ArrayList<String> userIds = new ArrayList<>();
                        for (String name : mentionNames) {
                            if (mentionMap.containsKey(name)) {
                                userIds.add(mentionMap.get(name));
                            }
                        }
                        mentionMap.clear();
                        userList = userIds;
                    }
                    // If no user ID resolved, the message falls back to a plain text message and
                    // the mentions are not sent.
                    if (userList != null && !userList.isEmpty()) {
                        SendListener listener = sendListener;
                        String text = mentionEditText.getText().toString().trim();
                        int sequence = CallApi.sequence;
                        ChatMessageInfo info = new ChatMessageInfo();
                        // Builds an at-message for the resolved IDs. It is wrapped as self-sent,
                        // with a timestamp in whole seconds, status 0 and the logged-in user as
                        // sender.
                        V2TIMMessage message = V2TIMManager.getMessageManager().createTextAtMessage(text, userList);
                        info.extra = text;
                        info.timestamp = System.currentTimeMillis() / 1000L;
                        info.isSelfSent = true;
                        info.message = message;
                        info.sender = V2TIMManager.getInstance().getLoginUser();
                        info.status = 0;
                        ((CallbackDispatcher2) listener).sendMessage(info);
                    } else {
                        ((CallbackDispatcher2) sendListener).sendMessage(CallApi.createTextMessage(mentionEditText.getText().toString().trim()));
                    }
                } else
                    ((CallbackDispatcher2) sendListener).sendMessage(CallApi.createTextMessage(mentionEditText.getText().toString().trim()));
            }
            mentionEditText.setText(decode(decode(decode(""))));
            ChatActivity chatActivity = ChatActivity.instance;
            // After every send from a conversation marked as a friend, the activity's pending
            // request is sent too.
            if (chatActivity != null && chatActivity.isFriend)
                chatActivity.sendPendingRequest();
        }
    }

    /** The server's chat limit for this conversation: its hint text shows in the input box. */
    public final void setChatLimit(String message, int code) {
        this.limitMessage = message;
        this.limitCode = code;
        if (mentionEditText != null && !TextUtils.isEmpty(message)) {
            mentionEditText.setHint(message);
        }
    }

    /**
     * showAction sets actionLayout to VISIBLE or INVISIBLE. With showMode true and showAction
     * false, actionLayout is then collapsed to GONE and extraLayout made INVISIBLE. For example,
     * (true, true) leaves both visible and extraLayout GONE, and (false, x) makes modeLayout
     * INVISIBLE and extraLayout GONE. extraLayout is left alone when modeLayout is null.
     */
    public final void setPanelVisibility(boolean showMode, boolean showAction) {
        if (actionLayout != null) {
            if (showAction) {
                actionLayout.setVisibility(View.VISIBLE);
            } else {
                actionLayout.setVisibility(View.INVISIBLE);
            }
        }
        if (modeLayout != null) {
            if (showMode) {
                modeLayout.setVisibility(View.VISIBLE);
                if (actionLayout != null && actionLayout.getVisibility() != View.VISIBLE) {
                    actionLayout.setVisibility(GONE);
                    if (extraLayout != null) {
                        extraLayout.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
            } else {
                modeLayout.setVisibility(View.INVISIBLE);
            }
            if (extraLayout != null) {
                extraLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Enters text mode. It hides the divider and toolbar, resets both icons, focuses the edit text
     * and asks the input method to show the keyboard. A delayed task runs 200 ms later only when
     * lineCountListener is set.
     */
    public final void showKeyboard() {
        Logger2.debug(EditTextUtils.decode(""), decode(decode(decode(""))));
        divider.setVisibility(GONE);
        if (toolbarLayout != null) {
            toolbarLayout.setVisibility(GONE);
        }
        voiceIcon.setImageResource(2131230839);
        emojiIcon.setImageResource(2131230840);
        mentionEditText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(decode(decode(decode(""))))).showSoftInput(mentionEditText, 0);
        if (lineCountListener != null)
            postDelayed(new androidx.activity.k(this, 9), 200L);
    }

    @Override
    public final void onClick(View view) {
        Logger2.info(EditTextUtils.decode(""),
                decode(decode(decode(""))) + view.getId()
                + decode(decode(decode(""))) + ""
                + decode(decode(decode(""))) + ""
                + decode(decode(decode(""))) + ""
                + decode(decode(decode(""))) + ""
                + decode(decode(decode(""))) + panelMode
                + decode(decode(decode(""))) + hasInput
                + decode(decode(decode(""))) + null);
        // Voice toggle. Each click flips voiceMode, then moves panelMode: from 2 or 3 to 1 with
        // the toolbar restored, from 0 to 1, and from 1 or -1 to 0.
        if (view.getId() == 2131298383) {
            voiceMode = !voiceMode;
            if (panelMode == 2 || panelMode == 3) {
                panelMode = 1;
                if (toolbarLayout != null) {
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
                divider.setVisibility(GONE);
                emojiIcon.setImageResource(2131230840);
            } else if (panelMode == STATE_DEFAULT) {
                panelMode = 1;
            } else {
                panelMode = STATE_DEFAULT;
            }

            if (voiceMode) {
                //[语音]
                voiceIcon.setImageResource(2131230843);
                sendButton.setVisibility(View.VISIBLE);
                mentionEditText.setVisibility(GONE);
                hideInput();
            } else {
                //[键盘]
                voiceIcon.setImageResource(2131230839);
                sendButton.setVisibility(GONE);
                mentionEditText.setVisibility(View.VISIBLE);
                showKeyboard();
            }
        } else if (view.getId() == 2131296671) {
            // Emoji Toggle
            if (panelMode == 1) {
                panelMode = -1;
                voiceIcon.setImageResource(2131230839);
                sendButton.setVisibility(GONE);
                mentionEditText.setVisibility(View.VISIBLE);

            }

            if (panelMode == 2) {
                // Close emoji panel
                panelMode = -1;
                divider.setVisibility(GONE);
                emojiIcon.setImageResource(2131230840);
                mentionEditText.setVisibility(View.VISIBLE);
                if (toolbarLayout != null) {
                    toolbarLayout.setVisibility(VISIBLE);
                }
            } else {
                // Open emoji panel
                panelMode = 2;
                emojiIcon.setImageResource(2131230840);
                Logger2.info(decode(decode(decode(""))), decode(decode(decode(""))));

                // The fragment manager and emoji fragment are created once and reused on later
                // openings.
                if (fragmentManager == null) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
                if (emojiFragment == null) {
                    emojiFragment = new EmojiPickerFragment();
                }

                // hideInput makes the divider GONE and the toolbar visible, so the divider is
                // shown and the toolbar hidden after it. The visible divider also stops
                // onKeyboardHidden from bringing the toolbar back.
                hideInput();
                divider.setVisibility(VISIBLE);
                mentionEditText.requestFocus();

                if (toolbarLayout != null) {
                    toolbarLayout.setVisibility(GONE);
                }

                // A fresh emoji listener is attached on every opening.
                emojiFragment.emojiSelectListener = new EmojiListener(this);

                androidx.fragment.app.FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
                // Both panels replace the same container, so opening one removes the other.
                // commitAllowingStateLoss keeps the commit from throwing after the activity's
                // state is saved.
                transaction.replace(2131297301, emojiFragment, null);
                transaction.commitAllowingStateLoss();

                if (lineCountListener != null)
                    postDelayed(new m_2(this, 9), 100L);
            }
        } else if (view.getId() == 2131297300) {
            //[功能]
            hideInput();
            // Function panel. A second click while it is open (panelMode 3) closes it to -1.
            // Otherwise the media fragment is shown in the shared container.
            if (panelMode == 3) {
                panelMode = -1;
                divider.setVisibility(GONE);
                if (toolbarLayout != null) {
                    toolbarLayout.setVisibility(VISIBLE);
                }
            } else {
                Logger2.info(EditTextUtils.decode(""), decode(decode(decode(""))));
                if (fragmentManager == null) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
                if (mediaFragment == null)
                    mediaFragment = new EmojiFragment();
                // The fragment's emojis are refreshed from mentionList on every opening.
                mediaFragment.emojis = mentionList;
                hideInput();
                divider.setVisibility(VISIBLE);
                androidx.fragment.app.FragmentTransaction transaction = WindowUtils.beginTransaction(fragmentManager, fragmentManager);
                transaction.replace(2131297301, mediaFragment, null);
                transaction.commitAllowingStateLoss();
                if (lineCountListener != null)
                    postDelayed(new androidx.activity.TaskRunnable(this, 15), 100L);
                // panelMode and the icons are set after the commit, so the layout leaves voice
                // mode in the display. voiceMode itself is not changed.
                panelMode = 3;
                voiceIcon.setImageResource(2131230839);
                emojiIcon.setImageResource(2131230840);
                sendButton.setVisibility(GONE);
                mentionEditText.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == 2131297712) {
            // Any other id is ignored.
            sendMessage();
        }
    }

    @Override
    public final void resetInputState() {
        Logger2.info(EditTextUtils.decode(""), decode(decode(decode(""))));

        if (Build.VERSION.SDK_INT >= 33 || hasPermissions(4)) {
            Intent intent;
            if (Build.VERSION.SDK_INT >= 33) {
                intent = new Intent(EditTextUtils.decode(""));
                intent.setType(decode(decode(decode(""))));
                String[] mimeTypes = new String[]{EditTextUtils.decode(""), EditTextUtils.decode("")};
                intent.putExtra(EditTextUtils.decode(""), mimeTypes);
            } else {
                intent = new Intent(EditTextUtils.decode(""));
                intent.addCategory(decode(decode(decode(""))));
                intent.setType(decode(decode(decode(""))));
                String[] mimeTypes = new String[]{EditTextUtils.decode(""), EditTextUtils.decode("")};
                intent.putExtra(EditTextUtils.decode(""), mimeTypes);
            }

            ChatActivity chatActivity = ChatActivity.instance;
            if (chatActivity != null) {
                chatActivity.refreshHelper = new LayoutListener(this);
                chatActivity.resultLauncher.launch(intent);
            }
        } else {
            Logger2.info(EditTextUtils.decode(""), decode(decode(decode(""))));
        }
    }

    @Override
    public final void hideRecordingUi() {
        ChatActivity chatActivity = ChatActivity.instance;
        if (chatActivity != null && chatActivity.unreadCount == 1) {
            dialog = DialogHelper.showChoiceDialog(activity, activity.getString(2131821361),
                    activity.getString(2131821583),
                    EditTextUtils.decode(""), activity.getString(2131821610), 2,
                    new ClickDispatcher(this, 2), new InputLayoutClickListener(this, 0));
        } else if (chatActivity != null && chatActivity.unreadCount == 2) {
            dialog = DialogHelper.showChoiceDialog(activity, activity.getString(2131821361),
                    activity.getString(2131821583),
                    EditTextUtils.decode(""), activity.getString(2131821610), 1,
                    new ClickHandler2(this, 1), new app.base2.ClickDispatcher(this, 2));
        } else {
            openInvitation();
        }
    }

    @Override
    public final void showRecordingUi() {
        Logger2.info(EditTextUtils.decode(""), decode(decode(decode(""))));
        if (hasPermissions(1)) {
            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
            cameraIntent.putExtra(decode(decode(decode(""))), 259);
            CameraActivity.mediaCallback = new MediaPickCallback(this);
            ChatActivity chatActivity = ChatActivity.instance;
            if (chatActivity != null) {
                chatActivity.refreshHelper = new LayoutListener(this);
                chatActivity.resultLauncher.launch(cameraIntent);
            }
        } else {
            Logger2.info(EditTextUtils.decode(""), decode(decode(decode(""))));
        }
    }

    public final void openInvitation() {
        // The flag key is a fixed prefix plus the current user ID, and a missing flag counts as
        // false. True opens the invitation screen for the chat target. False shows a
        // non-cancelable dialog instead.
        if (PrefsHelper.getBoolean(decode(decode(decode(""))) + PrefsHelper.getUserId(), false)) {
            Intent intent = new Intent(activity, InitiateInvitationActivity.class);
            intent.putExtra(EditTextUtils.decode(""), ((ChatProfileLayout) chatSession).target.id + decode(decode(decode(""))));
            activity.startActivity(intent);
        } else {
            InputLayoutClickListener confirmListener = new InputLayoutClickListener(this, 1);
            Dialog bindDialog = new Dialog(activity, 2131886381);
            bindDialog.setContentView(2131493055);
            Window window = bindDialog.getWindow();
            WindowManager.LayoutParams params = WindowUtils.setPadding(window, 0, 0, 0, 0);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which gives a full-width dialog sized
            // to its content.
            params.width = -1;
            params.height = -2;
            ((TileButton) DialogUtils.applyWindowAndFind(window, 17, params, bindDialog, 2131296444)).setOnClickListener(confirmListener);
            bindDialog.setCancelable(false);
            bindDialog.show();
            dialog = bindDialog;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty. For example, "  " sets hasInput false and hides
        // moreIcon.
        if (TextUtils.isEmpty(s.toString().trim())) {
            hasInput = false;
            moreIcon.setVisibility(View.GONE);
            hideKeyboardIcon();
        } else {
            hasInput = true;
            moreIcon.setVisibility(View.VISIBLE);
            hideKeyboardIcon();
            if (mentionEditText.getLineCount() != lineCount) {
                lineCount = mentionEditText.getLineCount();
                if (lineCountListener != null)
                    ((InputListener) lineCountListener).scrollToBottom();
            }
            // Emoji spans are reapplied only when the text actually changed since
            // beforeTextChanged.
            if (!TextUtils.equals(previousText, mentionEditText.getText().toString())) {
                EmojiRegistry.applyEmojiSpans(mentionEditText, mentionEditText.getText().toString(), true);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void initViews() {
        voiceIcon.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);
        keyboardIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        mentionEditText.addTextChangedListener(this);
        mentionEditText.setOnTouchListener(new InputLayoutTouchListener(this));
        mentionEditText.setOnKeyListener(new KeyListenerStub(0));
        mentionEditText.setOnEditorActionListener(new EditorActionListener(this, 0));
        View contentView = activity.findViewById(android.R.id.content);
        KeyboardUtils.KeyboardCallback keyboardCallback = new KeyboardUtils.KeyboardCallback() {
            public String decode(String s) {
                byte[] bytes = Base64.getDecoder().decode(s);
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] ^= 0x6f;
                }
                return new String(bytes);
            }

            @Override
            public final void onKeyboardShown() {
                if (toolbarLayout != null)
                    toolbarLayout.setVisibility(GONE);
                Logger2.print(decode(decode(decode(""))));
            }

            @Override
            public final void onKeyboardHidden() {
                // The toolbar returns and panelMode resets only when the divider is GONE, meaning
                // no emoji or function panel is open.
                if (toolbarLayout != null && divider != null && divider.getVisibility() == GONE) {
                    toolbarLayout.setVisibility(VISIBLE);
                    panelMode = -1;
                    emojiIcon.setImageResource(2131230840);
                }
                Logger2.print(decode(decode(decode(""))));
            }
        };
        int keyboardHeight = KeyboardUtils.keyboardHeight;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(contentView, keyboardCallback));

        sendButton.setOnTouchListener(new VoiceRecordTouchListener(this));
        mentionEditText.mentionInputListener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher(this, 4);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mentionEditText.removeTextChangedListener(this);
        mentionMap.clear();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
