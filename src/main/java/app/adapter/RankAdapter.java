/*
 * RecyclerView adapter that lists CallRecords in list order as a ranking. The first three rows
 * show medal icons, and later rows hide the icon and show a text label ending in their 1-based
 * rank. Every row shows the record's frequency followed by a fixed suffix. The item count is 0
 * while the list is null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CallRecord;
import com.lantelor.lovespouse.common.utils.RadiusImageView;

import java.util.Base64;
import java.util.List;

public final class RankAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;

    /**
     * Public and replaceable. After it is changed, the adapter must be told so that the
     * RecyclerView rebinds its rows.
     */
    public List<CallRecord> items;

    public RankAdapter(Context context, List<CallRecord> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    // Base64 decode, then XOR every byte with 0x6f
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new RankViewHolder(inflater.inflate(R.layout.list_call_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RankViewHolder holder = (RankViewHolder) viewHolder;
        CallRecord callREcord = items.get(i);
        // Positions 0, 1 and 2 get medal icons icon_no1 to icon_no3, and the label is hidden.
        if (i == 0) {
            holder.labelText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.icon_no1);
        } else if (i == 1) {
            holder.labelText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.icon_no2);
        } else if (i == 2) {
            holder.labelText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.icon_no3);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.GONE);
            // Later ranks show a label ending in position plus one, so position 4 shows 5.
            holder.labelText.setText(decode(decode(decode("")))+(i+1));
        }
        holder.valueText.setText(callREcord.getFrequency()+decode(decode(decode(""))));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the rank label, the value text and the medal icon, so binding does not look them up
     * again.
     */
    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelText;
        public final TextView valueText;
        public final ImageView iconView;

        public RankViewHolder(View view) {
            super(view);
            TextView name = view.findViewById(R.id.tv_nickname);
            valueText = view.findViewById(R.id.call_time);
            labelText = view.findViewById(R.id.call_num);
            RadiusImageView iv_head = view.findViewById(R.id.iv_head);
            iconView = view.findViewById(R.id.iv_head_img);
        }
    }
}
