/*
 * Binds a list of strings as numbered rows. Each row shows a localized label plus its one-based
 * number and an icon marking whether it is the selected row. The icon forwards clicks with the
 * position and action 13.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.common.utils.PositionClickListener;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class NumberedAdapter extends SuperAdapter {
    public final Context context;
    public NumberSelectListener listener;

    public interface NumberSelectListener {

    }

    /**
     * Position of the selected row. The default 0 marks the first row, and a new value shows only
     * after rows are rebound.
     */
    public int selected;

    public NumberedAdapter(FragmentActivity activity, ArrayList<String> items) {
        super(activity, items, 2131493192);
        context = activity;
    }

    @Override
    public void onBind(Object o, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) o;
        TextView textView = (TextView) holder.findViewById(2131298306);
        ImageView imageView = (ImageView) holder.findViewById(2131296841);
        String item = (String) data;
        // The label is a string resource followed by position + 1, so the first row ends in 1.
        textView.setText(context.getString(2131821450) + (position + 1));
        imageView.setOnClickListener(new PositionClickListener(position, 13, this));
        int selectedResId = selected == position ? 2131624297 : 2131624299;
        imageView.setImageResource(selectedResId);
    }
}
