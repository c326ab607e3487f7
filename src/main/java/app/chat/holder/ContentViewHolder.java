/*
 * Base holder for chat rows. It inflates a layout chosen by the subclass into the bubble container
 * and decides whether the row shows its timestamp. The constructor looks up the shared views, then
 * calls getContentLayoutId and initViews, so a subclass has its own views before any bind call.
 * bind hides the time when the previous item is less than five minutes older than this one.
 */
package app.chat.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ChatMessageInfo;
import util.Logger2;
import com.lantelor.lovespouse.R;

import java.util.Date;

/**
 * 消息 ViewHolder 基类，消息气泡内容 View 的容器
 */
public abstract class ContentViewHolder extends BaseViewHolder {

    public final TextView timeView;
    public final FrameLayout contentContainer;
    public final RelativeLayout statusLayout,wrapperLayout;
    public final CheckBox checkBox;

    public ContentViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;

        timeView = itemView.findViewById(R.id.time_tv);
        contentContainer = itemView.findViewById(R.id.message_content_layout);
        checkBox = itemView.findViewById(R.id.cb_ms);
        wrapperLayout = itemView.findViewById(R.id.message_wrapper_layout);

        statusLayout = itemView.findViewById(R.id.message_status_layout);

        // 内容布局只在容器为空时填充一次
        if (getContentLayoutId() != 0) {
            // These abstract calls run inside the superclass constructor, before the subclass's
            // field initializers. A subclass view field given an initializer would be reset after
            // initViews set it. A layout id of 0 skips both the inflation and initViews.
            int layoutId = getContentLayoutId();
            // The layout is inflated only into an empty container, but initViews still runs when
            // children are already present.
            if (contentContainer.getChildCount() == 0) {
                View.inflate(itemView.getContext(), layoutId, contentContainer);
            }
            initViews();
        }
    }

    public abstract int getContentLayoutId();

    public abstract void initViews();


    @Override
    public void bind(int position, ChatMessageInfo msg) {
        long lastTimestamp = 0;
        // Rows at positions 0 and 1 skip the lookup and always take the visible branch below.
        if (position > 1) {
            ChatMessageInfo lastMsg = adapter.getItem(position - 1);
            if (lastMsg != null) {
                long timestamp = lastMsg.getTimestamp();
                lastTimestamp = timestamp;
            } else {
                return;
            }
        }


        // 与上一条消息间隔不足 5 分钟时不显示时间
        if (position > 1 && msg.getTimestamp() - lastTimestamp < 60 * 5) {
            // Timestamps are in seconds, so 300 means five minutes. A previous time of 1000 and a
            // current time of 1200 differ by 200, so the time is hidden.
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            // Multiplying by 1000 turns the seconds into the milliseconds that Date expects.
            timeView.setText(Logger2.formatDate(new Date(msg.getTimestamp() * 1000l)));
        }


    }

}
