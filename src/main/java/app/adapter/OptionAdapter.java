/*
 * Lists TextBlock items as rows of title and text, and reports row taps through
 * PositionClickListener with the row position and code 1. The public listener field is for the
 * host to assign; this class never reads it.
 */
package app.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.TextBlock;
import com.lantelor.lovespouse.common.utils.PositionClickListener;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class OptionAdapter extends SuperAdapter {

    public interface OptionItemListener {}

    public OptionItemListener listener;

    public OptionAdapter(Context context, List<TextBlock> data){
        super(context, data, 2131493158);
    }

    @Override
    public final void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        TextBlock textBlock = (TextBlock) item;
        // The title goes into the view with id tvTipTitle and the body text into numOptionTxt.
        TextView tvSelectedC = viewHolder.findViewById(R.id.tvTipTitle);
        TextView numOptionTxt = viewHolder.findViewById(R.id.numOptionTxt);
        RelativeLayout rlItem = viewHolder.findViewById(R.id.rlContent);

        tvSelectedC.setText(textBlock.getTitle());
        numOptionTxt.setText(textBlock.getText());
        rlItem.setOnClickListener(new PositionClickListener(layoutPosition, 1, OptionAdapter.this));
    }
}
