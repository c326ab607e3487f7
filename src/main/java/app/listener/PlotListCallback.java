/*
 * Holds a plot list screen as the callback object that ClickRouter case 0 reads its activity from.
 * It also supplies the triple-applied Base64 and XOR string helper that this code calls on fixed
 * literals.
 */
package app.listener;

import com.lantelor.lovespouse.module.plot.PlotListActivity;

import app.adapter.ChatAdapter;

import java.util.Base64;

public final class PlotListCallback implements ChatAdapter.ChatSelectListener {
    public final PlotListActivity activity;

    public PlotListCallback(PlotListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Decodes Base64, XORs every byte with 111, and builds a String with the default charset.
     */
    public static String decodeBase64Xor(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input); // 解码 Base64
        byte key = 111; // XOR 密钥
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ key); // 每个字节与密钥异或
        }
        return new String(decodedBytes); // 返回解码后的字符串
    }
}
