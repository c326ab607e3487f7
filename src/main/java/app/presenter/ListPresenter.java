/*
 * Loads several user lists (followers, fans, paged items, blacklist, nearby, shareable items and
 * recommendations) by posting JSON through HttpUtils.postJson and showing results on a BaseView.
 * Each request pairs a callback with an endpoint-specific result handler that shares the
 * presenter's single AddressResponseParser. The anonymous callbacks and FollowCallback cast
 * successes to FrequencyResponse for showData and send errors to showError, skipping onFailure
 * when isViewAttached() is false. fetchPage and fetchRecommend pick one of two endpoints from an
 * int type.
 */
package app.presenter;

import app.base2.ApiUrls;
import contract.BaseView;
import callback.ResultCallback;

import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.utils.HttpUtils;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.BlacklistResultHandler;
import com.lantelor.lovespouse.http.model.FansResultHandler;
import com.lantelor.lovespouse.http.model.FollowersResultHandler;
import com.lantelor.lovespouse.http.model.NearbyResultHandler;
import com.lantelor.lovespouse.http.model.PageResultHandler;
import com.lantelor.lovespouse.http.model.RecommendResultHandler;

import org.json.JSONObject;

/**
 * 列表Presenter
 */
public final class ListPresenter {

    public final BaseView view;
    /**
     * Created once in the constructor and handed to every result handler this presenter builds.
     */
    public final AddressResponseParser repository;

    public ListPresenter(BaseView view) {
        this.view = view;
        this.repository = new AddressResponseParser();
    }

    public void fetchFollowers(JSONObject params) {

        // FollowCallback holds this presenter and reaches the view through its public view field,
        // instead of the anonymous callbacks the other fetch methods define inline.
        ResultCallback callback = new FollowCallback(this);

        // The caller's params are the JSON body for ApiUrls.FOLLOWERS; FollowersResultHandler
        // receives the shared repository along with the callback.
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("JBgIDCYWIkQmBlsdIwVaNSUWWy4sGFJS"))),
                ApiUrls.FOLLOWERS, true, params, new FollowersResultHandler(repository, callback));

    }

    public void fetchFans(JSONObject params) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                FrequencyResponse response2 = (FrequencyResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onFailure(String message) {
                // onFailure checks isViewAttached() before calling showError, while onError calls
                // it directly; the same split repeats in every callback of this class.
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

        };

        // The fans request posts params to ApiUrls.FANS and is handled by FansResultHandler with
        // the shared repository.
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("Iy0ILiQVVxorLC4BPwguCSUVWy4sBggmLixfHSM7NTw="))),
                ApiUrls.FANS, true, params, new FansResultHandler(repository, callback));

    }

    public void fetchPage(JSONObject data, int type) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                FrequencyResponse response2 = (FrequencyResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

        };

        String defaultUrl = ApiUrls.PAGE_DEFAULT;
        // A type of 1 selects ApiUrls.PAGE_TYPE_ONE; any other value, for example 0 or 2, falls
        // back to ApiUrls.PAGE_DEFAULT.
        String url = type == 1 ? ApiUrls.PAGE_TYPE_ONE : defaultUrl;
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("Iy0MWScWDEQuLgAALC4uGyQWX106CFJS"))),
                url, true, data, new PageResultHandler(repository, callback));

    }

    public void fetchBlacklist() {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                FrequencyResponse response2 = (FrequencyResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

        };

        // The blacklist request takes no input and sends null as the body.
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("IyxbLis8NichBC4aKQYmACUWXww6CFJS"))),
                ApiUrls.BLACKLIST, true, null, new BlacklistResultHandler(repository, callback));

    }

    public void fetchNearby(JSONObject location) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                FrequencyResponse response2 = (FrequencyResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

        };

        // The location object is the request body for ApiUrls.NEARBY.
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("IyxbLis8NichAwwbKCkcIyMuNgYkLAwbJykmUg=="))),
                ApiUrls.NEARBY, true, location, new NearbyResultHandler(repository, callback));

    }

    /** The user's own frequencies that can be shared. */
    public void loadList() {
        // Reuses NearbyResultHandler for a different endpoint, ApiUrls.SHARE_ITEM_LIST, with a
        // null body. The result goes to a CompanionLoadCallback built around this presenter, not
        // to an inline callback.
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode(""))),
                ApiUrls.SHARE_ITEM_LIST, true, null, new NearbyResultHandler(repository, new CompanionLoadCallback(this)));
    }

    public void fetchRecommend(JSONObject data, int type) {

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                FrequencyResponse response2 = (FrequencyResponse) response;
                view.showData(response2);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

        };

        String defaultUrl = ApiUrls.RECOMMEND_DEFAULT;
        // Same selection rule as fetchPage: type 1 picks RECOMMEND_TYPE_ONE, and every other value
        // picks RECOMMEND_DEFAULT.
        String url = type == 1 ? ApiUrls.RECOMMEND_TYPE_ONE : defaultUrl;
        HttpUtils.postJson(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode("JRZbNicWDEQuLgAALC4uGyQWX106CFJS"))),
                url, true, data, new RecommendResultHandler(repository, callback));

    }

    /**
     * True whenever a non-null view was passed to the constructor; the callbacks consult it before
     * reporting failures.
     */
    public boolean isViewAttached() {
        return view != null;
    }

}
