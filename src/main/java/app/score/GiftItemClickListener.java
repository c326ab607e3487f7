/*
 * Handles item clicks for the two gift screens, choosing the branch by the kind passed in. For any
 * non-zero kind the owner is treated as a GiftFragment: the clicked gift is selected in its
 * adapter and reported to its listener when the current user can pay for it, and otherwise the
 * listener is only asked to refresh. For kind 0 the owner is a GiftListFragment, and the clicked
 * record is sent as an extra of an app broadcast.
 */
package app.score;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.adapter.ItemAdapter;
import app.base2.BaseFragment;

import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.module.sj.GiftFragment;

import java.io.Serializable;

public final class GiftItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Decides the branch in onItemClick, so it must match owner's real class or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final BaseFragment owner;

    public GiftItemClickListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // kind 0 belongs to GiftListFragment, every other kind to GiftFragment
        switch (this.kind) {
            default: {
                GiftFragment what = (GiftFragment) this.owner;
                int DEFAULT_TYPE = GiftFragment.DEFAULT_TYPE;
                UserProfile3 userInfo = what.currentUser;
                // A null currentUser skips the price check, so the click is accepted; a balance
                // equal to the price counts as enough, e.g. 50 coins is enough for a 50-coin gift.
                if ((userInfo == null
                        || userInfo.getGoldCoin() >= what.gifts.get(position).getGoldQty())) {
                    ItemAdapter itemAdapter = what.adapter;
                    // The index is stored before the notify call so the adapter's refresh sees the
                    // new selection.
                    itemAdapter.selectedIndex = position;
                    itemAdapter.notifyDataSetHasChanged();
                    GiftFragment.GiftSelectListener giftSelectListener = what.listener;
                    if (giftSelectListener != null) {
                        giftSelectListener.onGiftSelected(position);
                    }
                } else {
                    // Too few coins: the selection stays unchanged and only onRefresh is called,
                    // if a listener is set.
                    GiftFragment.GiftSelectListener giftSelectListener = what.listener;
                    if (giftSelectListener != null) {
                        giftSelectListener.onRefresh();
                    }
                }
                break;
            }
            case 0: {
                GiftListFragment what = (GiftListFragment) this.owner;
                int elasticoDer = GiftListFragment.CLICK_ACTION_SEND;
                // The action comes from three nested decodeText passes; only receivers that
                // register the same action string get this broadcast.
                Intent elasticoDerIntent = new Intent(app.score.GiftListFragment.decodeText(app.score.GiftListFragment.decodeText(app.score.GiftListFragment.decodeText("Ji4LNyYWHCcnLD4IKV5XCCM+CB4kLFtELC1fHS0XGAg="))));
                // The clicked element of items goes in as a Serializable extra, so the cast throws
                // if that element does not implement Serializable.
                elasticoDerIntent.putExtra(app.score.GiftListFragment.decodeText(app.score.GiftListFragment.decodeText(app.score.GiftListFragment.decodeText("PxZeNyUsHBohBjobLC0ICyQYDAwmLlJS"))), (Serializable) what.items.get(position));
                what.getActivity().sendBroadcast(elasticoDerIntent);
                break;
            }
        }
    }
}
