package parttests.hd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.hd.SoundInteractionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sound mode: its switch starts listening to the microphone and stops it again. */
@RunWith(RobolectricTestRunner.class)
public class SoundInteractionTest {

    @Test
    public void switchStartsAndStopsListening() {
        // the microphone permission's name is a hidden blank string: granted as the user would
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SoundInteractionFragment sound = new SoundInteractionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sound).commitNow();

        sound.getView().findViewById(R.id.iv_kg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sound.recording);
        assertNotNull(sound.recorder);

        sound.getView().findViewById(R.id.iv_kg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sound.recording);
        assertNull(sound.recorder);
    }
}
