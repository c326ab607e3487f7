/*
 * Binds Frequency items into item_simple_select rows, showing the name, the formatted duration, a
 * level image taken from the item's mode, and a check icon. selectedPosition starts at -1, which
 * matches no row, so nothing is checked until the owner sets it. Each row container gets a
 * PositionClickListener with code 14 that points back to this adapter.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.PositionClickListener;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class ItemSelectAdapter extends SuperAdapter<Frequency> {

    public int selectedPosition = -1;
    public SelectListener listener;

    public ItemSelectAdapter(Context context, List<Frequency> data) {
        super(context, data, R.layout.item_simple_select);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Frequency item) {
        TextView txtNickname = holder.findViewById(R.id.txt_content);
        TextView txtDate = holder.findViewById(R.id.txt_date);
        RelativeLayout cardView = holder.findViewById(R.id.relative_item);
        ImageView imgLevelBg = holder.findViewById(R.id.img_level);
        ImageView imgCheck = holder.findViewById(R.id.img_check);
        txtNickname.setText(item.getName());
        txtDate.setText(CommonUtils.formatSeconds(item.getDuration()));
        // The check state comes from comparing the bound position with selectedPosition. Items
        // with isShare 1 then replace that icon below, whether or not they are selected.
        imgCheck.setImageResource(layoutPosition == selectedPosition ? R.mipmap.ic_select_yes : R.mipmap.ic_select_no);
        imgLevelBg.setImageResource(CommonUtils.getResForLevel(item.getMode()));
        if (item.getIsShare() == 1) {
            imgCheck.setImageResource(R.mipmap.icon_own_chick);
        }
        cardView.setOnClickListener(new PositionClickListener(layoutPosition, 14, this));
    }

    public interface SelectListener {
        void onSelect(int position);
    }
}
