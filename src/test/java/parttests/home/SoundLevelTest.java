package parttests.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioManager;
import android.media.audiofx.Visualizer;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.data.BleDevice;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.lantelor.lovespouse.module.home.MusicalPattern;
import com.lantelor.lovespouse.module.home.VideoShockMode2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVisualizer;

import java.util.List;

/**
 * The music and video-shock pages: the loudness their capture hears (the microphone, the video's sound) goes out as
 * the level broadcast and becomes the toy's strength.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundLevelTest {
    private ControlActivity control;
    private BleDevice toy;

    @Before
    public void openControl() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        toy = Toys.connect("LS toy", "AA:BB:CC:DD:EE:19", "{\"BarCode\":\"LS-0019\",\"which_device\":\"toy\","
                + "\"Func\":\"{'MODE_REAL_TIME_DYNAMIC':true,'MODE_MUSICAL':true,'MODE_VIDEO_SHOCK2':true}\"}");
        control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unbind() {
        MyApplication.bindInfo = null;
    }

    /** A full-scale square wave: about 90 dB, the strongest level. */
    private static void hear(Visualizer visualizer) {
        ShadowVisualizer shadow = shadowOf(visualizer);
        shadow.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                for (int i = 0; i < waveform.length; i++) {
                    waveform[i] = (byte) (i % 2 == 0 ? 0 : 255);
                }
                return Visualizer.SUCCESS;
            }
        });
        shadow.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T show(Class<T> type) {
        for (int i = 0; i < control.fragments.size(); i++) {
            if (type.isInstance(control.fragments.get(i))) {
                control.selectMode(i);
                shadowOf(Looper.getMainLooper()).idle();
                return type.cast(control.fragments.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private byte[] lastWrite() {
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        BleDeviceSide.Write last = writes.get(writes.size() - 1);
        assertEquals(toy, last.device);
        return last.data;
    }

    @Test
    public void microphoneLevelOnTheMusicPageDrivesTheToy() {
        MusicalPattern music = show(MusicalPattern.class);
        music.getView().findViewById(R.id.tvMusicKg).performClick();
        hear(music.audioCapture.visualizer);
        assertArrayEquals(new byte[]{6, 1}, lastWrite());
    }

    @Test
    public void videoSoundOnTheShockPageDrivesTheToy() {
        AudioManager audio = control.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        VideoShockMode2 shock = show(VideoShockMode2.class);
        hear(shock.visualizerHolder.visualizer);
        assertArrayEquals(new byte[]{(byte) 0xAA, 1, 100, 0, 40}, lastWrite());
    }
}
