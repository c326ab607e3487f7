package parttests.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ApiUrls;
import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.plot.PlotDetailActivity;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.plot.PlotOneDetailActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailActivity;
import com.lantelor.lovespouse.module.plot.VideoListActivity;

import devserver.LocalApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The story and video lists open from the home page's entries, ask the server for their items, and open an item. */
@RunWith(RobolectricTestRunner.class)
public class PlotScreensTest {
    LocalApiServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void storyAndVideoListsOpenFromHome() {
        // the notification permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.first_click_target).performClick();
        assertEquals(PlotListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-click guard
        main.findViewById(R.id.rl_video_bn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click guard opens again
        assertEquals(VideoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The intent of the home page's entry (Logger2.launch). */
    Intent entry(Class<?> screen) throws Exception {
        server = LocalApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static Device item(String json) {
        return new Gson().fromJson(json, Device.class);
    }

    static void click(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storyListAsksForStoriesAndOpensADownloadedStory() throws Exception {
        PlotListActivity list = Robolectric.buildActivity(PlotListActivity.class, entry(PlotListActivity.class)).setup().get();
        await(() -> server.requests.contains("POST " + "api/owner_unbind"));
        // the list kind 1 (stories) under a key that is a hidden string, blank here
        assertEquals(1, ((JSONObject) server.get("api/owner_unbind")).getInt(""));

        // the answer's tag is compared with hidden strings: the test shows the items itself
        list.plotList = new ArrayList<>(Arrays.asList(item("{\"id\":1,\"type\":1,\"title\":\"Story\",\"scene\":{\"url\":\"" + ApiUrls.baseUrl + "files/1.zip\"}}")));
        list.plotAdapter.replaceAll(list.plotList);
        // the story's files are already there (its folder's name is hidden, blank here: the files folder)
        for (String name : new String[] {"a.mp3", "b.png"}) {
            new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), name)).close();
        }
        click(list.findViewById(R.id.qj_list_2), 0, R.id.out_layout);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PlotOneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().getStringArrayList("").size() >= 2);
        // the story, its path and its files go under three hidden keys, all blank here: the files
        // overwrite the story, so the detail is opened with the story alone
        detail.putExtra("", list.currentPlot);
        PlotOneDetailActivity story = Robolectric.buildActivity(PlotOneDetailActivity.class, detail).setup().get();
        assertEquals("Story", ((android.widget.TextView) story.findViewById(R.id.tvTitle)).getText().toString());

        // a story of the other kind opens the other detail
        list.plotList = new ArrayList<>(Arrays.asList(item("{\"id\":2,\"type\":2,\"title\":\"Story 2\"}")));
        list.plotAdapter.replaceAll(list.plotList);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(list.findViewById(R.id.qj_list_2), 0, R.id.out_layout);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(PlotDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoryWithoutRoomPicturesStaysOpenWhenItsBackgroundTurns() throws Exception {
        // the story goes under a hidden key, blank here; its scene's room has no pictures
        Intent intent = entry(PlotOneDetailActivity.class).putExtra("", item("{\"id\":3,\"type\":1,\"title\":\"Plain\",\"scene\":{\"room\":[[]]}}"));
        PlotOneDetailActivity story = Robolectric.buildActivity(PlotOneDetailActivity.class, intent).setup().get();
        // the background turns to the next room picture every three seconds
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(story.bgImages.isEmpty());
        assertFalse(story.isFinishing());
    }

    @Test
    public void videoListAsksForVideosAndOpensAVideoOnceCached() throws Exception {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, entry(VideoListActivity.class)).setup().get();
        await(() -> server.requests.contains("POST " + "api/owner_unbind"));
        assertEquals(2, ((JSONObject) server.get("api/owner_unbind")).getInt(""));
        // the list's preview player (dkplayer over the framework's MediaPlayer) gets a stream of 100 seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));

        String url = server.putFile("v.mp4", new byte[] {1, 2, 3});
        list.videos = new ArrayList<>(Arrays.asList(item("{\"id\":5,\"title\":\"Video\",\"scene\":{\"url\":\"" + url + "\"}}")));
        list.adapter.replaceAll(list.videos);
        click(list.findViewById(R.id.qj_list), 0, R.id.out_layout);
        await(() -> shadowOf(list).peekNextStartedActivity() != null);

        assertTrue(server.requests.contains("GET files/v.mp4"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, detail).setup().get();
        // the detail plays the video from the cache that the list filled
        assertTrue(video.isPlay);
        assertTrue(provider.CipherProvider.getInstance().isCached(url));
    }

    @Test
    public void aPaidVideoIsBoughtWithTheUsersCoins() throws Exception {
        Intent intent = entry(VideoListActivity.class);
        server.put("api/account", new JSONObject().put("data", new JSONObject().put("goldCoin", 30)));
        server.put("api/owner_bind", new JSONObject()); // the server accepts the purchase
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // the list caches the user's profile from the server
        JsonCacheHelper.getInstance(list);
        await(() -> JsonCacheHelper.getObject(UserProfile3.class) != null
                && JsonCacheHelper.getObject(UserProfile3.class).getGoldCoin() == 30);
        list.videos = new ArrayList<>(Arrays.asList(item("{\"id\":9,\"title\":\"Paid\",\"shell\":20,\"is_buy\":0,\"scene\":{}}")));
        list.adapter.replaceAll(list.videos);
        click(list.findViewById(R.id.qj_list), 0, R.id.out_layout);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("20", ((android.widget.TextView) offer.findViewById(R.id.tv_number)).getText().toString());
        offer.findViewById(R.id.tile).performClick();
        await(() -> server.get("api/owner_bind") != null);
        assertEquals(9, ((JSONObject) server.get("api/owner_bind")).getInt(""));

        // a video dearer than the user's coins is not bought: the recharge prompt shows instead
        list.videos = new ArrayList<>(Arrays.asList(item("{\"id\":10,\"title\":\"Dear\",\"shell\":50,\"is_buy\":0,\"scene\":{}}")));
        list.adapter.replaceAll(list.videos);
        click(list.findViewById(R.id.qj_list), 0, R.id.out_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tile).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(list.loadingDialog, ShadowDialog.getLatestDialog());
        assertEquals(9, ((JSONObject) server.get("api/owner_bind")).getInt(""));
    }
}
