// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: an in-process IM cloud
// (see V2TIMCloud) keeping users, conversations, messages, friends and signalling between local users.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMElem implements Serializable {
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    // Files of the cloud are local files: a download is a copy to the asked path.
    static void download(String from, String to, V2TIMDownloadCallback callback) {
        V2TIMCloud.post(() -> {
            java.io.File src = from == null ? null : new java.io.File(from);
            if (src == null || !src.exists()) {
                if (callback != null) callback.onError(6017, "file not found");
                return;
            }
            try {
                java.io.File dst = new java.io.File(to);
                if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
                if (!src.getCanonicalPath().equals(dst.getCanonicalPath())) {
                    java.nio.file.Files.copy(src.toPath(), dst.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                if (callback != null) {
                    callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                    callback.onSuccess();
                }
            } catch (java.io.IOException e) {
                if (callback != null) callback.onError(6017, e.getMessage());
            }
        });
    }
}
