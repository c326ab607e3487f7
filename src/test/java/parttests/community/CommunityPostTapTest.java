package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parttests.community.Community.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;


import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base2.ApiUrls;
import devserver.LocalApiServer;
import provider.CipherProvider;

/** The community list shows the posts the server answers; tapping one opens the post's detail with that post (no title: the list measures titles through a system service named by a hidden string that stays blank); a post's video swiped to in the picture viewer plays from the video cache. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostTapTest {

    @Test
    public void listedPostsShowAndATapOpensTheDetail() throws Exception {
        WorldHomeFragment world = Community.worldTab();
        LocalApiServer server = LocalApiServer.start();
        CommunityFragment community;
        try {
            server.put(ApiUrls.NEARBY, new JSONObject("{\"list\":[{\"id\":5,\"name\":\"hello\",\"create_time\":\"1700000000\",\"user_info\":{\"userId\":8,\"nickname\":\"Ann\"}}]}"));
            click(world.getView().findViewById(R.id.tv_community_title));
            community = (CommunityFragment) world.currentFragment;
            Community.await(() -> {
                Community.idle();
                return !community.items.isEmpty();
            });
        } finally {
            server.stop();
        }
        assertEquals("hello", community.items.get(0).getName());

        click(Community.firstRow(community.getView().findViewById(R.id.recyclerView)).findViewById(R.id.rl_itemlayout));
        Intent intent = shadowOf(world.getActivity()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());
        // the detail reads the post under a hidden key that stays blank here, not under the key the list puts it:
        // opened from this Intent it gets no post and stops (DynamicDetailTest opens it with the post where it reads
        // it); what can be seen is that the tapped post, whole, is handed on
        Bundle extras = intent.getExtras();
        Frequency carried = null;
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Frequency) carried = (Frequency) extras.get(key);
        }
        assertEquals(5, carried.getId());
        assertEquals("Ann", carried.getUserInfo().getNickname());
    }

    @Test
    public void aPostsVideoSwipedToPlaysFromTheCache() throws Exception {
        // addresses that lead nowhere: what the player is asked to play is all that is looked at
        String first = "http://127.0.0.1:9/clip1.mp4";
        String second = "http://127.0.0.1:9/clip2.mp4";
        // the second video was downloaded before: the cache holds it
        File cached = CipherProvider.getInstance().cacheFile(second);
        Files.write(cached.toPath(), new byte[] {1, 2});
        List<DataSource> asked = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return new ShadowMediaPlayer.MediaInfo(100000, 0);
        });
        // the post's pictures go to the viewer under a hidden key that stays blank here; the viewer tells a video by a
        // hidden ending, blank too, so each page counts as a video
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFindActivity.class)
                .putStringArrayListExtra("", new ArrayList<>(Arrays.asList(first, second)));
        PhotoFindActivity viewer = Robolectric.buildActivity(PhotoFindActivity.class, intent).setup().get();

        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(1);
        Community.idle();
        assertTrue(asked.contains(DataSource.toDataSource(Uri.fromFile(cached).toString())));
    }
}
