package app.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns IM messages into chat items and sends the call-state messages.
 */
public final class CallApi {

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
        info.status = message.getStatus();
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
        return info;
    }
}
