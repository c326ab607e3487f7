/*
 * Holds one chat message's display state: sender, file and thumbnail paths, image size, send and
 * read flags, progress and the SDK message it came from. Other classes write the public fields
 * directly, as ImageDownloadCallback does with filePath after a download. The getters and setters
 * only pass fields through.
 */
package app.chat;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.Base64;
import java.util.UUID;

public final class ChatMessageInfo implements Serializable {
    public String userId;
    public boolean isDownloaded;
    public String filePath;
    public String fileName;
    public String uuid;
    public String sender;
    public int msgType;
    public String thumbPath;
    public int status;
    public int width;
    public int height;
    public boolean isSelfSent;
    public boolean isSending;
    public Object extra;
    public int state;
    public int progress;
    public Uri uri;
    public boolean isRead;
    public long timestamp;
    public V2TIMMessage message;

    public ChatMessageInfo() {
        decode(decode(decode("")));
        // Each new instance gets a random UUID string, so messages built in a row are distinct in
        // practice until the field is overwritten.
        this.uuid = UUID.randomUUID().toString();
        this.state = 0;
    }

    /**
     * Base64-decodes the argument, XORs every byte with one fixed mask and builds a String in the
     * platform default charset. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException.
     */
    public static String decode(String s) {
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte)(b[i] ^ 0x6f);
        }
        return new String(b);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final int getWidthCompress() {
        return this.width;
    }

    public final int getHeightCompress() {
        return this.height;
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final Object getExtra() {
        return this.extra;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
