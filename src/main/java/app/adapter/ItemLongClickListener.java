/*
 * Handles a long press on a MediaAdapter row. It walks from the adapter's listener, which must be
 * a MediaItemListener, up to the parent NestedListAdapter. The child adapter is looked up by a key
 * built from a prefix and the listener's position, and the ControlButton at this row is read. The
 * parent's callback is then reset, and false is returned, leaving the long press unconsumed.
 */
package app.adapter;

import android.view.View;

import com.lantelor.lovespouse.common.bean.ControlButton;

/**
 * 列表项长按监听器
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final MediaAdapter owner;
    public final int position;

    public ItemLongClickListener(MediaAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        MediaItemListener listener = (MediaItemListener) owner.listener;
        NestedListAdapter parent = listener.owner;
        NestedListAdapter.OnNestedActionListener cb = parent.listener;
        // The lookup key is prefix plus listener.position. A missing key makes get return null,
        // and the getItem call then throws.
        ControlButton item = (ControlButton) parent.adaptersByKey.get(MediaItemListener.decodeString(MediaItemListener.decodeString(MediaItemListener.decodeString(""))) + listener.position).getItem(position);

        cb.onReset();
        return false;
    }
}
