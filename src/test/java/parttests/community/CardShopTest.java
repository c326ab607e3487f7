package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static parttests.community.Community.click;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CardInfo;
import com.lantelor.lovespouse.module.home.MainActivity;
import com.lantelor.lovespouse.module.sj.CardActivity;
import com.lantelor.lovespouse.module.sj.MyCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The card shop tab of the cards page: a card tapped opens its sheet with the card's picture and a count that goes up. */
@RunWith(RobolectricTestRunner.class)
public class CardShopTest {

    @Test
    public void shopCardOpensItsSheetWithPictureAndCount() throws Exception {
        MainActivity main = Community.mineTab();
        click(main.findViewById(R.id.layout_dj_list));
        CardActivity cards = Community.next(main, CardActivity.class);
        click(cards.findViewById(R.id.fragment_container2));
        MyCardFragment shop = (MyCardFragment) cards.currentFragment;
        shop.props.add(new Gson().fromJson("{\"type\":1,\"name\":\"VIP\",\"stock\":3,\"num\":1}", CardInfo.class));
        shop.adapter.replaceAll(shop.props);
        click(Community.firstRow(shop.getView().findViewById(R.id.recycler_view)).findViewById(R.id.card_root));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) sheet.findViewById(R.id.product_image)).getDrawable());
        assertEquals("VIP", ((TextView) sheet.findViewById(R.id.product_name)).getText().toString());
        click(sheet.findViewById(R.id.increase_button));
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_count)).getText().toString());
    }
}
