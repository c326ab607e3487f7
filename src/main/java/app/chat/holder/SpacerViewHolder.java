/*
 * Row holder whose bind ignores the message and applies only the expanded flag. When expanded, the
 * row is visible, full width and content height; otherwise it is gone at 0x0.
 */
package app.chat.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatMessageInfo;

public final class SpacerViewHolder extends BaseViewHolder {

    //定义弹簧隐藏;
    public boolean expanded;//属性用于控制 Spacer 视图的显示和隐藏状态。

    public SpacerViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public final void bind(int position, ChatMessageInfo msg) {

        // The cast requires the item view to carry RecyclerView.LayoutParams, which means it must
        // be laid out by a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (expanded) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setVisibility(View.GONE); //隐藏了弹簧,弹簧就没有占据底部消息
        }
        // Setting the params back triggers a new layout with the changed size.
        itemView.setLayoutParams(layoutParams);

    }



}
