/*
 * Handles clicks on a PostAdapter row, with the behaviour chosen by an action code. Code 0 stores
 * the row in the DynamicFragment, drops repeated taps and calls the presenter's fetchPage with the
 * item's id and its getIsLike flag. Any other code stores the position and opens a menu dialog.
 * That dialog's listeners depend on whether the fragment's targetUserId matches the saved user id,
 * and it is kept in the fragment's dialog8 field. Both paths require adapter.listener to be a
 * DynamicCallback.
 */
package app.adapter;

import android.view.View;

import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.sq.DynamicFragment;

import app.action.ClickDispatcher;
import app.chat.holder.HolderClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicMenuListener implements View.OnClickListener {

    public final int action;
    public final PostAdapter adapter;
    public final int position;

    public DynamicMenuListener(PostAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                PostAdapter.PostActionListener listener_like = adapter.listener;
                if (listener_like != null) {
                    com.lantelor.lovespouse.module.sq.DynamicCallback callback = (com.lantelor.lovespouse.module.sq.DynamicCallback) listener_like;
                    DynamicFragment fragment = callback.fragment;
                    fragment.selectedPosition = position;
                    fragment.selectedItem = (Frequency) fragment.dynamicList.get(position);
                    // Unlike DynamicClickListener, no check on the current user comes before this
                    // request.
                    if (CommonUtils.isDuplicateCall(1000, callback.decode185(callback.decode185(callback.decode185(""))))) return;
                    Frequency frequency = fragment.selectedItem;
                    JSONObject param = new JSONObject();
                    try {
                        // The payload carries the item's id, not its frequency id as in
                        // DynamicClickListener. A JSONException is only printed, and then no
                        // request is sent.
                        param.put(DynamicFragment.decodeText(DynamicFragment.decodeText(DynamicFragment.decodeText(""))), frequency.getId());
                        fragment.presenter.fetchPage(param, frequency.getIsLike());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                PostAdapter.PostActionListener listener_menu = adapter.listener;
                if (listener_menu != null) {
                    com.lantelor.lovespouse.module.sq.DynamicCallback callback = (com.lantelor.lovespouse.module.sq.DynamicCallback) listener_menu;
                    DynamicFragment fragment = callback.fragment;
                    // When the ids match, the dialog gets only the first listener (a_2 with code
                    // 9) and null for the other two. Otherwise the first is null, and
                    // HolderClickListener (code 9) and ClickDispatcher (code 13) fill the second
                    // and third.
                    fragment.selectedPosition = position;
                    // Only the position is stored here, so the fragment's selectedItem keeps its
                    // earlier value.
                    Frequency frequency = (Frequency) fragment.dynamicList.get(position);
                    // Own posts get a different menu than posts of other users
                    fragment.dialog8 = (frequency.getUserInfo() != null && fragment.targetUserId == Integer.parseInt(PrefsHelper.getSavedIdOr(callback.decode185(callback.decode185(callback.decode185("")))))) ?
                            DialogHelper.showMenuDialog(fragment.getActivity(), new com.google.android.material.snackbar.a_2(callback, frequency, 9), null, null) :
                            DialogHelper.showMenuDialog(fragment.getActivity(), null, new HolderClickListener(callback, frequency, 9), new ClickDispatcher(callback, frequency, 13));
                }
        }
    }
}
