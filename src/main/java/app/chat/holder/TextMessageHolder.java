/*
 * Binds plain text message rows. EmojiRegistry turns the message text into emoji spans, and text
 * containing either of two decoded markers gets clickable web links and a long-click handler.
 * Self-sent rows use the configured self colour and hide the extra line. Received rows use the
 * peer colour; for a qualifying user profile, while a chat screen exists, they also show an icon
 * and a cached line keyed by message uuid plus session key. Whether that line is shown lives in
 * ChatActivity.flagMap, which MessageActionClickListener action 0 flips on each icon tap and
 * bindContent reads on each bind.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import com.valtazo.library.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.ControlClickSpanTextView;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.message.config.MessageLayoutConfig;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;

import app.chat.ChatMessageInfo;
import app.emoji2.EmojiRegistry;

import java.util.Base64;
import java.util.HashMap;

public final class TextMessageHolder extends MessageViewHolder
{
    public static final int NO_FLAG = 0;
    public ControlClickSpanTextView messageText;

    public TextMessageHolder(View view) {
        super(view);
    }
    @Override
    public final int getContentLayoutId() {
        return 2131493260;
    }

    @Override
    public final void initViews() {
        messageText =  rootView.findViewById(2131297304);
    }

    @Override
    public final void bindContent(int position, ChatMessageInfo info) {
        messageText.setVisibility(View.VISIBLE);
        if (info.extra != null) {
            // Spans are applied first, and the marker check runs on the resulting view text, so
            // link detection sees the text as displayed.
            EmojiRegistry.applyEmojiSpans(messageText, info.extra.toString(), false);
            CharSequence charSequence = messageText.getText();
            if (charSequence.toString().contains(decodeString(decodeString(decodeString("")))) ||
                    charSequence.toString().contains(decodeString(decodeString(decodeString(""))))) {
                // Web URL autolinking together with LinkMovementMethod makes the links tappable,
                // and PhotoGridAdapter in mode 1 handles long presses on the text.
                messageText.setAutoLinkMask(Linkify.WEB_URLS);
                messageText.setLinkTextColor(MyApplication.instance.getResources().getColor(2131100479));
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                messageText.setOnLongClickListener(new PhotoGridAdapter(this, position, info, 1));
            }
        }
        MessageLayoutConfig layoutConfig = this.layoutConfig;
        if (info.isSelfSent) { //自己发的
            int selfColor = layoutConfig.selfTextColor;
            // A colour of 0 in the layout config counts as unset and falls back to a resource
            // colour; the peer colour below follows the same rule.
            if (selfColor != 0) {
                messageText.setTextColor(selfColor);
            } else {
                messageText.setTextColor(MyApplication.instance.getResources().getColor(R.color.white));
            }
            this.timeView2.setVisibility(View.GONE);
            this.errorIcon.setVisibility(View.GONE);
        } else {
            // getInstance is called before the static getObject read, and its return value is not
            // used; a missing profile gives null, which hides the icon.
            JsonCacheHelper.getInstance(MyApplication.instance);
            Object obj = JsonCacheHelper.getObject(UserProfile3.class);
            UserProfile3 userInfo = obj == null ? null : ((UserProfile3) obj);
            // The icon shows only when the profile has group id 4 or is a talent, a ChatActivity
            // instance exists, and a stored boolean preference is false; otherwise the icon is
            // hidden.
            if (userInfo != null && (userInfo.getGroupId() == 4 || userInfo.isTalent()) &&
                    ChatActivity.instance != null
                    && !PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)
            ) {
                this.errorIcon.setVisibility(View.VISIBLE);
                String content = PrefsHelper.getString(info.uuid + ChatActivity.instance.sessionKey, decodeString(decodeString(decodeString(""))));
                ChatActivity chat = ChatActivity.instance;
                String str = info.uuid;
                // A uuid missing from flagMap counts as false, so the cached line stays hidden
                // until the icon is tapped.
                boolean flag = false;
                if (chat.flagMap == null) {
                    chat.flagMap = new HashMap<>();
                }
                if (chat.flagMap.containsKey(str)) {
                    flag = chat.flagMap.get(str);
                }
                // The line shows only when the flag is true and the cached content is non-empty;
                // the icon switches between two drawables to match.
                if (flag && !TextUtils.isEmpty(content)) {
                    this.errorIcon.setImageResource(2131623982);
                    this.timeView2.setVisibility(View.VISIBLE);
                    this.timeView2.setText(content);
                } else {
                    this.timeView2.setVisibility(View.GONE);
                    this.errorIcon.setImageResource(2131623981);
                }
                // The listener captures content as read during this bind; an empty value makes the
                // tap submit a request instead of showing text.
                this.errorIcon.setOnClickListener(new MessageActionClickListener(this, 0, info, content));
            } else {
                this.errorIcon.setVisibility(View.GONE);
            }

            int c = layoutConfig.peerTextColor;
            if (c != 0) {
                messageText.setTextColor(c);
            } else {
                messageText.setTextColor(MyApplication.instance.getResources().getColor(2131100484));
            }
        }
    }

    /**
     * Same decoding as MediaMessageHolder.decodeString: Base64 decode, XOR each byte with 0x6F,
     * then build the string in the platform default charset.
     */
    public static String decodeString(String str) {
        byte[] decryPl = Base64.getDecoder().decode(str);
        for (int i = 0; i < decryPl.length; i++) {
            decryPl[i] ^= 0x6F;
        }
        return new String(decryPl);
    }

}
