/*
 * Shows shop gift items as cells with an icon, a name and a gold price, and highlights the cell
 * whose position equals selectedIndex. selectedIndex is public and starts at -1, so no cell is
 * highlighted until a caller sets it and rebinds.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.utils.ImageLoader;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ItemAdapter extends SuperAdapter<GiftItem> {

    public final Context context;
    public int selectedIndex = -1;

    public ItemAdapter(FragmentActivity activity, ArrayList<GiftItem> arrayList) {
        super(activity, arrayList, R.layout.item_shop);
        this.context = activity;
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int i, int i2, GiftItem giftItem) {
        int i3;

        RelativeLayout RlShopItem = superViewHolder.findViewById(R.id.frame);
        ImageView IvShopIcon = superViewHolder.findViewById(R.id.iv_mode);
        TextView TVShopName = superViewHolder.findViewById(R.id.tv_name);
        TextView TVShopNumber = superViewHolder.findViewById(R.id.tv_gold);

        // Unselected cells get the transparent color resource as their background. This resets a
        // recycled cell that was highlighted before instead of leaving the selected drawable on
        // it.
        if (i2 == selectedIndex) {
            i3 = R.drawable.bg_shop_selected;
        } else {
            i3 = R.color.transpanerCity;
        }
        RlShopItem.setBackgroundResource(i3);

        ImageLoader.getInstance().load(context, IvShopIcon, giftItem.getImage());
        TVShopName.setText(giftItem.getName());
        // The gold quantity is turned into text with String.valueOf, because setText with an int
        // would be read as a string resource id.
        TVShopNumber.setText(String.valueOf(giftItem.getGoldQty()));
    }
}
