/*
 * Click handler for a video message. It opens the player when the local file is complete;
 * otherwise it starts a download to filePath with a VideoDownloadCallback. The holder's loading
 * flag blocks repeat taps until one of those paths clears it.
 */
package app.chat.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.chat.ChatMessageInfo;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;

public final class VideoClickListener implements View.OnClickListener {
    public final MediaMessageHolder adapter;
    public final String filePath;
    public final V2TIMVideoElem videoElem;
    public final int position;
    public final ChatMessageInfo message;

    public VideoClickListener(MediaMessageHolder holder, String filePath, V2TIMVideoElem videoElem, int position, ChatMessageInfo message) {
        this.adapter = holder;
        this.filePath = filePath;
        this.videoElem = videoElem;
        this.position = position;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // A tap while loading is ignored; otherwise the progress view is shown and the flag is
        // set.
        if (adapter.loading) {
            return;
        } else {
            adapter.sendingProgress.setVisibility(View.VISIBLE);
            adapter.loading = true;
        }

        File video = new File(filePath);

        // A file counts as complete only when its length equals the video size reported by the
        // element.
        if (video.exists() && videoElem.getVideoSize() == video.length()) {
            adapter.adapter.notifyItemChanged(position);
            adapter.loading = false;
            adapter.openVideoPlayer(message);
            // Clears loading again 200 ms later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(adapter), 200);
        } else {
            videoElem.downloadVideo(filePath, new VideoDownloadCallback(adapter, message, position));
        }
    }
}
