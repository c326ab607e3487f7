/*
 * Inflates the chat screen into this LinearLayout and keeps the child views that subclasses drive:
 * the message list, input bar, scroll view, header views and a profile panel. The constructor
 * links inputLayout back to this layout through chatSession. bindProfile fills the panel from a
 * DriftBottle with its text, a label icon and two copies of an avatar. The avatar is loaded sharp
 * or blurred depending on anonymity flags and an application-level user flag. Layout and view ids
 * are raw resource ints, so they have to match the inflated layout.
 */
package app.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DriftBottle;
import com.lantelor.lovespouse.common.im.chat.base.NoticeLayout;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.CustomScrollView;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import app.im.IChatLayout;

public abstract class ChatProfileLayout extends LinearLayout implements IChatLayout {
    /**
     * The conversation peer; BaseChatLayout.release reads it and only logs when it is null.
     */
    public ChatTarget target;
    public LinearLayout container;
    public InputLayout inputLayout;
    public MessageLayout messageList;
    public CustomScrollView scrollView;
    public Button button1, button2;
    public ImageView avatar, icon;
    public TextView titleView, subtitle;
    public View root;
    public RelativeLayout panel;
    public RadiusImageView avatarLeft, avatarRight;

    public ChatProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the children directly, so every findViewById
        // below depends on this call coming first.
        inflate(getContext(), 2131493005, this);

        // 初始化各个消息列表
        messageList = findViewById(2131296485);
        inputLayout = findViewById(2131296481);
        inputLayout.chatSession = this;

        root = findViewById(2131298387);
        avatar = findViewById(2131297428);
        titleView = findViewById(2131297429);

        NoticeLayout receiptLayout1 = findViewById(2131296480);
        NoticeLayout receiptLayout2 = findViewById(2131296486);
        scrollView = findViewById(2131297338);


        container = findViewById(2131296720);
        button1 = findViewById(2131296719);
        button2 = findViewById(2131296582);

        panel = findViewById(2131297510);
        avatarLeft = findViewById(2131297458);
        avatarRight = findViewById(2131297459);
        icon = findViewById(2131296902);
        subtitle = findViewById(2131297954);
    }

    /**
     * A null bottle just hides the panel.
     */
    public final void bindProfile(DriftBottle driftBottle) {
        if (driftBottle != null) {
            panel.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(driftBottle.getContent())) {
                subtitle.setText(driftBottle.getContent());
            }
            // A result of 0 means no label resource. With no label and empty content the panel is
            // hidden; with no label but some content, the text shows and the icon keeps its
            // previous image.
            if (CommonUtils.getLabelResId(getContext(), driftBottle.getExpression()) != 0) {
                icon.setImageResource(CommonUtils.getLabelResId(getContext(), driftBottle.getExpression()));
            } else {
                if (TextUtils.isEmpty(driftBottle.getContent())) {
                    panel.setVisibility(GONE);
                }
            }

            // && binds tighter than ||. Sharp images need either no thrower and a bottle anonymous
            // value of 0, or a thrower whose anonymous value is 0, and in both cases checkUserFlag
            // must be false. For example, no thrower with isAnonymous 1 gives blurred images.
            if ((driftBottle.getThrowUser() == null && driftBottle.isAnonymous() == 0 ||
                    driftBottle.getThrowUser() != null && driftBottle.getThrowUser().getAnonymous() == 0) &&
                    !MyApplication.instance.checkUserFlag()) {

                // Avatar source order: the bottle's own avatar, then the thrower's avatar, and
                // otherwise a fixed drawable resource on both image views.
                if (!TextUtils.isEmpty(driftBottle.getAvatar())) {
                    ImageLoader.getInstance().load(getContext(), avatarLeft, driftBottle.getAvatar());
                    ImageLoader.getInstance().load(getContext(), avatarRight, driftBottle.getAvatar());
                } else {
                    if (driftBottle.getThrowUser() != null && !TextUtils.isEmpty(driftBottle.getThrowUser().getAvatar())) {
                        ImageLoader.getInstance().load(getContext(), avatarLeft, driftBottle.getThrowUser().getAvatar());
                        ImageLoader.getInstance().load(getContext(), avatarRight, driftBottle.getThrowUser().getAvatar());
                    } else {
                        avatarLeft.setImageResource(2131624035);
                        avatarRight.setImageResource(2131624035);
                    }
                }
            } else {
                // Same fallback order as the sharp branch, but remote images go through
                // loadBlurred.
                if (!TextUtils.isEmpty(driftBottle.getAvatar())) {
                    ImageLoader.getInstance().loadBlurred(getContext(), avatarLeft, driftBottle.getAvatar());
                    ImageLoader.getInstance().loadBlurred(getContext(), avatarRight, driftBottle.getAvatar());
                } else {
                    if (driftBottle.getThrowUser() != null && !TextUtils.isEmpty(driftBottle.getThrowUser().getAvatar())) {
                        ImageLoader.getInstance().loadBlurred(getContext(), avatarLeft, driftBottle.getThrowUser().getAvatar());
                        ImageLoader.getInstance().loadBlurred(getContext(), avatarRight, driftBottle.getThrowUser().getAvatar());
                    } else {
                        avatarLeft.setImageResource(2131624035);
                        avatarRight.setImageResource(2131624035);
                    }
                }
            }
        } else {
            panel.setVisibility(GONE);
        }
    }
}
