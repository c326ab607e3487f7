package parttests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import egg.EasterEggFragment;

/**
 * The easter-egg page opens the egg's classic and music pages, and only with a device connected.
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

    @After
    public void disconnect() {
        MyApplication.connectedDevice = null;
        BleDeviceSide.reset();
    }
}
