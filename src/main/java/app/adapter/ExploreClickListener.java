/*
 * Handles row taps for CollectAdapter, keyed by the row position and a mode fixed at construction.
 * Mode 0 flips the selected flag of the fragment's matching item and refreshes that row; any other
 * mode passes the position to the listener's onItemClick. Nothing happens while the adapter has no
 * listener.
 */
package app.adapter;

import android.view.View;

import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.ExploreItemListener;

public final class ExploreClickListener implements View.OnClickListener {
    public final int mode;
    public final CollectAdapter adapter;
    public final int position;

    public ExploreClickListener(CollectAdapter adapter, int position, int mode){
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (adapter.listener != null){
                    // The selection lives in the fragment's items list, so replaceAll pushes the
                    // list back into the adapter before the single-row notify. Positions past the
                    // end of the list are ignored.
                    CollectExploreFragment fragment = ((ExploreItemListener) adapter.listener).fragment;
                    if (fragment.items != null && fragment.items.size()> position) {
                        fragment.items.get(position).selected = !fragment.items.get(position).selected;
                        fragment.adapter.replaceAll(fragment.items);
                        fragment.adapter.notifyItemChanged(position);
                    }
                }
                break;
            default:
                if (adapter.listener != null){
                    ((ExploreItemListener) adapter.listener).onItemClick(position);
                }
                break;
        }
    }
}
