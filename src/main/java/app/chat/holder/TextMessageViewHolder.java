/*
 * Text message row: it supplies its content layout id, finds the span-aware text view in
 * initViews, and in bindContent moves that view into the content container, sets its text and
 * colour, and shows or hides the footer. The shared row parts come from MessageViewHolder.bind,
 * which ends by calling bindContent.
 */
package app.chat.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.ControlClickSpanTextView;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageProperties;
import app.chat.ChatMessageInfo;
import app.chat.PathConstants;

/**
 * 文本消息体的 UI 展示
 */
public final class TextMessageViewHolder extends MessageViewHolder {

    public ControlClickSpanTextView contentText;
    /**
     * Read only in bindContent; false, the default, hides statusLayout.
     */
    public boolean showFooter;
    protected TextMessageViewHolder() {
        super(null);
    }

    @Override
    public final int getContentLayoutId() {
        return 2131493260;
    }

    @Override
    public final void initViews() {
        contentText = (ControlClickSpanTextView) rootView.findViewById(2131297304);
    }

    @Override
    public final void bind(int i, ChatMessageInfo chatMessageInfo) {
        super.bind(i, chatMessageInfo);
    }

    @Override
    public final void bindContent(int i, ChatMessageInfo chatMessageInfo) {
        ViewGroup contentFrame = contentContainer;
        // The text view is also detached from any other parent, since addView throws for a view
        // that already has one.
        contentFrame.removeAllViews();
        if (contentText.getParent() != null) {
            ((ViewGroup) contentText.getParent()).removeView(contentText);
        }
        contentFrame.addView(contentText);
        contentText.setVisibility(View.VISIBLE);
        if (chatMessageInfo.extra != null) {
            // When extra's string equals one resource string, another resource string is wrapped
            // by PathConstants.wrapPath, parsed as HTML and set as plain text; otherwise extra's
            // string is shown. A null extra leaves the text untouched.
            if (TextUtils.equals(MyApplication.instance.getString(2131820772), chatMessageInfo.extra.toString())) {
                contentText.setText(Html.fromHtml(PathConstants.wrapPath(MyApplication.instance.getString(2131821849))).toString());
            } else {
                contentText.setText(chatMessageInfo.extra.toString());
            }
        }
        MessageProperties.MessageLayoutConfig messageLayoutConfig = properties;

        messageLayoutConfig.getClass();

        if (chatMessageInfo.isSelfSent) {
            int i2 = messageLayoutConfig.rightTextColor;
            // Zero means no colour is configured, so the view keeps its current colour.
            if (i2 != 0) {
                contentText.setTextColor(i2);
            }
        } else {
            int i3 = messageLayoutConfig.leftTextColor;
            if (i3 != 0) {
                contentText.setTextColor(i3);
            }
        }
        if (showFooter) {
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }
}
