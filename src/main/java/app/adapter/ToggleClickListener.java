/*
 * Forwards a tap to FeedAdapter2's listener with the stored position. Action 0 reports
 * onLikeChanged(position, true), and every other action reports onDeleteClick(position). When the
 * listener is null the tap does nothing.
 */
package app.adapter;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final int action;
    public final FeedAdapter2 panel;
    public final int position;

    /**
     * The argument order differs from the field names' grouping: the position is the second
     * argument and the action the third.
     */
    public ToggleClickListener(FeedAdapter2 FeedAdapter2, int i, int i2) {
        this.action = i2;
        this.panel = FeedAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        FeedAdapter2 FeedAdapter2 = this.panel;
        switch (i) {
            case 0:
                FeedAdapter2.ActionListener actionListener = FeedAdapter2.listener;
                if (actionListener != null) {
                    actionListener.onLikeChanged(i2, true);
                    return;
                }
                return;
            default:
                FeedAdapter2.ActionListener actionListener2 = FeedAdapter2.listener;
                if (actionListener2 != null) {
                    actionListener2.onDeleteClick(i2);
                    return;
                }
                return;
        }
    }
}
