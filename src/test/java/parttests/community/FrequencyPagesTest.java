package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static parttests.community.Community.click;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.CollectHomeFragment;
import com.lantelor.lovespouse.module.sq.FrequencyListActivity;
import com.lantelor.lovespouse.module.sq.FrequencyPreviewActivity;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The pattern lists of the mine tab: the title bar's icon turns on choosing (select all, delete); a collected pattern opens its preview, whose play button switches and which plays on when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyPagesTest {

    private static FrequencyListActivity lists() throws InterruptedException {
        MainActivity main = Community.mineTab();
        click(main.findViewById(R.id.id_mine_fragment_2));
        return Community.next(main, FrequencyListActivity.class);
    }

    @Test
    public void titleIconTurnsOnChoosingWithSelectAllAndDelete() throws Exception {
        FrequencyListActivity lists = lists();
        MyFrequencyFragment mine = (MyFrequencyFragment) lists.currentFragment;
        mine.items.add(new Gson().fromJson("{\"id\":3,\"name\":\"wave\",\"create_time\":\"1700000000\"}", Frequency.class));

        click(lists.findViewById(R.id.ivSettings));
        assertTrue(lists.findViewById(R.id.rl_all_select).isShown());
        click(lists.findViewById(R.id.tv_sq_delete));
        assertEquals(lists.getString(R.string.select_action), ShadowToast.getTextOfLatestToast());
        click(lists.findViewById(R.id.tv_select_all));
        assertEquals(lists.getString(R.string.unselect_all), ((TextView) lists.findViewById(R.id.tv_select_all)).getText().toString());
    }

    @Test
    public void collectedPatternOpensItsPreviewWhichPlays() throws Exception {
        FrequencyListActivity lists = lists();
        click(lists.findViewById(R.id.tv_collect_title));
        CollectFrequencyFragment collected = (CollectFrequencyFragment) ((CollectHomeFragment) lists.currentFragment).currentFragment;
        collected.items.add(new Gson().fromJson("{\"id\":4,\"name\":\"wave\",\"create_time\":\"1700000000\"}", Frequency.class));
        collected.adapter.replaceAll(collected.items);
        click(Community.firstRow(collected.getView().findViewById(R.id.recyclerView)).findViewById(R.id.iv_edit));

        FrequencyPreviewActivity preview = Community.next(lists, FrequencyPreviewActivity.class);
        boolean playing = preview.playing;
        click(preview.findViewById(R.id.iv_bf));
        assertEquals(!playing, preview.playing);
    }

    @Test
    public void previewPlaysOnAfterTheAppComesBack() throws Exception {
        Community.signIn();
        Frequency pattern = new Gson().fromJson("{\"id\":4,\"frequency\":\"12\",\"intervals\":\"999\",\"duration\":60}", Frequency.class);
        // the pattern goes in under the hidden key, blank here
        ActivityController<FrequencyPreviewActivity> controller = Robolectric.buildActivity(FrequencyPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FrequencyPreviewActivity.class).putExtra("", pattern)).setup();
        FrequencyPreviewActivity preview = controller.get();

        controller.pause().stop();
        controller.restart().resume();
        assertTrue(preview.playing);
        assertTrue(preview.handler.hasMessages(0));
    }
}
