/*
 * Shows a list of Integers as text, with a check mark only on the row at selectedIndex. The
 * default of -1 checks no row. There is no click handling here, so the owner changes
 * selectedIndex, and the mark moves when rows are bound again.
 */
package app.adapter;

import com.lantelor.lovespouse.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

// 列表内容提供者
public final class SelectableIntAdapter extends SuperAdapter {
    public int selectedIndex = -1;
    
    public SelectableIntAdapter(Context context, List data) {
        super(context, data, com.lantelor.lovespouse.R.layout.lantelor_lihang_item_index);
    }
    
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Object object) {
        Integer num = (Integer) object;
        TextView textView = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_lihang_level_text);
        ImageView imageView = (ImageView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_lihang_check);
        // String.valueOf on a null Integer gives the text "null" instead of throwing.
        textView.setText(String.valueOf(num));
        imageView.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        
    }
    
    
}
