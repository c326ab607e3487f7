/*
 * Saves, loads and clears settings by posting JSON through HttpUtils.postJson and shows the
 * results on a BaseView. Each method builds a listener of a different type (ShopOrderListener,
 * ResultCallback or ShopItemListener) and wraps it in its own request handler. The save and load
 * handlers also receive the shared ShopResponseParser. All three cast successes to
 * RechargeResponse for showData; onFailure reports only with a non-null view, while onError always
 * reports.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;

import com.lantelor.lovespouse.common.bean.RechargeResponse;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.ShopItemRequestHandler;
import com.lantelor.lovespouse.http.model.ShopOrderRequestHandler;
import com.lantelor.lovespouse.http.model.ShopResponseParser;
import com.lantelor.lovespouse.http.model.TertiaryRequestHandler;

import org.json.JSONObject;

/**
 * 设置Presenter
 */
public final class SettingsPresenter2 {

    public final BaseView view;
    public final ShopResponseParser repository;

    public SettingsPresenter2(BaseView view) {
        this.view = view;
        // Shared by the save and load handlers; the clear handler is built without it.
        this.repository = new ShopResponseParser();
    }

    public void saveSettings(JSONObject settings) {

        // The listener type comes from presenter.ShopPresenter to match ShopOrderRequestHandler's
        // parameter, though its handling is the same as in the other two methods.
        presenter.ShopPresenter.ShopOrderListener callback = new presenter.ShopPresenter.ShopOrderListener() {

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(Object response) {
                RechargeResponse response2 = (RechargeResponse) response;
                view.showData(response2);
            }

        };

        // The settings object is the body for ApiUrls.SAVE_SETTINGS.
        HttpUtils.postJson(ShopResponseParser.decode(ShopResponseParser.decode(ShopResponseParser.decode("IyxbLis8Nhs3FiIcLV5XJyMGWjw6CFJS"))), ApiUrls.SAVE_SETTINGS,
                true, settings, new ShopOrderRequestHandler(repository, callback));

    }

    public void loadSettings() {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(Object response) {
                RechargeResponse response2 = (RechargeResponse) response;
                view.showData(response2);
            }

        };

        // Loading sends a null body and passes the response through TertiaryRequestHandler with
        // the shared repository.
        HttpUtils.postJson(ShopResponseParser.decode(ShopResponseParser.decode(ShopResponseParser.decode("IyxbLis7VzY4FiYbIwMcAiMuDDY6CFJS"))), ApiUrls.LOAD_SETTINGS,
                true, null, new TertiaryRequestHandler(repository, callback));

    }

    public void clearSettings(JSONObject request) {

        presenter.ShopPresenter.ShopItemListener callback = new presenter.ShopPresenter.ShopItemListener() {

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(Object response) {
                RechargeResponse response2 = (RechargeResponse) response;
                view.showData(response2);
            }

        };

        // Clearing differs from the other two calls: the third argument is false, and
        // ShopItemRequestHandler is built from the listener alone, without the repository.
        HttpUtils.postJson(ShopResponseParser.decode(ShopResponseParser.decode(ShopResponseParser.decode("IyxbGiMGGBomBj4CPwZbISM+CCogLlJS"))), ApiUrls.CLEAR_SETTINGS,
                false, request, new ShopItemRequestHandler(callback));


    }


}
