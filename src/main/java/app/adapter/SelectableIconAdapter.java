/*
 * Binds OptionItem entries to rows with an icon, a text and a background that marks the selected
 * position. A click on a row goes to DialogClickListener with the position and action 14.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base2.DialogClickListener;
import com.lantelor.lovespouse.common.bean.OptionItem;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 可选择的图标以及文本
 */
public final class SelectableIconAdapter extends SuperAdapter {
    public IconSelectListener listener;

    public interface IconSelectListener {
        void selectItem(int position);
    }

    /**
     * The default 0 marks the first row. setSelected only stores the value, so backgrounds change
     * only when rows are rebound.
     */
    public int selected;

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public SelectableIconAdapter(Context context, ArrayList<OptionItem> items) {
        super(context, items, 2131493190);
    }

    @Override
    public void onBind(Object o, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) o;
        OptionItem item = (OptionItem) data;
        ImageView imageView = (ImageView) holder.findViewById(2131296955);
        TextView textView = (TextView) holder.findViewById(2131298104);
        RelativeLayout out = (RelativeLayout) holder.findViewById(2131296828);
        // item.level is used as a drawable resource id; 0 skips setImageResource and leaves the
        // image view unchanged.
        int resId = item.level;
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
        textView.setText(item.key);
        // The selected row gets the first background resource and every other row gets the second.
        int colorResId = selected == position ? 2131230883 : 2131100462;
        out.setBackgroundResource(colorResId);
        out.setOnClickListener(new DialogClickListener(position, 14, this));
    }
}
