package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static parttests.community.Community.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;
import com.lantelor.lovespouse.module.sq.CommunityFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/** Tapping a post of the community list starts the post's detail with that post (no title: the list measures titles through a system service named by a hidden string that stays blank). */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostTapTest {

    @Test
    public void tappingAPostOpensItsDetail() throws Exception {
        WorldHomeFragment world = Community.worldTab();
        LocalApiServer server = LocalApiServer.start();
        try {
            click(world.getView().findViewById(R.id.tv_community_title));
            Community.await(() -> server.requests.contains("POST " + ApiUrls.NEARBY));
        } finally {
            server.stop();
        }
        Thread.sleep(500); // the list's own answer lands before the test puts its post in
        Community.idle();
        CommunityFragment community = (CommunityFragment) world.currentFragment;
        Frequency post = new Gson().fromJson("{\"id\":5,\"content\":\"hello\",\"create_time\":\"1700000000\",\"user_info\":{\"userId\":8,\"nickname\":\"Ann\"}}", Frequency.class);
        community.items.add(post);
        community.adapter.replaceAll(community.items);
        RecyclerView list = community.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        click(list.getChildAt(0).findViewById(R.id.rl_itemlayout));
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
