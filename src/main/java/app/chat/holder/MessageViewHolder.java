/*
 * Base holder for chat message rows: the constructor looks up shared views by id, and bind lays
 * out the parts every message shares before calling bindContent for the message body. bind runs
 * the inherited bind first. It then uses isSelfSent to pick avatar side, bubble background and
 * bubble order, and reads state, isRead and isSending to drive the progress bar, status icon and
 * read receipt. ChatActivity.instance, when set, also decides default avatars, image loading and
 * receipt visibility. Click listeners are small objects carrying this holder, the position and the
 * message.
 */
package app.chat.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageProperties;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import app.chat.ChatMessageInfo;
import app.chat.SessionManager;

import java.util.ArrayList;
import java.util.Base64;

public abstract class MessageViewHolder extends ContentViewHolder {
    public final RadiusImageView leftAvatar;
    public final RadiusImageView rightAvatar;
    public final TextView nicknameView;
    public final LinearLayout contentContainer2;
    public final RelativeLayout bubbleLayout;
    public final TextView timeView2;
    public final ImageView statusIcon;
    public final ProgressBar sendingProgress;
    public final TextView readStatusView;
    public final ImageView errorIcon;
    public final TextView dateView;

    /**
     * Called last in bind, after all shared views are set, so a subclass may override any of them.
     */
    public abstract void bindContent(int i, ChatMessageInfo chatMessageInfo);

    /**
     * findViewById returns null for an id absent from the row layout, leaving that field null.
     */
    public MessageViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.leftAvatar = (RadiusImageView) view.findViewById(2131297128);
        this.rightAvatar = (RadiusImageView) view.findViewById(2131297454);
        this.nicknameView = (TextView) view.findViewById(2131298335);
        this.contentContainer2 = (LinearLayout) view.findViewById(2131297306);
        this.statusIcon = (ImageView) view.findViewById(2131297285);
        this.sendingProgress = (ProgressBar) view.findViewById(2131297284);
        this.readStatusView = (TextView) view.findViewById(2131296825);
        this.errorIcon = (ImageView) view.findViewById(2131298013);
        this.timeView2 = (TextView) view.findViewById(2131298238);
        this.bubbleLayout = (RelativeLayout) view.findViewById(2131297500);
        this.dateView = (TextView) view.findViewById(2131296385);
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeString(String encrypted) {
        // Input that is not valid Base64 makes decode throw IllegalArgumentException; the
        // resulting bytes become a String in the platform default charset.
        var decoder = Base64.getDecoder();
        byte[] data = decoder.decode(encrypted);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x6F;
        }
        return new String(data);
    }

    @Override
    public void bind(int i, ChatMessageInfo chatMessageInfo) {
        // The inherited bind runs first; properties, contentContainer, messageArea and
        // onItemLongClickListener used below come from the superclass.
        super.bind(i, chatMessageInfo);
        boolean z = chatMessageInfo.isSelfSent;
        RadiusImageView rightImageView = this.rightAvatar;
        RadiusImageView leftImageView = this.leftAvatar;
        if (z) {
            leftImageView.setVisibility(8);
            rightImageView.setVisibility(0);
        } else {
            leftImageView.setVisibility(0);
            rightImageView.setVisibility(8);
        }
        MessageProperties.MessageLayoutConfig messageLayoutConfig = this.properties;
        // Throws NullPointerException when properties is null, before the bubble code below reads
        // it.
        messageLayoutConfig.getClass();
        TextView textView = this.nicknameView;
        // The nickname shows only for messages from others that are still marked sending; every
        // other row hides it.
        if (chatMessageInfo.isSelfSent || !chatMessageInfo.isSending) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
        }
        V2TIMMessage v2TIMMessage = chatMessageInfo.message;
        // Name precedence is name card, friend remark, nickname, then sender id: an empty card
        // with a remark set shows the remark. With no V2TIMMessage the text is left unchanged.
        if (textView != null && v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getNameCard())) {
            textView.setText(v2TIMMessage.getNameCard());
        } else if (textView != null && v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getFriendRemark())) {
            textView.setText(v2TIMMessage.getFriendRemark());
        } else if (textView != null && v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getNickName())) {
            textView.setText(v2TIMMessage.getNickName());
        } else if (textView != null && v2TIMMessage != null) {
            textView.setText(v2TIMMessage.getSender());
        }
        // With no face URL, own messages get a fixed default avatar. Others get one of three
        // defaults picked by the partner's userType in friend chats, and the own-message default
        // otherwise.
        if (v2TIMMessage == null || TextUtils.isEmpty(v2TIMMessage.getFaceUrl())) {
            if (chatMessageInfo.isSelfSent) {
                rightImageView.setImageResource(2131624035);
            } else {
                ChatActivity activity = ChatActivity.instance;
                if (activity != null && activity.isFriend) {
                    if (!TextUtils.isEmpty(activity.userInfo.userType)) {
                        // userType is compared with two constants, each passed through
                        // decodeString three times; an empty or unmatched type gets the third
                        // default.
                        if (ChatActivity.instance.userInfo.userType.equals(decodeString(decodeString(decodeString("IRgHPDoIUlI="))))) {
                            leftImageView.setImageResource(2131624391);
                        } else if (ChatActivity.instance.userInfo.userType.equals(decodeString(decodeString(decodeString("IRVaPDoIUlI="))))) {
                            leftImageView.setImageResource(2131624394);
                        } else {
                            leftImageView.setImageResource(2131624397);
                        }
                    } else {
                        leftImageView.setImageResource(2131624397);
                    }
                } else {
                    leftImageView.setImageResource(2131624035);
                }
            }
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.add(v2TIMMessage.getFaceUrl());
            if (chatMessageInfo.isSelfSent) {
                ImageLoader.getInstance().getClass();
                ImageLoader.load(MyApplication.instance, rightImageView, v2TIMMessage.getFaceUrl());
            } else {
                ChatActivity activity = ChatActivity.instance;
                UserProfile3 currentUser;
                // Rounded loading is used only in a friend chat where the computed value is 0 and
                // checkUserFlag is false. A talent currentUser2 makes the value 1, which means
                // plain loading; otherwise sourceType decides.
                if (activity != null && activity.isFriend
                        && ((currentUser = activity.currentUser2) != null && currentUser.isTalent() ? 1 : activity.sourceType) == 0
                        && !MyApplication.instance.checkUserFlag()) {
                    ImageLoader.getInstance().getClass();
                    ImageLoader.loadRounded(MyApplication.instance, leftImageView, v2TIMMessage.getFaceUrl());
                } else {
                    ImageLoader.getInstance().getClass();
                    ImageLoader.load(MyApplication.instance, leftImageView, v2TIMMessage.getFaceUrl());
                }
            }
        }
        int state;
        // The spinner shows for own unread messages in any state but 2 or 3: state 1 unread shows
        // it, state 2 hides it.
        if (chatMessageInfo.isSelfSent && (state = chatMessageInfo.state) != 3 && state != 2 && !chatMessageInfo.isRead) {
            this.sendingProgress.setVisibility(0);
        } else {
            this.sendingProgress.setVisibility(8);
        }
        View contentFrame = this.contentContainer;
        if (chatMessageInfo.isSelfSent) {
            Drawable rightBubble = messageLayoutConfig.rightBubble;
            if (rightBubble != null && rightBubble.getConstantState() != null) {
                // newDrawable gives each row its own instance built from the shared constant
                // state, so bounds and state set on one bubble don't carry over to another.
                contentFrame.setBackground(messageLayoutConfig.rightBubble.getConstantState().newDrawable());
            } else {
                contentFrame.setBackgroundResource(2131230948);
            }
        } else {
            Drawable leftBubble = messageLayoutConfig.leftBubble;
            if (leftBubble != null && leftBubble.getConstantState() != null) {
                contentFrame.setBackground(messageLayoutConfig.leftBubble.getConstantState().newDrawable());
                // Reapplying the same layout params requests a new layout pass for the left
                // bubble.
                contentFrame.setLayoutParams(contentFrame.getLayoutParams());
            } else {
                contentFrame.setBackgroundResource(2131230947);
            }
        }
        // None of the three listeners is attached without the long-click handler; the content gets
        // a long-press listener and each avatar a tap listener.
        if (this.onItemLongClickListener != null) {
            contentFrame.setOnLongClickListener(new ChatItemLongClickListener(this, i, chatMessageInfo, 0));
            leftImageView.setOnClickListener(new ChatItemClickListener(this, i, chatMessageInfo, 0));
            rightImageView.setOnClickListener(new ChatItemActionListener(this, i, chatMessageInfo, 0));
        }
        // State 3 shows the status icon and turns a tap on the content into the long-click menu;
        // any other state clears a tap listener a recycled row may still carry.
        if (chatMessageInfo.state == 3) {
            this.statusIcon.setVisibility(0);
            contentFrame.setOnClickListener(new ChatItemMenuListener(this, i, chatMessageInfo, 0));
        } else {
            contentFrame.setOnClickListener(null);
            this.statusIcon.setVisibility(8);
        }
        boolean z2 = chatMessageInfo.isSelfSent;
        // The bubble is detached before re-adding because addView throws for a view that already
        // has a parent. Own messages append it last and others insert it first, mirroring the row.
        this.contentContainer2.removeView(this.bubbleLayout);
        if (z2) {
            this.contentContainer2.addView(this.bubbleLayout);
        } else {
            this.contentContainer2.addView(this.bubbleLayout, 0);
        }
        View messageArea = this.messageArea;
        if (messageArea != null) {
            messageArea.setVisibility(View.VISIBLE);
        }
        this.contentContainer2.setVisibility(View.VISIBLE);
        // The receipt appears only when enabled in the session config, for own messages in state 2
        // that are not sending. Gravity 16 centres it vertically and the text follows isRead; in a
        // friend chat it is made invisible again.
        if (SessionManager.getInstance().config.showReadReceipt && chatMessageInfo.isSelfSent && 2 == chatMessageInfo.state && !chatMessageInfo.isSending) {
            this.readStatusView.setVisibility(0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.readStatusView.getLayoutParams();
            layoutParams.gravity = 16;
            this.readStatusView.setLayoutParams(layoutParams);
            this.readStatusView.setText(chatMessageInfo.isRead ? 2131821025 : 2131822218);
            ChatActivity activity = ChatActivity.instance;
            if (activity != null && activity.isFriend) {
                this.readStatusView.setVisibility(4);
            }
        } else {
            // INVISIBLE (4) rather than GONE keeps the receipt's space in the row.
            this.readStatusView.setVisibility(4);
        }
        // The date view is hidden on every bind.
        this.dateView.setVisibility(8);
        bindContent(i, chatMessageInfo);
    }
}
