package parttests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleDeviceSide;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.module.home.MusicalPage;
import com.lantelor.lovespouse.module.home.VibratorEggClassicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.ShadowToast;

import app.base2.DeviceInfoHelper;
import egg.EasterEggFragment;

/**
 * The easter-egg page opens the egg's classic and music pages, and only with a device connected; the music page
 * captures the sound it hears (the host's Visualizer) and passes on its level.
 */
@RunWith(RobolectricTestRunner.class)
public class EasterEggTest {

    private FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EasterEggFragment()).commitNow();
        return host;
    }

    @Test
    public void withoutDeviceItAsksToConnect() {
        MyApplication.connectedDevice = null;
        FragmentActivity host = host();
        host.findViewById(R.id.rl_classic).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.string_easter_egg_fragment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withDeviceItOpensClassicAndMusicPages() {
        MyApplication.connectedDevice = BleDeviceSide.powerOn("egg", "AA:BB:CC:DD:EE:02");
        FragmentActivity host = host();
        host.findViewById(R.id.rl_classic).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VibratorEggClassicActivity.class.getName(), next.getComponent().getClassName());
        host.findViewById(R.id.rl_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MusicalPage.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicPageCapturesTheSoundItHears() {
        MyApplication.connectedDevice = BleDeviceSide.powerOn("egg", "AA:BB:CC:DD:EE:03");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = host();
        host.findViewById(R.id.rl_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicalPage page = Robolectric.buildActivity(MusicalPage.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page.musicIcon.performClick();
        Visualizer visualizer = page.audioCapture.visualizer;
        assertTrue(visualizer.getEnabled());
        assertEquals(1024, visualizer.getCaptureSize());

        ((ShadowVisualizer) Shadow.extract(visualizer)).triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idle();
        Intent level = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(DeviceInfoHelper.levelAction, level.getAction());
    }

    @After
    public void disconnect() {
        MyApplication.connectedDevice = null;
        BleDeviceSide.reset();
    }
}
