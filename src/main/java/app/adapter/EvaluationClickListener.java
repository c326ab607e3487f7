/*
 * Handles taps on FeedAdapter rows using the row position and an action code fixed when the
 * listener is built. Action 0 stores the tapped review as the owning EvaluationFragment's current
 * item. Unless CommonUtils.isDuplicateCall reports a repeat, it then sends the review id to the
 * presenter. Any other action passes the position to the callback's onItemClick. Both paths return
 * at once while the adapter has no listener.
 */
package app.adapter;

import android.view.View;

import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.cp.AdapterCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class EvaluationClickListener implements View.OnClickListener {
    public final int action;
    public final FeedAdapter holder;
    public final int position;

    public EvaluationClickListener(FeedAdapter adapter, int position, int action) {
        this.action = action;
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                FeedAdapter.FeedListener callback = this.holder.listener;
                if (callback == null) {
                    return;
                }
                // The adapter's listener is cast to AdapterCallback, so any FeedListener set on
                // the adapter must be that type or the cast throws ClassCastException.
                EvaluationFragment fragment = ((AdapterCallback) callback).owner;
                int position2 = this.position;
                // Position and item are stored on the fragment before the request, so the fragment
                // still holds the tapped review when the response comes back.
                fragment.currentPosition = position2;
                fragment.currentItem = (DeviceReview) fragment.evaluationList.get(position2);
                if (!CommonUtils.isDuplicateCall(1000, AdapterCallback.decode99(AdapterCallback.decode99(AdapterCallback.decode99(""))))) {
                    DeviceReview deviceReview = fragment.currentItem;
                    JSONObject paramsJson = new JSONObject();
                    try {
                        paramsJson.put(EvaluationFragment.decodeText(EvaluationFragment.decodeText(EvaluationFragment.decodeText(""))), deviceReview.getId());
                        // An isLike of 0 goes to requestStatus and any other value goes to
                        // requestUpdate. Both get the same JSON holding only the review id.
                        if (deviceReview.getIsLike() == 0) {
                            fragment.presenter.requestStatus(paramsJson);
                        } else {
                            fragment.presenter.requestUpdate(paramsJson);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Covers every action code other than 0.
            default:
                FeedAdapter.FeedListener callback2 = this.holder.listener;
                if (callback2 == null) {
                    return;
                }
                ((AdapterCallback) callback2).onItemClick(this.position);
                break;
        }
    }
}
