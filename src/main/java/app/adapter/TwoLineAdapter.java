/*
 * Binds AccessLog rows: the log text and the creation time go into two text views, and a trailing
 * line view is shown only on the last row of the current data.
 */
package app.adapter;

import com.lantelor.lovespouse.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantelor.lovespouse.common.bean.AccessLog;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class TwoLineAdapter extends SuperAdapter {
    
    public TwoLineAdapter(Context paramContext, List paramList) {
        super(paramContext, paramList, com.lantelor.lovespouse.R.layout.lantelor_wangyi_item_type);
    }
    
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int position, Object object) {
        AccessLog accessLog = (AccessLog) object;
        TextView textView = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_type_time_text);
        TextView textView2 = (TextView) holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_type_text);
        // Only position size-1 shows the line; with 4 items, only position 3 does. This is checked
        // per bind, so after rows are appended the former last row drops its line only when it is
        // bound again.
        holder.findViewById(com.lantelor.lovespouse.R.id.lantelor_wangyi_last_line).setVisibility(position == getData().size() - 1 ? View.VISIBLE : View.GONE);
        textView2.setText(accessLog.getLog());
        textView.setText(accessLog.getCreateTime());
        
        
    }
}
