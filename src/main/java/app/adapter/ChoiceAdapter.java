/*
 * Binds CountItem rows into list rows that show a title and a formatted duration, plus two icons
 * whose images mark which row is checked and which row is selected. Each bind attaches three click
 * listeners that carry the row position and a separate action code back to this adapter, so the
 * adapter handles all taps in the row.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import app.base2.DialogClickListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CountItem;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.PositionClickListener;

public final class ChoiceAdapter extends SuperAdapter<CountItem> {
    public ChoiceListener listener;

    /**
     * Each holds one row position; only the row whose position equals it gets the highlighted
     * drawable, so after changing either value the old and new rows must be rebound before the
     * icons change.
     */
    public int selectedPosition;
    public int checkedPosition;

    public ChoiceAdapter(Context context, ArrayList<CountItem> datas) {
        super(context, datas, R.layout.list_audio3_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CountItem item) {
        TextView tvNickname = holder.findViewById(2131298306);
        TextView tvCallTime = holder.findViewById(2131298311);
        ImageView ivHeadImg = holder.findViewById(2131296841);
        ImageView ivHead = holder.findViewById(2131296999);
        RelativeLayout relativeLayout = holder.findViewById(R.id.rl_itemlayout);

        tvNickname.setText(item.getTitle());
        // The count is text holding whole seconds and must parse as an int. When it is empty the
        // time view is not set, so it keeps whatever text it already had.
        if (!TextUtils.isEmpty(item.getCount())) {
            tvCallTime.setText(CommonUtils.formatSeconds(Integer.parseInt(item.getCount())));
        }
        // The listeners are rebuilt on every bind, so each one carries the current layoutPosition.
        ivHeadImg.setOnClickListener(new ActionClickListener(layoutPosition, 13, this));
        ivHead.setOnClickListener(new DialogClickListener(layoutPosition, 17, this));
        relativeLayout.setOnClickListener(new PositionClickListener(layoutPosition, 16, this));
        ivHeadImg.setImageResource(checkedPosition == layoutPosition ? R.drawable.icon_play_selected :
                R.drawable.icon_play);
        ivHead.setImageResource(selectedPosition == layoutPosition ? R.drawable.screen_bg_selected :
                R.drawable.screen_bg);
    }

    public interface ChoiceListener {
    }
}
