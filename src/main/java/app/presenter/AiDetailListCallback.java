package app.presenter;

import callback.ResultCallback;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;

import java.util.ArrayList;

public final class AiDetailListCallback implements ResultCallback {
    public final AiChatPresenter target;

    public AiDetailListCallback(AiChatPresenter presenter) {
        target = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ArrayList list = (ArrayList) obj;
        AiDetailActivity activity = (AiDetailActivity) target.view;
        // A null or empty list leaves modelList and the adapter untouched, so earlier entries
        // remain.
        if (list != null && list.size() > 0) {
            // modelList is stored before the adapter is refilled and notified.
            activity.modelList = list;
            activity.modelAdapter.replaceAll(list);
            activity.modelAdapter.notifyDataSetHasChanged();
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
