package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.capture.ui.AudioPlayer;

/** Voice clips of the chat and companion screens: a clip that can't be played and a lost recording are told as failed. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlaybackTest {

    @Test
    public void clipThatCannotPlayIsToldFailed() {
        List<Boolean> results = new ArrayList<>();
        AudioPlayer.instance.play("/no/such/clip.mp3", results::add);
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0));
        assertNull(AudioPlayer.instance.mediaPlayer);
    }

    @Test
    public void recordingWithoutFileIsNotKept() {
        List<Boolean> results = new ArrayList<>();
        AudioPlayer player = AudioPlayer.instance;
        player.listener = results::add;
        player.filePath = "/no/such/record.aac";
        player.stopRecording();
        player.resetState(true);
        player.listener = null;

        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0));
        assertEquals(0, player.getDuration());
    }
}
