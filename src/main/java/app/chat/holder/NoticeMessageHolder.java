/*
 * Binds system notice rows. For state 275, the notice text is rebuilt from string resources
 * according to who sent it, then that text, or any existing extra content, is rendered as HTML. A
 * row whose state is not 275 and whose type is outside 257 to 263 returns early, and the view
 * keeps the text it already had.
 */
package app.chat.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lantelor.lovespouse.base.MyApplication;

import app.chat.ChatMessageInfo;
import app.chat.PathConstants;
import util.WindowUtils;

public final class NoticeMessageHolder extends ContentViewHolder
{
    public TextView noticeText;

    public NoticeMessageHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int position, ChatMessageInfo info) {
        super.bind(position, info);
        // A self-sent message gets one resource string. A sending message gets the sender's
        // wrapped id (userId, or sender when userId is empty) followed by a second string, and
        // anything else gets a third; the result overwrites info.extra.
        if (info.state == 275) {
            String content;
            if (info.isSelfSent) {
                content = MyApplication.instance.getString(2131822076);
            } else if (info.isSending) {
                StringBuilder friend = WindowUtils.newBuilder(PathConstants.wrapPath(TextUtils.isEmpty(info.userId) ? info.sender : info.userId));
                friend.append(MyApplication.instance.getString(2131822074));
                content = friend.toString();
            } else {
                content = MyApplication.instance.getString(2131822075);
            }
            info.extra = content;
        }
        if (info.state != 275 && (info.msgType < 257 || info.msgType > 263)) {
            return;
        }
        // A null extra leaves the text view as it was.
        if (info.extra != null) {
            this.noticeText.setText(Html.fromHtml(info.extra.toString()));
        }
    }

    @Override
    public final int getContentLayoutId() {
        return 2131493261;
    }

    @Override
    public final void initViews() {
        noticeText = rootView.findViewById(2131296488);
    }
}
