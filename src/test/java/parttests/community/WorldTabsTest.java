package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static parttests.community.Community.click;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.sj.WorldFragment;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/**
 * The world tab of the main page opens on the world, its titles switch between the world, the community and the
 * evaluations (each page built once); the community asks the server for its posts and opens the share screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldTabsTest {

    @Test
    public void titlesSwitchPagesAndCommunityOpensItsScreens() throws Exception {
        WorldHomeFragment world = Community.worldTab();
        assertTrue(world.currentFragment instanceof WorldFragment);

        LocalApiServer server = LocalApiServer.start();
        try {
            click(world.getView().findViewById(R.id.tv_community_title));
            Community.await(() -> server.requests.contains("POST " + ApiUrls.NEARBY));
            assertTrue(server.requests.contains("POST " + ApiUrls.NEARBY));
        } finally {
            server.stop();
        }
        CommunityFragment community = (CommunityFragment) world.currentFragment;
        assertSame(community, world.communityFragment);

        click(community.getView().findViewById(R.id.ivFxTp));
        Community.next(world.getActivity(), ShareDynamicActivity.class);
        click(community.getView().findViewById(R.id.ivFxPl));
        Community.next(world.getActivity(), ShareExploreActivity.class);
        click(world.getView().findViewById(R.id.iv_top));
        Community.next(world.getActivity(), DynamicTopActivity.class);

        click(world.getView().findViewById(R.id.tv_evaluation_title));
        assertTrue(world.currentFragment instanceof EvaluationFragment);
        assertTrue(community.isHidden());
        click(world.getView().findViewById(R.id.tv_community_title));
        assertSame(community, world.currentFragment);
        assertEquals(1, community.page);
    }
}
