package app.media;

import android.content.Context;

/**
 * Holds the system audio service, so a screen can read the music stream's volume.
 */
public final class AudioManagerHelper {
    public final Object audioManager;

    public AudioManagerHelper(Context context) {
        this.audioManager = context.getSystemService(Context.AUDIO_SERVICE);
    }
}
