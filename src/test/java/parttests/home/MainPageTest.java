package parttests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

import devserver.LocalApiServer;
import provider.CipherProvider;
import x4.VideoManager;

/**
 * The main page's own jobs for its tabs: it caches the talents' cover videos one after another, keeps the sound names
 * the home tab loads, and counts as busy (no status report) while a call window shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    static MainActivity open() {
        // the notification permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void coverVideosAreCachedOneAfterAnother() throws Exception {
        // opened before the server runs: the home tab stops on a server's answer to its profile request (README)
        MainActivity main = open();
        shadowOf(Looper.getMainLooper()).idle();
        LocalApiServer server = LocalApiServer.start();
        try {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
            String first = server.putFile("cover1.mp4", new byte[] {1, 2});
            String second = server.putFile("cover2.mp4", new byte[] {3, 4});
            // as the interaction tab's newcomers list hands them on
            main.playQueue = new ArrayList<>(Arrays.asList(first, second));
            main.playVideo();
            for (int i = 0; i < 1500 && !main.playQueue.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(main.playQueue.isEmpty());
            assertTrue(CipherProvider.getInstance().isCached(first) && CipherProvider.getInstance().isCached(second));
        } finally {
            server.stop();
        }
    }

    @Test
    public void soundNamesAreKept() {
        MainActivity main = open();
        main.soundList = new ArrayList<>(Arrays.asList("", "Rain", "Waves"));
        main.updateSoundList();
        JsonCacheHelper.getInstance(main);
        assertEquals(main.soundList, JsonCacheHelper.getObject(ArrayList.class));
    }

    @Test
    public void busyWhileACallWindowShows() {
        MainActivity main = open();
        assertTrue(main.isIdle());
        ((MyApplication) RuntimeEnvironment.getApplication()).initVideoManager();
        VideoManager.get().show();
        assertTrue(!main.isIdle());
        VideoManager.get().dismiss();
        assertTrue(main.isIdle());
    }
}
