package com.lantelor.lovespouse.common.utils;

import com.lantelor.lovespouse.module.home.ControlActivityCallback;

import util.Logger2;
import util.WindowUtils;

import java.util.ArrayList;
import java.util.Base64;

public final class TypingRecorder {

    public static TypingRecorder instance = null;
    public boolean recording = false;
    public boolean paused = false;
    public long lastTimeMillis = 0;
    public ArrayList<String> keys = new ArrayList<>();
    public ArrayList<String> intervals = new ArrayList<>();
    public Callback callback;

    public static String xorDecode(String encoded) {
        // Base64解码
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);

        // 对解码后的字节进行异或操作
        byte[] originalBytes = new byte[decodedBytes.length];
        for (int i = 0; i < decodedBytes.length; i++) {
            originalBytes[i] = (byte) (decodedBytes[i] ^ 0x6F); // 异或密钥
        }

        // 转换为字符串
        return new String(originalBytes);
    }
    public static TypingRecorder getInstance() {
        if (instance == null) {
            instance = new TypingRecorder();
        }
        return instance;
    }

    /**
     * 记录输入内容及与上次输入的间隔
     *
     */
    public void record(String chars) {

        if (!recording || paused) {
            return;
        }

        int errorCode = 0;
        if (chars != null && chars.length() > 1) {
            String substring = chars.substring(chars.length() - 1);
            if (CommonUtils.isNumeric(substring))
                errorCode = Integer.parseInt(substring);
        }
        String s = xorDecode(xorDecode(xorDecode("")));
        String s1 = xorDecode(xorDecode(xorDecode("")));
        Logger2.log(s + errorCode + s1+chars);
        long currentTimeMillis = System.currentTimeMillis();
        int elapsedSecond = 0;

        if (lastTimeMillis > 0) {
            elapsedSecond = (int) (currentTimeMillis - lastTimeMillis);
        }

        keys.add(chars);
        String xorDecode1 = xorDecode(xorDecode(xorDecode(""))) ;
        intervals.add(WindowUtils.formatElapsed(elapsedSecond).append(xorDecode1).toString());
        lastTimeMillis = currentTimeMillis;

        if (this.callback != null) {
            ((ControlActivityCallback) this.callback).onInputResult(chars);
        }
    }

    public interface Callback {

    }
}
