package app.adapter;

import android.view.View;

/**
 * Long press on an item of a MediaAdapter: consumed, so that releasing it does not also count as a tap.
 */
public final class FocusListener implements View.OnLongClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public FocusListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
