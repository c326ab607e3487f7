/*
 * Backs one emoji page's GridView with a slice of SessionHolder items, producing one cell per item
 * and using positions as ids.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.base.SessionHolder;

import com.lantelor.lovespouse.R;

import java.util.List;

public final class EmojiGridAdapter extends BaseAdapter {

    public final Context context;
    public final List<SessionHolder> items;

    public EmojiGridAdapter(Context context, List<SessionHolder> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused; a new cell is inflated only when the grid has none
            // to give.
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_emoji_msg, parent, false);
        }
        items.get(position).getClass();
        return convertView;
    }
}
