package com.lantelor.lovespouse.common.im.chat.layout.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.chat.ChatMessageInfo;
import app.chat.holder.AudioMessageHolder;
import app.chat.holder.BaseViewHolder;
import app.chat.holder.MediaMessageHolder;
import app.chat.holder.NoticeMessageHolder;
import app.chat.holder.SpacerViewHolder;
import app.chat.holder.TextMessageHolder;

/**
 * Adapter of the chat's message list. Position 0 is a spacer header; message i stands at position i + 1.
 */
public class ChatMessageLayout extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = -99;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_MEDIA = 32;
    public static final int TYPE_AUDIO = 48;
    public static final int TYPE_NOTICE = 256;

    public ArrayList<ChatMessageInfo> messages = new ArrayList<>();
    public boolean refreshing;
    public boolean multiSelectMode;
    public final HashMap<String, Boolean> selectedStates = new HashMap<>();
    public MessageLayout.OnItemLongClickListener longClickListener;
    public MessageLayout messageLayout;

    public final ChatMessageInfo getItem(int position) {
        if (position <= 0 || position > messages.size()) {
            return null;
        }
        return messages.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    public final ArrayList<ChatMessageInfo> getMessageList() {
        return messages;
    }

    public final ArrayList<ChatMessageInfo> getSelectedMessages() {
        ArrayList<ChatMessageInfo> selected = new ArrayList<>();
        for (ChatMessageInfo message : messages) {
            if (isSelected(message.uuid)) {
                selected.add(message);
            }
        }
        return selected;
    }

    public final boolean isSelected(String uuid) {
        Boolean selected = selectedStates.get(uuid);
        return selected != null && selected;
    }

    /** The messages picked in multi-select mode. */
    public final ArrayList<ChatMessageInfo> getSelection() {
        ArrayList<ChatMessageInfo> selection = new ArrayList<>();
        for (ChatMessageInfo info : messages) {
            if (isSelected(info.uuid)) {
                selection.add(info);
            }
        }
        return selection;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        ChatMessageInfo info = getItem(position);
        if (info.state == 275 || info.msgType >= TYPE_NOTICE) {
            return TYPE_NOTICE;
        }
        switch (info.msgType) {
            case 32:
            case 33:
            case 64:
            case 65:
            case 112:
            case 113:
                return TYPE_MEDIA;
            case 48:
                return TYPE_AUDIO;
            default:
                return TYPE_TEXT;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View spacer = new View(parent.getContext());
            spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            holder = new SpacerViewHolder(spacer);
        } else {
            View item = inflater.inflate(R.layout.chat_message_item, parent, false);
            if (viewType == TYPE_NOTICE) {
                holder = new NoticeMessageHolder(item);
            } else if (viewType == TYPE_MEDIA) {
                holder = new MediaMessageHolder(item);
            } else if (viewType == TYPE_AUDIO) {
                holder = new AudioMessageHolder(item);
            } else {
                holder = new TextMessageHolder(item);
            }
        }
        holder.adapter = this;
        if (messageLayout != null) {
            holder.properties = messageLayout.bubbleStyle;
        }
        holder.onItemLongClickListener = longClickListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onItemLongClickListener = longClickListener;
        holder.bind(position, getItem(position));
    }

    /**
     * The message list changed: 0/1 refresh, 2 older ones added at the front, 3/8 newer ones at the back,
     * 4 one updated at the given index, 5 one removed, 7 scroll to the given position.
     */
    public final void onDataChanged(int type, int value) {
        refreshing = false;
        switch (type) {
            case 4:
                notifyItemChanged(value + 1);
                break;
            case 7:
                notifyDataSetChanged();
                if (messageLayout != null) {
                    messageLayout.scrollToPosition(value);
                }
                break;
            case 3:
            case 8:
                notifyDataSetChanged();
                if (messageLayout != null) {
                    messageLayout.scrollToEnd();
                }
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }
}
