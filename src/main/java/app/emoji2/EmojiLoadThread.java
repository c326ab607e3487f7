/*
 * Background thread that decodes every emoji named in EmojiRegistry.emojiNames from the app's
 * assets. It publishes the results into EmojiRegistry's shared bitmapCache and loadedEmojis list.
 * Each name is placed between a fixed prefix and suffix to form an asset path, then opened and
 * decoded with density scaling. Each bitmap that decodes is stored both in the cache, keyed by
 * name, and as an EmojiItem appended in name order. An Exception on one asset is printed and that
 * name is skipped, so the loop goes on with the next.
 */
package app.emoji2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import app.chat.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * 加载表情的异步线程
 */
public final class EmojiLoadThread extends Thread {

    /**
     * Base64-decodes the input, XORs every byte with 0x6f and builds a String with the platform
     * default charset; callers nest it three times.
     */
    public static String decodeString(String encoded){
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }

    @Override
    public final void run() {
        for (int i = 0; i < EmojiRegistry.emojiNames.length; i++) {
            String name = EmojiRegistry.emojiNames[i];
            String assetPath = decodeString(decodeString(decodeString("")))+EmojiRegistry.emojiNames[i] + decodeString(decodeString(decodeString("")));
            InputStream inputStream = null;
            try {
                try {
                    EmojiItem emojiItem = new EmojiItem();
                    Context context = EmojiRegistry.app;
                    Resources resources = context.getResources();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Declaring the assets as 480 dpi while targeting the screen's dpi makes
                    // BitmapFactory scale each bitmap. For example, on a 240 dpi screen a 96-px
                    // asset decodes at 48 px.
                    options.inDensity = 480;
                    options.inScreenDensity = resources.getDisplayMetrics().densityDpi;
                    options.inTargetDensity = resources.getDisplayMetrics().densityDpi;

                    context.getAssets().list(EmojiRegistry.decodeString(EmojiRegistry.decodeString(EmojiRegistry.decodeString(""))));
                    inputStream = context.getAssets().open(assetPath);
                    // The Rect is the outPadding argument, not a crop: BitmapFactory overwrites it
                    // with the image's padding, so emojiSize does not bound the decoded size.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, new Rect(0, 0, EmojiRegistry.emojiSize, EmojiRegistry.emojiSize), options);
                    // A null bitmap means the asset could not be decoded; that name is then absent
                    // from both the cache and the list.
                    if (bitmap != null) {
                        EmojiRegistry.bitmapCache.put(name, bitmap);//每一个表情的名称
                        emojiItem.bitmap = bitmap;//每一个表情的名称对应的Bitmap
                        emojiItem.path = name;//每一个表情的名称
                        EmojiRegistry.loadedEmojis.add(emojiItem);
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                // Errors that are not Exceptions still close the stream, then propagate and end
                // the thread before the remaining names are loaded.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        }
        SessionManager.getInstance().getClass();
    }
}
