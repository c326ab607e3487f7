/*
 * Static helpers for time and count formatting, hex and digest strings, random codes, clipboard
 * access and drawable lookup, plus one piece of shared static state that suppresses repeated
 * calls. Most text constants are built at run time by decodeString, which Base64-decodes its
 * argument and XORs every byte with 0x6f. The calls are often nested three deep, so each inner
 * result must itself be valid Base64. The time formatters all split seconds into hour, minute and
 * second with the same integer arithmetic. The nested TextInputFilter can be attached to text
 * fields to replace certain inserted text.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lantelor.lovespouse.R;

import app.skin.SkinConfig;
import util.WindowUtils;

public class CommonUtils {
    /**
     * Prepares the source synchronously to read its length in milliseconds. An IOException is
     * rethrown unchecked, and the player is released in finally on both paths, after the return
     * value has been read.
     */
    public static int getAudioDuration(String str) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(str);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            mediaPlayer.release();
        }
    }

    /**
     * Together with lastCallTime, this is shared by every caller of isDuplicateCall; the pair
     * records the last call that was let through.
     */
    public static String lastKey = decodeString(decodeString(decodeString("")));
    public static long lastCallTime;

    /**
     * 是否重复调用
     *
     * @param milliseconds    时间间隔
     * @param key             判断条件
     * @return true 表示在时间间隔内以相同条件重复调用
     */
    public static synchronized boolean isDuplicateCall(int milliseconds, String key) {
        long currentTime = System.currentTimeMillis();
        // Both conditions must hold: the same key, and a call within the window. With a 500 ms
        // window and key "a" accepted at t=1000, a call at t=1300 returns true and leaves the
        // state untouched, so a call at t=1600 (600 ms after the accepted one) returns false. A
        // different key always passes and becomes the stored key.
        if (currentTime - lastCallTime < milliseconds && lastKey.equals(key)) {
            return true;
        }
        lastKey = key;
        lastCallTime = currentTime;
        return false;
    }

    public static String decodeString(String encodedString) {
        // Throws IllegalArgumentException on malformed Base64; the XORed bytes become text in the
        // platform default charset.
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
        }
        return new String(decodedBytes);
    }

    public static String formatTime(long timeInSeconds) {
        // The input is already whole, so ceil only narrows it to int. Example: 3725 gives hour 1,
        // minute 2 and second 5; hours are not wrapped at 24.
        int seconds = (int) Math.ceil(timeInSeconds);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;

        return String.format(decodeString(decodeString(decodeString(""))), hour, minute, second);
    }

    public static String formatLong(long number) {
        return String.format(decodeString(decodeString(decodeString(""))), number);
    }

    public static String formatSeconds(long timeInSeconds) {
        int seconds = (int) Math.ceil(timeInSeconds);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;

        // Hours appear only when non-zero: 3725 uses the three-field format, while 125 uses the
        // two-field format with minute 2 and second 5.
        if (hour > 0) {
            return String.format(decodeString(decodeString(decodeString(""))), hour, minute, second);
        } else {
            return String.format(decodeString(decodeString(decodeString(""))), minute, second);
        }
    }

    public static String formatMillis(long millis) {
        // Whole seconds come from integer division, so 61999 ms yields minute 1 and second 1.
        int seconds = (int) Math.ceil(millis / 1000L);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;

        if (hour > 0) {
            return String.format(decodeString(decodeString(decodeString(""))), hour, minute, second);
        } else {
            return String.format(decodeString(decodeString(decodeString(""))), minute, second);
        }
    }

    public static int dpToPx(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 5 dp becomes
        // 7.5 + 0.5 = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String bytesToHex(byte[] bytes) {
        // Null and empty input both return the same decoded constant, without building anything.
        if (bytes == null || bytes.length == 0) {
            return decodeString(decodeString(decodeString("")));
        }
        String h = decodeString(decodeString(decodeString("")));
        StringBuilder sb = new StringBuilder(h);
        int i;
        int len = bytes.length;
        String s;
        int b;
        // Masking with 0xFF maps a signed byte into 0..255. Byte -1 gives "ff", and byte 10 gives
        // "a", which is padded to "0a", so every byte takes two characters after the decoded
        // prefix.
        for (i = 0; i < len; i++) {
            // 两位十六进制数
            b = bytes[i] & 0xFF;
            s = Integer.toHexString(b);
            if (s.length() < 2) {
                sb.append(0);
            }
            sb.append(s);
        }
        String n = null;
        if (sb.length() > 0) {
            n = sb.toString();
        }
        return n;
    }

    /**
     * Threshold for formatCount: counts of 1000 or more are replaced by one fixed decoded string.
     */
    private static int MAX_CHAT_COUNT = 1000;

    public static Drawable getScaledDrawable(Context context, int resourceId) {
        if (context == null || resourceId == 0) {
            return null;
        }

        Drawable drawable = context.getResources().getDrawable(resourceId);
        // Bounds must be set explicitly for drawables placed by hand, such as compound drawables;
        // here they come from the drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static String formatCount(int count) {
        if (count >= MAX_CHAT_COUNT) {
            return decodeString(decodeString(decodeString("")));
        } else {
            // Below the threshold, the count goes through WindowUtils.r and a decoded suffix is
            // appended.
            return WindowUtils.r(count).append(decodeString(decodeString(decodeString("")))).toString();
        }
    }

    public static void copyToClipboard(Context context, String text) {
        try {
            // Any failure, such as a null context or a missing service, is printed and swallowed,
            // and the clipboard stays unchanged.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(decodeString(decodeString(decodeString(""))));
            ClipData clipData = ClipData.newPlainText(decodeString(decodeString(decodeString(""))), text);
            clipboard.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String randomNumericCode() {
        String h = decodeString(decodeString(decodeString("")));
        char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
        StringBuffer buffer = new StringBuffer(h);
        Random rand = new Random();
        int len = 0;
        int index = 0;

        // Exactly eight digits follow the decoded prefix: nextInt(10) already yields 0..9, so the
        // range check always passes and every iteration adds one digit.
        int j = 8;
        while (len < j) {
            index = Math.abs(rand.nextInt(10));
            if (index >= 0 && index < 10) {
                buffer.append(digits[index]);
                len++;
            }
        }
        return buffer.toString();
    }

    /**
     * 生成随机字符串
     */
    public static String randomString(int len) {
        String h = decodeString(decodeString(decodeString("")));
        String pool = h;
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            // The decoded pool must hold at least 52 characters, or charAt throws; a len of zero
            // or less returns an empty string.
            int number = random.nextInt(52); // 字符池索引 [0,52)
            stringBuffer.append(pool.charAt(number));
        }
        return stringBuffer.toString();
    }

    public static HashMap<String, String> getStringMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        map.put(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
        return map;
    }

    /**
     * Levels 1 to 4 each pick their own drawable; every other value, including 0 and negatives,
     * falls back to the same default that getResForKey uses for unknown keys.
     */
    public static int getResForLevel(int entrance) {
        int resId = 0;
        switch (entrance) {
        case 1:
            resId = R.drawable.yy_dk_ty;
            break;
        case 2:
            resId = R.drawable.yy_dk_huang;
            break;
        case 3:
            resId = R.drawable.yy_dk_bl;
            break;
        case 4:
            resId = R.drawable.yy_dk_zs;
            break;
        default:
            resId = R.drawable.yy_dk_hz;
            break;
        }
        return resId;
    }

    public static int getResForKey(String key) {
        int resId = 0;
        // The key must be non-null, because equals is called on it. The four SkinConfig keys map,
        // in order, to the drawables for levels 1 to 4 in getResForLevel.
        if (key.equals(SkinConfig.TU_HUANG_YE)) {
            resId = R.drawable.yy_dk_ty;
        } else if (key.equals(SkinConfig.YA_HUANG_YE)) {
            resId = R.drawable.yy_dk_huang;
        } else if (key.equals(SkinConfig.TU_LV_YE)) {
            resId = R.drawable.yy_dk_bl;
        } else if (key.equals(SkinConfig.TU_LAN_YE)) {
            resId = R.drawable.yy_dk_zs;
        } else {
            resId = R.drawable.yy_dk_hz;
        }
        return resId;
    }

    public static int getLabelResId(Context context, String label) {
        String[] jobStates = context.getResources().getStringArray(R.array.profession_cn);
        String[] jobValues = context.getResources().getStringArray(R.array.profession_value);

        Integer[] vaues = {
                R.drawable.occupation_1,
                R.drawable.occupation_2,
                R.drawable.occupation_3,
                R.drawable.occupation_4,
                R.drawable.occupation_5,
                R.drawable.occupation_6,
                R.drawable.occupation_7,
                R.drawable.occupation_8,
                R.drawable.occupation_9 };

        Integer[] resid = {
                R.drawable.occupation_cn_1,
                R.drawable.occupation_cn_2,
                R.drawable.occupation_cn_3,
                R.drawable.occupation_cn_4,
                R.drawable.occupation_cn_5,
                R.drawable.occupation_cn_6,
                R.drawable.occupation_cn_7,
                R.drawable.occupation_cn_8,
                R.drawable.occupation_cn_9 };

        int resId = 0;
        if (!TextUtils.isEmpty(label)) {
            // Both arrays are searched by position, so a match at index i selects the i-th of nine
            // drawables. The jobStates search runs second, so a label found in both arrays ends up
            // with its occupation_N drawable rather than the occupation_cn_N one.
            for (int i = 0; i < jobValues.length; i++) {
                if (jobValues[i].equals(label)) {
                    resId = resid[i];
                    break;
                }
            }
            for (int i = 0; i < jobStates.length; i++) {
                if (jobStates[i].equals(label)) {
                    resId = vaues[i];
                    break;
                }
            }

            if (resId == 0) {
                return 0;
            } else {
                return resId;
            }
        }

        // A null or empty label, or one found in neither array, yields 0.
        return resId;
    }

    public static String formatDate(long timestamp, String format) {
        // A new formatter for each call means no instance is shared between threads. The timestamp
        // is in epoch milliseconds and is formatted in the default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(timestamp);
        return simpleDateFormat.format(date);
    }

    /**
     * Null or empty input gives false, and so does any sign, point or space: "12" passes, but
     * "-12" and "1.5" do not.
     */
    public static boolean isNumeric(String str) {
        boolean isNumeric = true;
        if (TextUtils.isEmpty(str)) {
            isNumeric = false;
        } else {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isDigit(str.charAt(i))) {
                    isNumeric = false;
                    break;
                }
            }
        }
        return isNumeric;
    }

    public static String formatHourMinute(int timeInSeconds) {
        // Leftover seconds are dropped: 5400 gives hour 1 and minute 30, and so does 5459.
        int seconds = (int) Math.ceil(timeInSeconds);
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        return String.format(decodeString(decodeString(decodeString(""))), hour, minute);
    }

    public static String addDecimalStrings(String num1, String num2) {
        // Non-numeric input throws NumberFormatException. The sum keeps the larger scale of the
        // two inputs, so "1.5" plus "2.50" gives "4.00", and the steps below trim that text using
        // decoded suffixes and markers.
        BigDecimal result = new BigDecimal(num1).add(new BigDecimal(num2));
        String resultString = result.toString();

        if (resultString.endsWith(decodeString(decodeString(decodeString(""))))
                || resultString.endsWith(decodeString(decodeString(decodeString(""))))
                || resultString.endsWith(decodeString(decodeString(decodeString(""))))
                || resultString.endsWith(decodeString(decodeString(decodeString(""))))) {
            resultString = resultString.substring(0, resultString.indexOf(decodeString(decodeString(decodeString("")))));
        }

        if (resultString.contains(decodeString(decodeString(decodeString("")))) && resultString.substring(resultString.length() - 1).equals(decodeString(decodeString(decodeString("")))) ) {
            resultString = resultString.substring(0, resultString.length() - 1);
        }

        if (resultString.contains(decodeString(decodeString(decodeString("")))) && resultString.indexOf(decodeString(decodeString(decodeString("")))) == resultString.length() - 1) {
            resultString = resultString.substring(0, resultString.length() - 1);
        }

        return resultString;
    }

    public static String md5(String text) {
        return digestHex(text);
    }

    /**
     * Falls back in two ways. If the algorithm named by the decoded constant is unavailable, it
     * logs and returns a decoded constant. If encoding the input fails, including on null, it
     * returns the input unchanged, so null comes back as null.
     */
    public static String digestHex(String str_2) {
        String out = str_2;
        MessageDigest md = null;
        try {
            String h = decodeString(decodeString(decodeString("")));
            md = MessageDigest.getInstance(h);
        } catch (Exception ex) {
            System.out.println(ex.toString());
            Log.e(decodeString(decodeString(decodeString(""))), ex.getMessage());
            return decodeString(decodeString(decodeString("")));
        }
        byte[] b;
        try {
            String h = decodeString(decodeString(decodeString("")));
            b = md.digest(str_2.getBytes(h));
        } catch (Exception ex) {
            return out;
        }
        StringBuffer buf = new StringBuffer();
        for (int offset = 0; offset < b.length; offset++) {
            // Adding 256 maps a negative byte into 0..255, so -16 becomes 240 and is written "f0";
            // values below 16 get a decoded prefix before their single hex digit.
            int i = b[offset];
            if (i < 0) {
                i += 256;
            }
            if (i < 16) {
                buf.append(decodeString(decodeString(decodeString(""))));
            }
            buf.append(Integer.toHexString(i));
        }
        out = buf.toString().toLowerCase();
        return out;
    }

    /**
     * Each filter call sees the inserted range source[start, end); returning null keeps that
     * input, and any other value replaces it.
     */
    public static final class TextInputFilter implements InputFilter {
        public static String decodeString(String encodedString) {
            byte[] decodedBytes = Base64.getDecoder().decode(encodedString);
            for (int i = 0; i < decodedBytes.length; i++) {
                decodedBytes[i] = (byte) (decodedBytes[i] ^ 0x6f);
            }
            return new String(decodedBytes);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean speChat = false;
            loop: for (int i = start; i < end; i++) {
                // One OTHER_SYMBOL or SURROGATE character anywhere in the range stops the scan,
                // and the whole inserted text is replaced.
                int type = Character.getType(source.charAt(i));
                switch (type) {
                case Character.OTHER_SYMBOL:
                case Character.SURROGATE: {
                    speChat = true;
                    break loop;
                }
                }
            }
            if (speChat) {
                return decodeString(decodeString(decodeString("")));
            } else {
                // Reached only when no such character was found. The pattern is compiled again on
                // every call, and a match anywhere in the inserted text triggers the same kind of
                // replacement.
                Pattern pattern = Pattern.compile(decodeString(decodeString(decodeString(""))));
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return decodeString(decodeString(decodeString("")));
                } else {
                    return null;
                }
            }
        }
    };

    /** The builder's text followed by the number and the text. */
    public static String buildString(StringBuilder builder, int value, String text) {
        // The builder is appended to in place, so the caller's builder keeps the added number and
        // text afterwards.
        return builder.append(value).append(text).toString();
    }
}
