/*
 * One listener class serves several screens. Each callback casts target to the type it expects,
 * and kind chooses the screen only in onLoadMore and onRefresh, where unlisted kinds take the
 * default branch. Its callbacks cover: a purchase-list callback from the recharge screen, text
 * input from a dialog, pull-to-refresh, load-more, and an operation-menu click. Refresh resets the
 * page to 1 before reloading, while load-more increments the page first.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.MessageCallback;
import com.lantelor.lovespouse.module.sj.MyCardFragment;
import com.lantelor.lovespouse.module.sj.ToRechargeActivity;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.CollectFrequencyFragment;
import com.lantelor.lovespouse.module.sq.DynamicTopActivity;
import com.lantelor.lovespouse.module.sq.GiftLwqActivity;
import com.lantelor.lovespouse.module.sq.GiftPhbActivity;
import com.lantelor.lovespouse.module.sq.MyFrequencyFragment;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;

import app.adapter.ChatAdapter;
import app.base2.ApiUrls;
import app.billing.BillingRequests;
import app.presenter.ListPresenter;
import app.presenter.OrderCallback2;
import util.Logger2;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListActionListener implements app.adapter.ImageAdapter.ImageSelectListener, ChatAdapter.ChatSelectListener, OnRefreshListener, j_2, OnLoadMoreListener, DialogHelper.DialogListener, OnOperItemClickL {
    public final int kind;
    public final Object target;

    public ListActionListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void c(com.android.billingclient.api.e_2 billingResult, List list) {
        ToRechargeActivity rechargeActivity = (ToRechargeActivity) this.target;

        Logger2.log(ToRechargeActivity.decodeString(ToRechargeActivity.decodeString(ToRechargeActivity.decodeString(""))));
        // Nothing beyond logging happens unless the result's a field is 0 and the list has items.
        if (billingResult.a == 0) {
            Logger2.log(ToRechargeActivity.decodeString(ToRechargeActivity.decodeString(ToRechargeActivity.decodeString(""))));
            if (list != null && list.size() > 0) {
                Logger2.log(ToRechargeActivity.decodeString(ToRechargeActivity.decodeString(ToRechargeActivity.decodeString(""))));
                Iterator iterator = list.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    // For each item, productId is set from the first entry of a(), so after the
                    // loop it holds the last item's value. Each item is passed with
                    // purchaseCallback to consumePurchase.
                    i_2 purchase = (i_2) iterator.next();
                    rechargeActivity.productId = (String) purchase.a().get(0);
                    BillingRequests.consumePurchase(rechargeActivity.purchaseCallback, purchase);
                }
            }
        }
    }

    @Override
    public final void onInput(String input) {
        MyFrequencyFragment fragment = (MyFrequencyFragment) this.target;
        // Null or empty input only shows a hint toast, and no request is sent.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showLongToast(fragment.getString(R.string.flyco_create_label_hint));
            return;
        }

        JSONObject jSONObject = new JSONObject();

        try {
            // The body pairs the selected item's id with the entered text under two fixed keys.
            jSONObject.put(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText(""))), fragment.selectedItem.getId());
            jSONObject.put(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText(MyFrequencyFragment.decodeText(""))), input);
            ListPresenter presenter = fragment.presenter;
            OrderCallback2 commonViewModel = new OrderCallback2(presenter);
            AddressResponseParser gatewayImpl = presenter.repository;
            String url = AddressResponseParser.decodeString(AddressResponseParser.decodeString(AddressResponseParser.decodeString("")));
            String baseUrl = ApiUrls.BASE_URL;
            boolean doService = true;
            // Posts the JSON to a fixed path on BASE_URL. The reply goes through a MessageCallback
            // built from the presenter's repository and an OrderCallback2 wrapping that presenter.
            RequestHelper.postJsonRequest(url, baseUrl, doService, jSONObject, new MessageCallback(gatewayImpl, commonViewModel));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        switch (this.kind) {
            // The page is incremented before loading, so loadData reads the next page number.
            // Kinds other than 3 and 4 use the gift ranking screen.
            case 3:
                CollectExploreFragment collectExploreFragment = (CollectExploreFragment) this.target;
                collectExploreFragment.page++;
                collectExploreFragment.loadData();
                break;
            case 4:
                CollectFrequencyFragment collectFrequencyFragment = (CollectFrequencyFragment) this.target;
                collectFrequencyFragment.page++;
                collectFrequencyFragment.loadData();
                break;
            default:
                GiftPhbActivity giftPhbActivity = (GiftPhbActivity) this.target;
                giftPhbActivity.page++;
                giftPhbActivity.requestRank();
                break;
        }
        return;
    }

    @Override
    public final void onOperItemClick(AdapterView parent, View view, int position, long id) {
        ((PhotoFindActivity) this.target).moreDialog.dismiss();
        return;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 1:
                // Refreshing this fragment re-fetches the balance and keeps no page counter.
                MyCardFragment fragment = (MyCardFragment) this.target;
                fragment.presenter.fetchBalance();
                return;
            case 5:
                DynamicTopActivity dynamicTopActivity = (DynamicTopActivity) this.target;
                dynamicTopActivity.page = 1;
                dynamicTopActivity.loadList();
                break;
            // Any kind other than 1 and 5 uses the gift list screen.
            default:
                GiftLwqActivity giftLwqActivity = (GiftLwqActivity) this.target;
                giftLwqActivity.page = 1;
                giftLwqActivity.requestGifts();
                break;
        }
        return;
    }
}
