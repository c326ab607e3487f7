/*
 * Handles clicks on a PostAdapter row, built with the row position and an action code. Code 0
 * records the position and item in the DynamicFragment reached through the adapter's listener. It
 * then refuses when the fragment's targetUserId equals the saved user id, ignores repeated taps,
 * and sends the item's frequency id and collect flag to the presenter. Any other code opens the
 * detail view for the row. Both paths cast adapter.listener to DynamicCallback without checking it
 * first.
 */
package app.adapter;

import android.view.View;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.sq.DynamicFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class DynamicClickListener implements View.OnClickListener {

    public final int action;
    public final PostAdapter adapter;
    public final int position;

    public DynamicClickListener(PostAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                PostAdapter.PostActionListener listener_collect = adapter.listener;
                if (listener_collect != null) {
                    com.lantelor.lovespouse.module.sq.DynamicCallback callback = (com.lantelor.lovespouse.module.sq.DynamicCallback) listener_collect;
                    DynamicFragment fragment = callback.fragment;
                    fragment.selectedPosition = position;
                    // These fields are written before the checks below, so they change even when
                    // no request is sent. The cast expects dynamicList to hold Frequency objects.
                    fragment.selectedItem = (Frequency) fragment.dynamicList.get(position);
                    // The current user cannot collect their own post
                    if (fragment.selectedItem.getUserInfo() != null && fragment.targetUserId == Integer.parseInt(PrefsHelper.getSavedIdOr(callback.decode185(callback.decode185(callback.decode185(""))))))
                    {
                        // Reached only when the item has user info and the ids match. The parseInt
                        // in the condition throws NumberFormatException if the stored id is not
                        // numeric.
                        ToastUtils.showLongToast(fragment.getString(R.string.text_no_follow));
                        return;
                    }
                    // Returns early when CommonUtils.isDuplicateCall reports a repeat for this key
                    // within the 1000 window.
                    if (CommonUtils.isDuplicateCall(1000, callback.decode185(callback.decode185(callback.decode185(""))))) return;
                    Frequency frequency = fragment.selectedItem;
                    JSONObject param = new JSONObject();
                    try {
                        param.put(DynamicFragment.decodeText(DynamicFragment.decodeText(DynamicFragment.decodeText(""))), frequency.getFrequencyId());
                        // getIsCollect goes to the presenter as the second argument, beside the id
                        // payload. A JSONException from put is only printed, and then no request
                        // is sent.
                        fragment.presenter.fetchRecommend(param, frequency.getIsCollect());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                PostAdapter.PostActionListener listener_open = adapter.listener;
                if (listener_open != null) {
                    com.lantelor.lovespouse.module.sq.DynamicCallback callback = (com.lantelor.lovespouse.module.sq.DynamicCallback) listener_open;
                    // No fragment fields are touched on this path. The row index goes straight to
                    // openDetail, with false as its second argument.
                    callback.openDetail(position, false);
                }
        }
    }
}
