/*
 * Binds NameCount items into icon-and-text rows. The name fills the label, and the count is used
 * directly as a drawable resource id, so it must hold a valid id. Clicking the row container sends
 * code 15 and the position to ActionClickListener, with this adapter as the target.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.NameCount;

import java.util.ArrayList;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * RecyclerView 适配器：图标+文本项展示
 */
public final class IconTextAdapter extends SuperAdapter<NameCount> {

    /**
     * Set by the owner; the interface has no methods, so the receiving code casts it.
     */
    public ClickCallback listener;

    public IconTextAdapter(FragmentActivity context, ArrayList<NameCount> data) {
        super(context, data, R.layout.layout_user_control_tv_item);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, NameCount item) {
        TextView nameView = holder.findViewById(R.id.name);
        ImageView iconView = holder.findViewById(R.id.icon);
        RelativeLayout container = holder.findViewById(R.id.layout);
        nameView.setText(item.name);
        iconView.setImageResource(item.count);
        container.setOnClickListener(new ActionClickListener(position, 15, this));
    }

    public interface ClickCallback {

    }

}
