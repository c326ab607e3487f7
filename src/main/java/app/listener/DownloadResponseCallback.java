/*
 * Handles the HTTP result of a plot download. On a response, it streams the body to a file under
 * the activity's base directory, wrapping the body so a DownloadCallback tied to this object
 * receives progress. On failure, it hides the progress view and shows a long toast. The URL, file
 * name and kind it stores are read later by DownloadCallback.
 */
package app.listener;

import android.os.Looper;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.plot.PlotListActivity;

import app.progress.ProgressResponseBody;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import http.HttpResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.logging.Logger;

import stream.SinkBuffer;
import stream.SinkTimeout;
import stream.SourceBuffer;
import stream.StreamLog;
import stream.StreamSink;

public final class DownloadResponseCallback implements HttpCallback {
    public final PlotListActivity activity;
    public final String kind;
    public final String fileName;
    public final String url;

    public DownloadResponseCallback(PlotListActivity activity, String url, String fileName, String kind) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            DownloadCallback progressListener = new DownloadCallback(this);
            HttpResponseBody body = response.body;
            // A null body becomes an IllegalArgumentException, which the catch below rethrows
            // unchanged.
            if (body == null) {
                throw new IllegalArgumentException("responseBody == null");
            } else {
                SourceBuffer source = new ProgressResponseBody(body, progressListener).source();
                File dir = new File(activity.baseDirPath + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("PwZaPDoIUlI="))) + fileName);
                // Any old file is deleted, parent folders are created, and an empty file is made
                // before writing. FileOutputStream with append false also truncates.
                dir.delete();
                dir.getParentFile().mkdirs();
                dir.createNewFile();
                Logger logger = StreamLog.logger;
                FileOutputStream out = new FileOutputStream(dir, false);
                SinkBuffer sink = androidx.activity.n_2.h(new StreamSink(out, new SinkTimeout()));
                // Copies the whole body into the file, flushing the sink before the source is
                // closed.
                source.readAll(sink);
                sink.flush();
                source.close();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked IOException, is passed on to the HTTP caller
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        e.printStackTrace();
        // A Looper is needed on this background thread to show the toast
        Looper.prepare();
        PlotListActivity plotListActivity = this.activity;
        plotListActivity.dismissProgress();
        ToastUtils.showLongToast(plotListActivity.getString(R.string.download_failed));
        // loop runs until this thread's Looper quits, so the call does not return while the loop
        // is active.
        Looper.loop();
        return;
    }

    public static String decodeBase64Xor(String input) {
        byte[] decodedBytes = Base64.getDecoder().decode(input); // 解码 Base64
        byte key = 111; // XOR 密钥
        for (int i = 0; i < decodedBytes.length; i++) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ key); // 每个字节与密钥异或
        }
        return new String(decodedBytes); // 返回解码后的字符串
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
