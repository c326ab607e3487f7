package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static parttests.community.Community.click;

import android.content.Intent;
import android.os.Bundle;


import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/** The community list shows the posts the server answers; tapping one opens the post's detail with that post (no title: the list measures titles through a system service named by a hidden string that stays blank). */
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
}
