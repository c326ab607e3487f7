/*
 * Holds the process-wide emoji state: names and aliases from string-array resources, the list and
 * LRU cache that EmojiLoadThread fills, and the group list that the picker iterates.
 * applyEmojiSpans uses the cached bitmaps to turn matching text into ImageSpans.
 */
package app.emoji2;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.n_2;

import com.lantelor.lovespouse.base.MyApplication;

import java.util.ArrayList;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情键盘的注册类。
 */
public final class EmojiRegistry {
    public static final int emojiSize = n_2.u(32.0f);
    public static final ArrayList<EmojiItem> loadedEmojis = new ArrayList<>();
    public static final String[] emojiAliases;
    public static final ArrayList<FaceGroupData> groups;
    /**
     * sizeOf is not overridden, so LruCache counts entries: up to 1024 bitmaps stay cached before
     * the least recently used is evicted.
     */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(1024);
    public static final MyApplication app;
    public static final String[] emojiNames;

    static {
        groups = new ArrayList<FaceGroupData>();
        // MyApplication.instance must already be set when this class is first used, because this
        // block reads resources through it.
        app = MyApplication.instance;
        emojiNames = app.getResources().getStringArray(2130903040);//表情名称数组
        emojiAliases = app.getResources().getStringArray(2130903041);//表情别名数组
    }

    public static String decodeString(String encoded){
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] ^= 0x6f;
        }
        return new String(decodedBytes);
    }

    public static void applyEmojiSpans(TextView textView, String text, boolean onlyIfMatched) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        Matcher matcher = Pattern.compile(decodeString(decodeString(decodeString("")))).matcher(text);
        boolean matched = false;
        while (matcher.find()) {
            // Each match is looked up by its exact text; matches with no cached bitmap stay plain
            // text.
            Bitmap bitmap = bitmapCache.get(matcher.group());//获取每一个emoji的bitmap
            if (bitmap != null) {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ImageSpan(app, bitmap), matcher.start(), matcher.end(), 17);
                matched = true;
            }
        }
        // With onlyIfMatched true, text that has no cached emoji leaves the view untouched; with
        // false the text is always replaced.
        if (matched || !onlyIfMatched) {
            // The cursor offset is read before setText and restored afterwards, since setText on
            // an EditText moves the selection.
            int selectionStart = textView.getSelectionStart();//获取光标所在的节点
            textView.setText(spannableStringBuilder);
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(selectionStart);
            }
        }
    }
}
