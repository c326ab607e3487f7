/*
 * Download callback for an image element. On success it writes the finished file path onto its
 * message and, if the holder still shows that message, loads the file into the holder's content
 * image. Both onSuccess and onError remove the image UUID from the holder's downloadingUuids.
 * onProgress only logs the current and total sizes.
 */
package app.chat.holder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;

import app.chat.ChatMessageInfo;
import util.Logger2;
import util.WindowUtils;

import java.util.Base64;

public final class ImageDownloadCallback implements V2TIMDownloadCallback {
    public final MediaMessageHolder adapter;
    public final V2TIMImageElem.V2TIMImage image;
    public final ChatMessageInfo message;
    public final String imageUrl;


    public ImageDownloadCallback(MediaMessageHolder adapter, V2TIMImageElem.V2TIMImage image, ChatMessageInfo message, String imageUrl) {
        this.adapter = adapter;
        this.image = image;
        this.message = message;
        this.imageUrl = imageUrl;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String in the platform
     * default charset. The log labels below pass through it three times.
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
        // Removed before logging, so the UUID stops counting as downloading even though the
        // failure is only logged.
        adapter.downloadingUuids.remove(image.getUUID());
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
        adapter.downloadingUuids.remove(image.getUUID());
        // The path is stored before the position check, so the message keeps its downloaded file
        // even when the holder has been recycled to another row.
        message.setFilePath(imageUrl);
        // Compares by identity against the item at the holder's current adapter position. A
        // recycled holder that now shows a different message must not receive this image.
        if (adapter.adapter.getItem(adapter.getAdapterPosition()) != message) {
            return;
        }
        Logger2.loadImageInto(adapter.contentImage, imageUrl, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // lastImagePath records the last file that actually loaded, and a failure clears
                // it.
                adapter.lastImagePath = null;
                // Returning false from both listener methods leaves Glide's normal target handling
                // in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                adapter.lastImagePath = imageUrl;
                return false;
            }
        });
    }


}
