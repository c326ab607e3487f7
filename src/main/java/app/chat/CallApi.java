package app.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Turns IM messages into chat items and sends the call-state messages.
 */
public final class CallApi {
    public static int state;
    public static int sequence;

    /** Sends a call-state message (type, status and text) to the given IM user. */
    public static void sendCallStatus(int type, int status, String target, String text) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("status", status);
            json.put("content", text);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        V2TIMManager.getInstance().sendC2CTextMessage(json.toString(), target, null);
    }

    /** A text chat item to send, made from a new IM text message. */
    public static ChatMessageInfo createTextMessage(String text) {
        return parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** The chat item of an IM message, or null when there is none. */
    public static ChatMessageInfo parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        ChatMessageInfo info = new ChatMessageInfo();
        info.message = message;
        info.uuid = message.getMsgID();
        info.sender = message.getSender();
        info.userId = message.getUserID();
        info.timestamp = message.getTimestamp();
        info.isSelfSent = message.isSelf();
        info.isRead = message.isPeerRead();
        info.state = message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED ? 275 : message.getStatus();
        if (message.getTextElem() != null) {
            String text = message.getTextElem().getText();
            info.extra = text;
            info.msgType = 0;
            try {
                JSONObject json = new JSONObject(text);
                if (json.has("type") && json.has("status")) {
                    info.msgType = json.optInt("type");
                    info.extra = json.optString("content");
                }
            } catch (JSONException e) {
                // plain text
            }
        }
        if (message.getImageElem() != null) {
            info.msgType = 32;
            List<V2TIMImageElem.V2TIMImage> images = message.getImageElem().getImageList();
            if (!images.isEmpty()) {
                info.width = images.get(0).getWidth();
                info.height = images.get(0).getHeight();
            }
            if (info.isSelfSent) {
                info.filePath = message.getImageElem().getPath();
            }
        } else if (message.getVideoElem() != null) {
            info.msgType = 64;
            if (info.isSelfSent) {
                info.filePath = message.getVideoElem().getSnapshotPath();
            }
        } else if (message.getSoundElem() != null) {
            info.msgType = 48;
            info.filePath = message.getSoundElem().getPath();
        } else if (message.getFaceElem() != null) {
            info.msgType = 112;
        }
        return info;
    }

    /** An image chat item to send, made from the picked file. */
    public static ChatMessageInfo buildImageMessage(Uri uri) {
        String path = UriUtils.getPath(uri);
        ChatMessageInfo info = parseMessage(V2TIMManager.getMessageManager().createImageMessage(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.width = options.outWidth;
        info.height = options.outHeight;
        info.filePath = path;
        info.isSelfSent = true;
        return info;
    }

    /** A video chat item to send: its length in ms, its size, its first frame and the video file. */
    public static ChatMessageInfo buildVideoMessage(long duration, int width, int height, String snapshotPath, String videoPath) {
        ChatMessageInfo info = parseMessage(V2TIMManager.getMessageManager()
                .createVideoMessage(videoPath, "mp4", (int) (duration / 1000), snapshotPath));
        info.width = width;
        info.height = height;
        info.filePath = snapshotPath;
        info.isSelfSent = true;
        return info;
    }

    /** The conversation list item of an IM conversation: its id, partner, name, avatar, unread count and last message. */
    public static MessageDraft toConversation(Context context, V2TIMConversation conversation) {
        MessageDraft draft = new MessageDraft();
        draft.code = conversation.getConversationID();
        draft.title = conversation.getUserID();
        draft.description = conversation.getShowName();
        draft.url = conversation.getFaceUrl();
        draft.level = conversation.getUnreadCount();
        draft.enabled = conversation.isPinned();
        draft.extra = parseMessage(conversation.getLastMessage());
        return draft;
    }
}
