// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: one song of a play queue.
package com.lzx.starrysky;

import android.graphics.Bitmap;

public class SongInfo {
    private String songId = "";
    private Bitmap coverBitmap;

    public String getSongId() {
        return songId;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }
}
