/*
 * Callback for a video download started by a tap. On success it refreshes the row, opens the
 * player and clears the holder's loading flag 200 ms later on the main thread. On failure it shows
 * a toast with the code and message, sets the message state, swaps the progress view for the error
 * icon, refreshes the row and clears the flag at once. Progress is only logged.
 */
package app.chat.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.chat.ChatMessageInfo;
import util.Logger2;

import java.util.Base64;

public final class VideoDownloadCallback implements V2TIMDownloadCallback {
    public final MediaMessageHolder adapter;
    public final ChatMessageInfo message;
    public final int position;
    /**
     * Final and set to true, so onSuccess always opens the player.
     */
    public final boolean shouldRefresh = true;

    public VideoDownloadCallback(MediaMessageHolder holder,
                          ChatMessageInfo message,
                          int position) {
        this.adapter = holder;
        this.message = message;
        this.position = position;
    }

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and returns a String in the default
     * charset.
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
        ToastUtils.showLongToast(MyApplication.instance.getString(R.string.download_video_failed) + code + base64XorDecode(base64XorDecode(base64XorDecode("")))+ msg);
        // The state is set before notifyItemChanged below, so the refresh is requested after the
        // message has changed.
        message.setState(6);
        adapter.sendingProgress.setVisibility(View.GONE);
        adapter.errorIcon.setVisibility(View.VISIBLE);
        adapter.adapter.notifyItemChanged(position);
        // loading is cleared last, so taps stay blocked until the error handling above has run.
        adapter.loading = false;
    }

    @Override
    public final void onProgress(V2TIMElem.V2ProgressInfo progress) {
        Logger2.logProgress(base64XorDecode(base64XorDecode(base64XorDecode(""))), progress.getCurrentSize() + base64XorDecode(base64XorDecode(base64XorDecode(""))) + progress.getTotalSize());
    }

    @Override
    public final void onSuccess() {
        adapter.adapter.notifyItemChanged(position);
        if (shouldRefresh) {
            adapter.openVideoPlayer(message);
        }
        // The flag is released on the main looper after 200 ms rather than at once, the same delay
        // used on VideoClickListener's local-file path.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.loading = false;
            }
        }, 200);
    }
}
