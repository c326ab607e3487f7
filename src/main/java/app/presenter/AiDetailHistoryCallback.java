package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

import java.util.ArrayList;

public final class AiDetailHistoryCallback implements ResultCallback {
    public final AiChatPresenter target;

    public AiDetailHistoryCallback(AiChatPresenter presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ArrayList list = (ArrayList) obj;
        AiDetailActivity activity = (AiDetailActivity) target.view;
        // A null or empty list leaves tipList and the adapter untouched, so earlier entries
        // remain.
        if (list != null && list.size() > 0) {
            // tipList is stored before the adapter is refilled and notified.
            activity.tipList = list;
            activity.tipAdapter.replaceAll(list);
            activity.tipAdapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void onFailure(String msg) {
        ((AiDetailActivity) target.view).showError(msg);
    }

    @Override
    public void onError(String msg) {
        if (target.isViewAttached()) {
            ((AiDetailActivity) target.view).showError(msg);
        }
    }
}
