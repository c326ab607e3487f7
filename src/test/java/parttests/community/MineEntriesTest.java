package parttests.community;

import static org.junit.Assert.assertTrue;
import static parttests.community.Community.click;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sj.CardActivity;
import com.lantelor.lovespouse.module.sj.MyCardFragment;
import com.lantelor.lovespouse.module.sq.CollectHomeFragment;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;
import com.lantelor.lovespouse.module.sq.ShareHomeFragment;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab opens the frequency lists (saved, collected, shared pages), the cards and the gift wall, which asks the server for its gifts. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    @Test
    public void frequencyListsCardsAndGiftsOpenFromMine() throws Exception {
        MainActivity main = Community.mineTab();
        click(main.findViewById(R.id.id_mine_fragment_2));
        FrequencyListActivity lists = Community.next(main, FrequencyListActivity.class);
        assertTrue(lists.currentFragment instanceof MyFrequencyFragment);
        click(lists.findViewById(R.id.tv_collect_title));
        assertTrue(lists.currentFragment instanceof CollectHomeFragment);
        click(lists.findViewById(R.id.tv_share_title));
        assertTrue(lists.currentFragment instanceof ShareHomeFragment);

        Thread.sleep(1100);
        click(main.findViewById(R.id.layout_dj_list));
        assertTrue(Community.next(main, CardActivity.class).currentFragment instanceof MyCardFragment);
        Thread.sleep(1100);
        click(main.findViewById(R.id.id_mine_fragment));
        LocalApiServer server = LocalApiServer.start();
        try {
            Community.next(main, GiftLwqActivity.class);
            Community.await(() -> server.requests.contains("POST " + ApiUrls.GIFT_WALL));
            assertTrue(server.requests.contains("POST " + ApiUrls.GIFT_WALL));
        } finally {
            server.stop();
        }
    }
}
