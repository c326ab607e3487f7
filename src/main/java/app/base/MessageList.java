/*
 * Holds the in-memory chat messages shown by a ChatMessageLayout and reports each change to it
 * through onDataChanged as a numeric change code plus a count or index. Messages are matched by
 * uuid. addOrUpdate replaces or appends one message, and addAll merges a batch at the front or
 * back, skipping uuids already shown. replace swaps one entry in place, and markStatus rewrites
 * the status of matching entries. Appending a message from another user that has a thumbnail path
 * also sends an app-wide broadcast carrying that path.
 */
package app.base;

import android.content.Intent;
import android.text.TextUtils;

import app.chat.ChatMessageInfo;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.utils.UserUtils;
import app.provider.MessageListener;

import java.util.ArrayList;
import java.util.Base64;

public final class MessageList implements MessageListener {
    /**
     * Other classes in this package, such as the removal callback, edit this list directly and
     * then call notifyChange themselves.
     */
    public final ArrayList<ChatMessageInfo> items = new ArrayList<>();
    /**
     * While this is null, the list still changes but no one is notified.
     */
    public ChatMessageLayout listener;

    public static String decodeText(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    /**
     * The update flag only matters when the uuid is already present. If a uuid sits at index 3,
     * update true replaces index 3 and reports code 0 with 1, while update false appends another
     * entry and reports code 8.
     */
    public final void addOrUpdate(ChatMessageInfo message, boolean update) {
        // A null message changes nothing but still sends code 1 with 0.
        if (message == null) {
            notifyChange(1, 0);
            return;
        }
        int i = indexOf(message);
        ArrayList<ChatMessageInfo> items = this.items;
        if (i >= 0 && update) {
            items.set(i, message);
            notifyChange(0, 1);
        } else {
            items.add(message);
            notifyChange(8, 1);
            // The broadcast is sent only when the sender is non-null, the sender differs from the
            // saved user id, and the thumbnail path is non-empty.
            String sender = message.sender;
            if (sender != null && !sender.equals(UserUtils.getSavedId())
                    && !TextUtils.isEmpty(message.thumbPath)) {
                Intent intent = new Intent(decodeText(decodeText(decodeText(""))));
                intent.putExtra(decodeText(decodeText(decodeText(""))), message.thumbPath);
                MyApplication.instance.sendBroadcast(intent);
            }
        }
    }

    /**
     * Duplicates are checked only against entries already in the list, not within the batch, so
     * two batch entries with one uuid are both added. The reported count is what was actually
     * inserted: 5 given with 2 already present reports 3.
     */
    public final void addAll(ArrayList messages, boolean atFront) {
        ArrayList newItems = new ArrayList();
        for (ChatMessageInfo message : (ArrayList<ChatMessageInfo>) messages) {
            if (indexOf(message) >= 0) {
                continue;
            }
            newItems.add(message);
        }
        ArrayList<ChatMessageInfo> items = this.items;
        int type;
        if (atFront) {
            items.addAll(0, newItems);
            type = 2;
        } else {
            items.addAll(newItems);
            type = 3;
        }
        notifyChange(type, newItems.size());
    }

    /**
     * Scans from the end, so if uuids repeat the last matching entry wins. Returns -1 for a null
     * message, an empty list or no match, and a null query uuid never matches because equals is
     * called on the stored uuids.
     */
    public final int indexOf(ChatMessageInfo message) {
        if (message != null) {
            ArrayList<ChatMessageInfo> items = this.items;
            if (items != null && items.size() > 0) {
                String uuid = message.uuid;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i) != null) {
                        if (items.get(i).uuid != null) {
                            if (items.get(i).uuid.equals(uuid)) {
                                return i;
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Every layout notice in this class and its callbacks passes through here; the meaning of each
     * code is left to ChatMessageLayout.onDataChanged.
     */
    public final void notifyChange(int type, int position) {
        ChatMessageLayout listener = this.listener;
        if (listener != null) {
            listener.onDataChanged(type, position);
        }
    }

    /**
     * Only the first entry with the same uuid is swapped, and its index is reported with code 4; a
     * null message, an empty uuid or no match does nothing.
     */
    public final void replace(ChatMessageInfo message) {
        if (message != null) {
            ArrayList<ChatMessageInfo> items = this.items;
            if (items != null) {
                if (items.size() > 0 && !TextUtils.isEmpty(message.uuid)) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).uuid != null && items.get(i).uuid.equals(message.uuid)) {
                            items.remove(i);
                            items.add(i, message);
                            notifyChange(4, i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Every entry with this uuid gets msgType and state both set to 275 and its own code-4 notice;
     * the loop continues after a match.
     */
    public final void markStatus(String uuid) {
        int i = 0;
        while (true) {
            ArrayList<ChatMessageInfo> items = this.items;
            if (i >= items.size()) {
                return;
            }
            ChatMessageInfo message = items.get(i);
            if (message.uuid.equals(uuid)) {
                message.msgType = 275;
                message.state = 275;
                notifyChange(4, i);
            }
            i++;
        }
    }
}
