package com.lantelor.lovespouse.common.utils;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lantelor.lovespouse.R;

import util.WindowUtils;

import java.util.Base64;

/**
 * 封装的SeekBar滑动监听器，用于动态追踪SeekBar的进度变化。
 */
public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Shows the progress with a fixed suffix, passes it to the callback as a string, and swaps the
     * icon when tracking stops.
     */
    public final TextView progressText; // 进度显示文本视图
    public final DialogHelper.StringCallback listener; // 字符串回调接口
    public final ImageView icon; // 图标视图

    /**
     * 构造函数，初始化进度文本视图、回调接口和图标。
     *
     * @param progressText 进度显示文本视图。
     * @param listener     字符串回调接口。
     * @param icon         图标视图。
     */
    public SeekProgressListener(TextView progressText, DialogHelper.StringCallback listener, ImageView icon) {
        this.progressText = progressText;
        this.listener = listener;
        this.icon = icon;
    }

    /**
     * 解码经过Base64编码并逐字节异或混淆的字符串。
     */
    public static String decodeString(String encryptedString) {
        // Base64-decodes, then XORs every byte with 111. Invalid Base64 throws
        // IllegalArgumentException. The text uses the platform default charset.
        byte[] decodedBytes = Base64.getDecoder().decode(encryptedString);
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ 111);
        }
        return new String(decodedBytes);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Three nested decodes, so the literal must be encoded in three layers. The same suffix is
        // built in onStopTrackingTouch.
        String progressString = decodeString(decodeString(decodeString("Py4HPDoIUlI=")));
        // 将进度值与后缀拼接后显示
        String progressText = WindowUtils.newBuilder(progress).append(progressString).toString();
        // fromUser is not checked, so programmatic changes also update the text and reach the
        // callback.
        this.progressText.setText(progressText);
        // 通过回调接口传递进度值
        listener.onResult(String.valueOf(progress));
    }

    /**
     * 开始滑动时调用的方法。
     *
     * @param seekBar SeekBar 组件。
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 空实现
    }

    /**
     * 停止滑动时调用的方法，更新进度文本视图，并通过回调接口传递进度值。
     *
     * @param seekBar SeekBar 组件。
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 将进度值与后缀拼接后显示
        String progressString = decodeString(decodeString(decodeString("Py4HPDoIUlI=")));
        String progressText = seekBar.getProgress() + progressString;

        this.progressText.setText(progressText);
        // 通过回调接口传递进度值
        listener.onResult(String.valueOf(seekBar.getProgress())
        );
        // The icon changes only when tracking stops: 0 shows the disabled drawable, anything
        // higher the enabled one.
        int progress = seekBar.getProgress();
        // 根据进度更新图标
        this.icon.setImageResource(progress > 0 ? R.drawable.signal_enabled : R.drawable.signal_disabled);
    }
}
