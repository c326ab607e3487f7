/*
 * Download callback for a video's snapshot image, keyed in the holder's downloadingUuids by the
 * element's snapshot UUID. On success it stores the path on the message and loads it into the
 * content image only if the holder still shows that message. On error it removes the UUID and logs
 * the code and message, and progress is only logged.
 */
package app.chat.holder;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import app.chat.ChatMessageInfo;
import util.Logger2;
import util.WindowUtils;

import java.util.Base64;

public final class SnapshotDownloadCallback implements V2TIMDownloadCallback {
    public final MediaMessageHolder adapter;
    public final V2TIMVideoElem videoElem;
    public final ChatMessageInfo message;
    public final String imageUrl;

    public SnapshotDownloadCallback(MediaMessageHolder adapter, V2TIMVideoElem videoElem, ChatMessageInfo message, String imageUrl) {
        this.adapter = adapter;
        this.videoElem = videoElem;
        this.message = message;
        this.imageUrl = imageUrl;
    }

    /**
     * Decodes Base64, then XORs each byte with 0x6F. Each log label passes through it three times.
     */
    public static String base64XorDecode(String input) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decodedBytes = decoder.decode(input);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6F; // 异或解码
        }
        return new String(decodedBytes);
    }

    @Override
    public final void onError(int code, String msg) {
        // Removes the snapshot UUID so it is no longer marked as in progress.
        adapter.downloadingUuids.remove(videoElem.getSnapshotUUID());
        Logger2.logError(base64XorDecode(base64XorDecode(base64XorDecode("")))
                        , WindowUtils.describeError(code).append(base64XorDecode(base64XorDecode(base64XorDecode(""))))
                .append(msg).toString());
    }

    @Override
    public final void onProgress(V2TIMElem.V2ProgressInfo progress) {

        Logger2.logProgress(base64XorDecode(base64XorDecode(base64XorDecode("")))
                        , progress.getCurrentSize() + base64XorDecode(base64XorDecode(base64XorDecode(""))) + progress.getTotalSize());
    }

    @Override
    public final void onSuccess() {
        adapter.downloadingUuids.remove(videoElem.getSnapshotUUID());
        // The path is kept on the message even if the position check below then returns early.
        message.setFilePath(imageUrl);
        // An identity check against the item at the holder's current position keeps a recycled
        // holder from showing this snapshot.
        if (adapter.adapter.getItem(adapter.getAdapterPosition()) != message) {
            return;
        }
        // No listener is passed, so unlike image downloads, lastImagePath is not updated here.
        Logger2.loadImageInto(adapter.contentImage,imageUrl,null);
    }
}
