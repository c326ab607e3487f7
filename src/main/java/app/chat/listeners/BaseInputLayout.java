/*
 * Builds the chat input bar. The constructor inflates one of two layouts, chosen by a stored
 * boolean, and binds the child views. It then lets the subclass finish setup through initViews,
 * adjusts icon visibility from further stored flags, and attaches click listeners. modeLayout and
 * extraLayout are assigned only in the alternate-layout branch, so they stay null with the
 * standard layout. hasPermissions gates input actions such as voice recording, while recording,
 * reset and view setup are left to subclasses through abstract hooks.
 */
package app.chat.listeners;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.chat.PermissionHelper;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.input.TIMMentionEditText;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.Base64;

public abstract class BaseInputLayout extends LinearLayout {
    public AppCompatActivity activity;
    public RelativeLayout menuLayout, voiceLayout, sendLayout, actionLayout, modeLayout, extraLayout;
    public LinearLayout toolbarLayout;
    public TIMMentionEditText mentionEditText;
    public ImageView voiceIcon, emojiIcon, keyboardIcon, moreIcon;
    public Button sendButton;
    public View divider;

    public final ArrayList mentionList = new ArrayList();
    public final ArrayList pendingList = new ArrayList();

    public static final int MODE_NONE = 0;

    public BaseInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cast requires the view to be inflated with an AppCompatActivity context; any other
        // context throws ClassCastException here.
        this.activity = (AppCompatActivity) getContext();

        // A stored boolean, false when absent, selects the alternate layout, which also provides
        // the mode and extra-feature areas.
        if (PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            View.inflate(this.activity, R.layout.layout_lover_input, this);
            this.menuLayout = (RelativeLayout) this.findViewById(R.id.menu_layout);
            this.voiceLayout = (RelativeLayout) this.findViewById(R.id.voice_layout);
            this.sendLayout = (RelativeLayout) this.findViewById(R.id.send_layout);
            this.actionLayout = (RelativeLayout) this.findViewById(R.id.action_layout);
            this.modeLayout = (RelativeLayout) this.findViewById(R.id.mode_layout);
            this.toolbarLayout = (LinearLayout) this.findViewById(R.id.toolbar_layout);
            this.extraLayout = (RelativeLayout) this.findViewById(R.id.extra_features_layout);
        } else {
            // Standard layout: modeLayout and extraLayout are not looked up here, and no listener
            // is set on them later in this branch.
            View.inflate(this.activity, R.layout.layout_chat_input, this);
            this.toolbarLayout = (LinearLayout) this.findViewById(R.id.toolbar_layout);
            this.menuLayout = (RelativeLayout) this.findViewById(R.id.menu_layout);
            this.voiceLayout = (RelativeLayout) this.findViewById(R.id.voice_layout);
            this.actionLayout = (RelativeLayout) this.findViewById(R.id.action_layout);
            this.sendLayout = (RelativeLayout) this.findViewById(R.id.send_layout);
            // sendLayout is shown only when a current ChatActivity exists and is marked blocked;
            // with no instance it is GONE.
            if (ChatActivity.instance == null || !ChatActivity.instance.blocked) {
                this.sendLayout.setVisibility(View.GONE);
            } else {
                this.sendLayout.setVisibility(View.VISIBLE);
            }
            // actionLayout is hidden only when the outer flag is false and the inner one true;
            // when the outer flag is true, its inflated visibility is left unchanged.
            if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
                if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
                    this.actionLayout.setVisibility(View.VISIBLE);
                } else {
                    this.actionLayout.setVisibility(View.GONE);
                }
            }
        }

        // These lookups run after either inflation, so both layouts must contain these IDs; a
        // missing one leaves the field null and later setVisibility calls throw.
        this.divider = this.findViewById(R.id.divider);
        this.sendButton = (Button) this.findViewById(R.id.send_button);
        this.voiceIcon = (ImageView) this.findViewById(R.id.voice_icon);
        this.emojiIcon = (ImageView) this.findViewById(R.id.emoji_icon);
        this.keyboardIcon = (ImageView) this.findViewById(R.id.keyboard_icon);
        this.moreIcon = (ImageView) this.findViewById(R.id.more_icon);
        this.mentionEditText = (TIMMentionEditText) this.findViewById(R.id.mention_edit_text);
        // initViews runs after the shared fields are bound but before the listeners below, which
        // replace any click listener a subclass sets on these four layouts.
        initViews();

        // The first flag hides both the keyboard and voice icons and routes mode-area taps to
        // ChatModeClickListener; otherwise the voice icon's visibility follows a second flag.
        if (PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            this.keyboardIcon.setVisibility(View.GONE);
            this.voiceIcon.setVisibility(View.GONE);
            this.modeLayout.setOnClickListener(new ChatModeClickListener());
        } else if (PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            this.voiceIcon.setVisibility(View.GONE);
        } else {
            this.voiceIcon.setVisibility(View.VISIBLE);
        }

        // menuLayout and actionLayout both use dispatch code 3, but through different dispatcher
        // classes.
        this.menuLayout.setOnClickListener(new ClickDispatcher(this, 3));
        this.voiceLayout.setOnClickListener(new ClickHandler(this, 2));
        this.sendLayout.setOnClickListener(new ChatSendClickListener());
        this.actionLayout.setOnClickListener(new app.base2.ClickDispatcher(this, 3));
    }

    // Base64-decodes the input and XORs every byte with 0x6F
    public static String decodeString(String encoded) {
        // Malformed Base64 makes the decoder throw IllegalArgumentException; the bytes become a
        // String in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (bytes[i] ^ 0x6F);
        return new String(bytes);
    }

    // Checks the permissions needed for the given input type
    public final boolean hasPermissions(int permissionType) {
        // Below API 33, two permissions are requested first and either returning false ends the
        // check. The type then decides: 4, 5 and unknown types need nothing more, 1 and 2 need one
        // permission each, and 3 needs two. For type 2 on API 30, both initial checks pass and the
        // result is that of the third request.
        String permission;
        if (Build.VERSION.SDK_INT < 33) {
            if (!PermissionHelper.requestPermissionIfNeeded(this.activity, decodeString(decodeString(decodeString("")))))
                return false;
        }
        permission = decodeString(decodeString(decodeString("")));
        if (Build.VERSION.SDK_INT < 33) {
            if (!PermissionHelper.requestPermissionIfNeeded(this.activity, permission))
                return false;
        }
        String sPermission;
        if (permissionType == 5 || permissionType == 4) {
            return true;
        } else if (permissionType == 1) {
            return PermissionHelper.requestPermissionIfNeeded(this.activity, decodeString(decodeString(decodeString(""))));
        } else if (permissionType == 2) {
            return PermissionHelper.requestPermissionIfNeeded(this.activity, decodeString(decodeString(decodeString(""))));
        } else if (permissionType == 3) {
            // The && short-circuits, so the second permission for type 3 is requested only after
            // the first returns true.
            sPermission = decodeString(decodeString(decodeString("")));
            return PermissionHelper.requestPermissionIfNeeded(this.activity, sPermission) && PermissionHelper.requestPermissionIfNeeded(this.activity, decodeString(decodeString(decodeString(""))));
        } else {
            return true;
        }
    }

    public abstract void initViews();

    /**
     * Hides the keyboard icon only when the stored flag is false; when it is true, nothing
     * changes.
     */
    public final void hideKeyboardIcon() {
        if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            this.keyboardIcon.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Recording UI and reset hooks are implemented by subclasses.
     */
    public abstract void showRecordingUi();
    public abstract void hideRecordingUi();
    public abstract void resetInputState();
}
