package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static parttests.community.Community.click;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.lantelor.lovespouse.common.bean.Frequency;
import app.adapter.ItemSelectAdapter;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.base2.ApiUrls;
import devserver.LocalApiServer;
import parttests.Clicks;

/**
 * Sharing a post from the community: it is not published before a post to share is chosen, the share setting opens
 * and takes the chosen audience, and "add" asks the server for the posts that can be shared; a shared frequency
 * likewise needs its item.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDynamicTest {

    /** The community's share-a-post page, opened from its button. */
    private static ShareDynamicActivity openSharePost() throws Exception {
        WorldHomeFragment world = Community.worldTab();
        click(world.getView().findViewById(R.id.tv_community_title));
        click(world.communityFragment.getView().findViewById(R.id.ivFxTp));
        return Community.next(world.getActivity(), ShareDynamicActivity.class);
    }

    @Test
    public void publishNeedsAChosenPostAndAddAsksTheServer() throws Exception {
        ShareDynamicActivity share = openSharePost();

        Thread.sleep(1100);
        assertFalse(share.findViewById(R.id.tb_publish).isEnabled());

        Clicks.tap(share.findViewById(R.id.rl_shareSetting));
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_shareSetting_2).getVisibility());
        Clicks.tap(share.findViewById(R.id.rl_shareSetting_2));
        assertEquals(2, share.shareType);
        assertEquals(share.getString(R.string.share_setting2), ((TextView) share.findViewById(R.id.tv_shareSetting)).getText().toString());
        assertFalse(share.findViewById(R.id.tb_publish).isEnabled());

        LocalApiServer server = LocalApiServer.start();
        try {
            Clicks.tap(share.findViewById(R.id.rl_addPl));
            Community.await(() -> server.requests.contains("POST " + ApiUrls.SHARE_ITEM_LIST));
            assertTrue(server.requests.contains("POST " + ApiUrls.SHARE_ITEM_LIST));
        } finally {
            server.stop();
        }
    }

    @Test
    public void sharedFrequencyNeedsAChosenItem() throws Exception {
        WorldHomeFragment world = Community.worldTab();
        click(world.getView().findViewById(R.id.tv_community_title));
        click(world.communityFragment.getView().findViewById(R.id.ivFxPl));
        ShareExploreActivity share = Community.next(world.getActivity(), ShareExploreActivity.class);

        Thread.sleep(1100);
        click(share.findViewById(R.id.view));
        assertEquals(share.getString(R.string.string_share_explore_activity_3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenPostIsShownAndItsCloseButtonTakesItOff() throws Exception {
        ShareDynamicActivity share = openSharePost();
        // the server's list of posts to share is read under hidden (blank) names: listed as that answer would list it
        share.shareItems.add(new Gson().fromJson("{\"id\":4,\"name\":\"Waves\",\"duration\":30}", Frequency.class));
        Clicks.tap(share.findViewById(R.id.rl_addPl));
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        ((ItemSelectAdapter) items.getAdapter()).listener.onSelect(0);
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_item).getVisibility());
        assertEquals("Waves", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());

        Clicks.tap(share.findViewById(R.id.rl_addTp));
        assertEquals(null, share.dynamicItem);
        assertEquals(View.GONE, share.findViewById(R.id.rl_item).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_addPl).getVisibility());
    }
}
