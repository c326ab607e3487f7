/*
 * Reports progress for a plot archive download and then opens its contents. onStart logs the URL,
 * and onPercent logs the whole-number percentage. onDone hides the progress view and unzips the
 * archive from the activity's base directory into a folder named by kind. It collects the
 * extracted absolute paths and, in mode 1, opens the detail screen for the plot type. An
 * IOException during this work triggers cleanup of the archive path and of any detail folder whose
 * kind marker matches. All state comes from the DownloadResponseCallback passed in, which holds
 * the activity, file name, kind and URL.
 */
package app.listener;

import com.airbnb.lottie.m_2;
import com.lantelor.lovespouse.module.plot.PlotListActivity;

import app.progress.MainThreadProgressListener;
import util.Logger2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

/**
 * Progress of a plot download; once done, the archive is unzipped and its files are opened.
 */
public final class DownloadCallback extends MainThreadProgressListener {
    public final DownloadResponseCallback download;

    public DownloadCallback(DownloadResponseCallback downloadResponseCallback) {
        super();
        this.download = downloadResponseCallback;
    }

    @Override
    public final void onPercent(float percent) {
        // percent is a fraction, truncated after scaling, so 0.425 is logged as 42.
        Logger2.log(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + ((int) (percent * 100)) + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))));
        return;
    }

    @Override
    public final void onDone() {
        DownloadResponseCallback callback = this.download;
        try {
            PlotListActivity activity = callback.activity;
            String fileName = callback.fileName;
            String kind = callback.kind;
            // The progress view is dismissed before unzipping, so it is gone even when the unzip
            // fails.
            activity.dismissProgress();
            List<File> list = Logger2.unzipFile(activity.baseDirPath + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + fileName, activity.baseDirPath + kind);
            // A null list skips everything that follows, including opening the detail screen.
            if (list != null) {
                ArrayList fileList = new ArrayList();
                Iterator<File> filesIterator = list.iterator();

                while (filesIterator.hasNext()) {
                    File file = (File) filesIterator.next();
                    fileList.add(file.getAbsolutePath());
                    Logger2.log(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + file.getPath());
                }

                com.blankj.utilcode.util.d_2.b(activity.baseDirPath + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + fileName);
                // In mode 1, a plot of type 1 uses oneDetailPath and type 2 uses twoDetailPath.
                // Any other type returns without opening anything.
                if (activity.mode == 1) {
                    String detailPath;
                    if (activity.currentPlot.getType() == 1) {
                        detailPath = activity.oneDetailPath;
                    } else {
                        if (activity.currentPlot.getType() != 2) {
                            return;
                        }

                        detailPath = activity.twoDetailPath;
                    }

                    PlotListActivity.openDetail(activity, detailPath, fileList);
                } else {
                    activity.runOnUiThread(new m_2(activity, 22));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            com.blankj.utilcode.util.d_2.b(callback.activity.baseDirPath + decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))) + callback.fileName);
            // Each detail folder is handled only when kind contains its fixed marker and the
            // folder exists as a directory.
            if (callback.kind.contains(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))))) {
                File oneFolder = com.blankj.utilcode.util.d_2.d(callback.activity.oneDetailPath);
                if (oneFolder != null && oneFolder.exists() && oneFolder.isDirectory()) {
                    com.blankj.utilcode.util.d_2.b(callback.activity.oneDetailPath);
                }
            }

            if (callback.kind.contains(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor(""))))) {
                File twoFolder = com.blankj.utilcode.util.d_2.d(callback.activity.twoDetailPath);
                if (twoFolder != null && twoFolder.exists() && twoFolder.isDirectory()) {
                    com.blankj.utilcode.util.d_2.b(callback.activity.twoDetailPath);
                }
            }
        }
        return;
    }

    @Override
    public final void onStart() {
        Logger2.d(new StringBuilder().append(decodeBase64Xor(decodeBase64Xor(decodeBase64Xor("")))), this.download.url);
        return;
    }

    /**
     * Base64-decodes the input and XORs every byte with 111, then builds a String with the
     * platform default charset. Callers nest three calls, so each literal goes through three
     * rounds. Invalid Base64 throws IllegalArgumentException.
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
