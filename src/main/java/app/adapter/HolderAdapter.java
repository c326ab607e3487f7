/*
 * Base for ListView-style adapters in which subclasses supply bindView. getView reuses a recycled
 * row's holder or builds a new one from layoutRes, then binds the item at that position. Count and
 * lookup come from the items list, which setItems swaps and then refreshes with
 * notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 ViewHolder Adapter
 */
public abstract class HolderAdapter<T> extends BaseAdapter {
    public final Context context;
    public final int layoutRes;
    public List<T> items;
    public final int fixedCount = -1;

    public HolderAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        LayoutInflater.from(context);
        this.items = items;
        this.layoutRes = layoutRes;
    }

    public final void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getCount() {
        // With fixedCount at -1 the count is items.size(). A non-negative value would report that
        // value instead, and getItem would return the element at fixedCount modulo the list size
        // for every position: 5 with three items gives index 2.
        return fixedCount == -1 ? items.size() : fixedCount;
    }

    @Override
    public final T getItem(int position) {
        return fixedCount == -1 ? items.get(position) : items.get(fixedCount % items.size());
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row must carry its ViewHolder as its tag, because the cast reads the holder
        // back from getTag.
        ViewHolder holder = convertView == null ? new ViewHolder(context, parent, layoutRes)
                : (ViewHolder) convertView.getTag();
        bindView(holder, position, getItem(position));
        return holder.itemView;
    }

    public abstract void bindView(ViewHolder holder, int position, T item);
}
