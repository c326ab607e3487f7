package com.lantelor.lovespouse.common.im.video;

/**
 * Controls of the video capture screen.
 */
public final class VideoControl {

    /** Told when the capture screen is to be closed. */
    public interface CloseCallback {
        void onClose();
    }
}
