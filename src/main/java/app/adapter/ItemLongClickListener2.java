/*
 * Long-press handler shared by two adapters and chosen by mode. Mode 0 treats the adapter as a
 * ContactListAdapter and forwards the position to its listener, cast to
 * MainFragment.ContactHandler. Any other mode treats it as a CollectAdapter and opens a rename
 * input dialog on the CollectExploreFragment behind its ExploreItemListener. The mode must match
 * the adapter type, or the cast throws ClassCastException.
 */
package app.adapter;

import com.lantelor.lovespouse.R;

import android.view.View;

import app.mine.callbacks.CallbackDispatcher;

import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.module.home.MainFragment;
import com.lantelor.lovespouse.module.mine.SwitchClickListener;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.ExploreItemListener;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    
    public final int mode;
    public final SuperAdapter adapter;
    public final int position;
    
    public ItemLongClickListener2(SuperAdapter superAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = superAdapter;
        this.position = position;
    }
    
    
    @Override
    public final boolean onLongClick(View view) {
        int mode = this.mode;
        int i = this.position;
        SuperAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                // Mode 0 returns true even when the listener is null, so the long press is always
                // consumed.
                ContactListAdapter.ContactListener contactListener = ((ContactListAdapter) adapter).listener;
                if (contactListener != null) {
                    ((MainFragment.ContactHandler) contactListener).onItemLongClick(i);
                }
                return true;
            default:
                CollectAdapter.CollectItemListener collectItemListener = ((CollectAdapter) adapter).listener;
                // In every non-zero path the method returns false, so the long press is not marked
                // as consumed.
                if (collectItemListener == null) {
                    return false;
                }
                ExploreItemListener exploreItemListener = (ExploreItemListener) collectItemListener;
                CollectExploreFragment collectExploreFragment = exploreItemListener.fragment;
                List list = collectExploreFragment.items;
                // A missing list, an out-of-range position or a fragment of type 2 shows no
                // dialog.
                if (list == null || list.size() <= i || collectExploreFragment.type == 2) {
                    return false;
                }
                // The selected item is stored on the fragment before the dialog opens, so the
                // dialog callbacks (CallbackDispatcher code 5, SwitchClickListener code 10) act on
                // it. The current name is prefilled, and the dialog is kept in loadingDialog.
                collectExploreFragment.selectedItem = (FrequencyCollect) collectExploreFragment.items.get(i);
                collectExploreFragment.loadingDialog = DialogHelper.showInputDialog(collectExploreFragment.getActivity(), collectExploreFragment.getString(com.lantelor.lovespouse.R.string.wangyi_nick_name), collectExploreFragment.selectedItem.getName(), new CallbackDispatcher(collectExploreFragment, 5), new SwitchClickListener(collectExploreFragment, 10));
                return false;
        }
    }
}
