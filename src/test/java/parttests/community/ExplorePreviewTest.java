package parttests.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static parttests.community.Community.click;


import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectHomeFragment;
import com.lantelor.lovespouse.module.sq.ExplorePreviewActivity;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/** A collected exploration, tapped with no device bound, asks first; going on opens its preview, which asks the server about it. */
@RunWith(RobolectricTestRunner.class)
public class ExplorePreviewTest {

    /** Opens the collected explorations of the mine tab and taps a row with no device bound: the ask shows. */
    private static FrequencyListActivity askOnCollectedExploration() throws Exception {
        MainActivity main = Community.mineTab();
        click(main.findViewById(R.id.id_mine_fragment_2));
        FrequencyListActivity lists = Community.next(main, FrequencyListActivity.class);
        click(lists.findViewById(R.id.tv_collect_title));
        CollectHomeFragment home = (CollectHomeFragment) lists.currentFragment;
        click(home.getView().findViewById(R.id.tv_tsTitle));
        CollectExploreFragment explore = (CollectExploreFragment) home.currentFragment;

        explore.items.add(new Gson().fromJson("{\"id\":9,\"name\":\"wave\",\"frequency\":{\"id\":4}}", FrequencyCollect.class));
        explore.adapter.replaceAll(explore.items);
        click(Community.firstRow(explore.getView().findViewById(R.id.recyclerView)).findViewById(R.id.viewRightBg));
        return lists;
    }

    @Test
    public void connectingAToyFromTheAskClosesItAndOpensTheScan() throws Exception {
        FrequencyListActivity lists = askOnCollectedExploration();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        parttests.Clicks.tap(ask.findViewById(R.id.tv_btn_cancel));
        assertFalse(ask.isShowing());
        Community.next(lists, com.lantelor.lovespouse.module.mine.ScanActivity.class);
    }

    @Test
    public void collectedExplorationOpensItsPreview() throws Exception {
        FrequencyListActivity lists = askOnCollectedExploration();
        LocalApiServer server = LocalApiServer.start();
        try {
            // The comment's answer comes back under the request's tag, a blank hidden string here, which the preview
            // matches with its first blank-tagged branch (the head wall): the answer carries one, so that branch holds.
            server.answer(ApiUrls.submitCommentUrl, new JSONObject().put("betaInfo", new JSONObject().put("count", 0).put("avatars", new org.json.JSONArray())));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_ok));
            Community.next(lists, ExplorePreviewActivity.class);
            Community.await(() -> server.requests.contains("POST " + ApiUrls.submitCommentUrl));
            assertTrue(server.requests.contains("POST " + ApiUrls.submitCommentUrl));
        } finally {
            server.stop();
        }
    }
}
