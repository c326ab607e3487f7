/*
 * Shows a paged, pull-to-refresh feed of Frequency posts and hosts the gift-sending flow.
 * initEvents creates the presenters and requests a count value. initViewModel wires the refresh
 * and load-more listeners, the adapter and the row listener, then loads the first page. Every
 * presenter reply arrives in onResult, which branches on the response type and then on its tag.
 * The reply can flip like or collect counts on the row at position, remove that row, reload from
 * page one, replace or append a page, cache gift options or confirm a sent gift. The public
 * mutable fields are the shared state between this class, its two listener classes and those reply
 * branches.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.ReportListResponse;
import com.lantelor.lovespouse.common.utils.AppUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.ServiceResultHandler;

import app.base2.ApiUrls;
import app.base2.BaseActivity;
import app.base2.DeviceInfoHelper;

import app.adapter.FeedAdapter2;
import app.msg.callback.DispatchListener;
import app.presenter.OptionUpdateCallback;
import app.presenter.ListPresenter;
import app.presenter.SettingsPresenter;
import app.presenter.SpouseRepository;
import app.listener.ListActionListener;
import contract.BaseView;
import app.widget.GiftDialogFragment;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicTopActivity extends BaseActivity implements BaseView {

    /**
     * Raw list of Frequency rows; page 1 replaces it with a new list, so the adapter must be given
     * the new list through replaceAll.
     */
    public ArrayList items = new ArrayList();
    @BindView(R.id.transactionList)
    RecyclerView transactionList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    public FeedAdapter2 adapter;
    /**
     * One-based page number sent by loadList; onResult steps it back by one when a later page
     * comes back empty.
     */
    public int page = 1;
    public final int pageSize = 10;

    public Dialog dialog;
    public ListPresenter presenter;

    public SpouseRepository dataLoader;
    public ArrayList<GiftItem> optionList = new ArrayList<>();
    /**
     * Adapter index of the last tapped row; the collect, like and remove branches of onResult act
     * on it, so it must still match that row when the reply arrives.
     */
    public int position;
    public Frequency selectedItem;
    public SettingsPresenter requester;
    /**
     * The gift chosen in the sheet, used to show its animation after a gift-sent reply.
     */
    public GiftItem pendingItem;
    /**
     * The bottom sheet returned by showBottomSheet; DialogListener dismisses it when a gift is
     * picked.
     */
    public GiftDialogFragment loadingDialog;
    public String syncCount;
    /**
     * Starts from a decoded constant, is replaced by a positive report id from a
     * ReportListResponse, and is appended to the key built in refreshSyncCount.
     */
    public String countText;
    @Override
    public final void initData() {
        // Fills the @BindView fields through DynamicTopActivity_ViewBinding; the view fields stay
        // null until this runs.
        ButterKnife.bind(this);


    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transaction_list;
    }

    /**
     * Gives countText its starting value, so refreshSyncCount chooses its branch from that value
     * until a reply replaces it.
     */
    public DynamicTopActivity() {
        String encrytedStr = "";
        String str2 = decodeString(encrytedStr);
        String str3 = decodeString(str2);
        countText = decodeString(str3);
    }
    /**
     * Base64-decodes, XORs every byte with a fixed key and returns a default-charset String; every
     * constant in this class passes through it three times.
     */
    public static String decodeString(String res1) {
        final Base64.Decoder decoder = Base64.getDecoder();
        byte[] decode = decoder.decode(res1);

        // Base64-decoded bytes are XORed with 0x6f
        byte key1 = 0x6f;
        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ key1);
        }
        String decodeStr = new String(decode);
        return decodeStr;
    }

    @Override
    public final void initEvents() {

        setTitleText(getString(R.string.str_transaction_detail));
        tvTipMsg.setText(getResources().getString(R.string.str_no_data));
        presenter = new ListPresenter(this);
        dataLoader = new SpouseRepository(this);
        requester = new SettingsPresenter(this);
        // Must come after dataLoader is created, because refreshSyncCount calls into it.
        refreshSyncCount();
    }

    /**
     * Builds a key from a fixed prefix and one of two suffixes, a fixed part plus countText when
     * countText is non-empty or a fixed fallback otherwise, and passes it to dataLoader.fetchItem;
     * it runs at start-up and again in onDestroy.
     */
    public final void refreshSyncCount() {
        String encrytedStr = "";
        String str2 = decodeString(encrytedStr);
        String m2 = decodeString(str2);
        String m3 = decodeString(m2);

        final String suffix;
        if (!TextUtils.isEmpty(countText)) {
            String encrytedStr444 = "";
            String str444 = decodeString(encrytedStr444);
            String r2222 = decodeString(str444);
            String r333 = decodeString(r2222);
            suffix = r333 + countText;
        } else {
            suffix = m3;
        }

        String encrytedStr111 = "";
        String str111 = decodeString(encrytedStr111);
        String prefix1 = decodeString(str111);
        String prefix = decodeString(prefix1);
        dataLoader.fetchItem(prefix + suffix);
    }

    @Override
    public final void initViewModel() {
        // The codes 5 and 6 select which action the shared listener classes perform for this
        // activity.
        refreshLayout.setOnRefreshListener(new ListActionListener(this, 5));
        refreshLayout.setOnLoadMoreListener(new DispatchListener(this, 6));

        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedAdapter2(this, items);
        final DynamicTopActivity$ItemClickListener i = new DynamicTopActivity$ItemClickListener(this);
        // Set before setAdapter, so taps on the first bound rows already reach the listener.
        adapter.listener = i;
        transactionList.setAdapter(adapter);
        // First load; page is still 1 here, so onResult replaces the list.
        loadList();
    }

    @Override
    public final void initOthers() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, using the dataLoader reference kept in the field.
        refreshSyncCount();
    }

    @Override
    public final void onResult(Object response) {
        // Only a positive report id updates countText; zero or a negative id keeps the previous
        // value.
        if (response != null && response instanceof ReportListResponse) {
            ReportListResponse cdSync = (ReportListResponse) response;
            if (cdSync.getReportId() > 0) {
                countText = String.valueOf(cdSync.getReportId());
            }
        } else if (response != null && response instanceof FrequencyResponse) {
            final FrequencyResponse response2 = (FrequencyResponse) response;
            final String tag = response2.getTag();
            String encrytedStr = "";
            String str1111 = decodeString(encrytedStr);
            String str2222 = decodeString(str1111);
            String str3333 = decodeString(str2222);
            int action = -1;
            // Matches the tag by hashCode and then equals, the form Java gives a switch on
            // strings; a hash hit whose equals check fails leaves action at -1, and nothing
            // happens.
            switch (tag.hashCode()) {
                case 734585431:
                    if (tag.equals(str3333)) {
                        action = 3;
                    }
                    break;
                case 127623526:
                    String collectTag = "";
                    String collectTag1 = decodeString(collectTag);
                    String collectTag2 = decodeString(collectTag1);
                    String collectTag3 = decodeString(collectTag2);
                    if (tag.equals(collectTag3)) {
                        action = 0;
                    }
                    break;
                case -831999764:
                    String likeTag = "";
                    String likeTag1 = decodeString(likeTag);
                    String likeTag2 = decodeString(likeTag1);
                    String likeTag3 = decodeString(likeTag2);
                    if (tag.equals(likeTag3)) {
                        action = 1;
                    }
                    break;
                case 2034971588:
                    String listTag = "";
                    String listTag1 = decodeString(listTag);
                    String listTag2 = decodeString(listTag1);
                    String listTag3 = decodeString(listTag2);
                    if (tag.equals(listTag3)) {
                        action = 4;
                    }
                    break;
                case -1778278104:
                    String removeTag = "";
                    String removeTag1 = decodeString(removeTag);
                    String removeTag2 = decodeString(removeTag1);
                    String removeTag3 = decodeString(removeTag2);
                    if (tag.equals(removeTag3)) {
                        action = 2;
                    }
                    break;
            }
            switch (action) {
                case 0:
                    // Toggles locally without reloading: a collectNum of 5 with isCollect 1
                    // becomes 4 and 0, while isCollect 0 gives 6 and 1.
                    int i = ((Frequency) items.get(position)).getCollectNum();
                    if (((Frequency) items.get(position)).getIsCollect() == 1) {
                        ((Frequency) items.get(position)).setCollectNum(i - 1);
                        ((Frequency) items.get(position)).setIsCollect(0);
                    } else {
                        ((Frequency) items.get(position)).setCollectNum(i + 1);
                        ((Frequency) items.get(position)).setIsCollect(1);
                    }
                    adapter.notifyItemChanged(position);
                    break;
                case 1:
                    // Same toggle for likes: a likeNum of 3 with isLike 1 becomes 2 and 0,
                    // otherwise 4 and 1.
                    int j = ((Frequency) items.get(position)).getLikeNum();
                    if (((Frequency) items.get(position)).getIsLike() == 1) {
                        ((Frequency) items.get(position)).setLikeNum(j - 1);
                        ((Frequency) items.get(position)).setIsLike(0);
                    } else {
                        ((Frequency) items.get(position)).setLikeNum(j + 1);
                        ((Frequency) items.get(position)).setIsLike(1);
                    }
                    adapter.notifyItemChanged(position);
                    break;
                case 2:
                    // Removes the row and notifies the adapter, so every later row shifts down by
                    // one index.
                    items.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
                case 3:
                    deleteConversation2(syncCount);
                    // Restarts paging after the call above, so the next reply replaces the whole
                    // list.
                    page = 1;
                    loadList();
                    break;
                case 4:
                    if (response2.getFrequencies() != null) {
                        if (response2.getFrequencies() != null && response2.getFrequencies().size() > 0) {
                            // Page 1 starts a fresh list and hands it to adapter.replaceAll; later
                            // pages are appended to items and passed to adapter.addAll.
                            if (page == 1) {
                                items = new ArrayList<>();
                            }
                            items.addAll(response2.getFrequencies());

                            if (adapter != null && page == 1) {
                                adapter.replaceAll(items);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.addAll(response2.getFrequencies());
                            }
                        } else {
                            // An empty later page undoes the advance, for example page 3 returning
                            // nothing sets page to 2, so the next load-more asks for page 3 again.
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                        // Runs for both filled and empty pages, so the refresh and load-more
                        // indicators stop either way.
                        updateEmptyState();
                    }
                    break;
            }
        } else if (response != null && response instanceof GiftListResponse) {
            final GiftListResponse response2 = (GiftListResponse) response;
            final String tag = response2.getTag();
            String giftListTag = "";
            String giftListTag1 = decodeString(giftListTag);
            String giftListTag2 = decodeString(giftListTag1);
            String giftListTag3 = decodeString(giftListTag2);
            String giftSentTag = "";
            String giftSentTag1 = decodeString(giftSentTag);
            String giftSentTag2 = decodeString(giftSentTag1);
            String giftSentTag3 = decodeString(giftSentTag2);

            int action = -1;
            switch (tag.hashCode()) {
                case -1367952540:
                    if (tag.equals(giftListTag3)) {
                        action = 0;
                    }
                    break;
                case -2040498343:
                    if (tag.equals(giftSentTag3)) {
                        action = 1;
                    }
                    break;
            }
            switch (action) {
                case 0:
                    if (response2.getGifts() != null && response2.getGifts().size() > 0) {
                        // Caches the gifts, so later comment taps open the sheet without another
                        // request.
                        optionList = response2.getGifts();
                        showOptionsDialog();
                    }
                    break;
                case 1:

                    // Broadcasts the action held in DeviceInfoHelper.textString40, then plays the
                    // picked gift's animation when one was recorded.
                    sendBroadcast(new Intent(DeviceInfoHelper.textString40));
                    if (pendingItem != null)
                        dialog = DialogHelper.showSvgaDialog(this, pendingItem.getGif());
                    break;

            }
        }
    }

    @Override
    public final void onError8(String error8) {
        // On error, stops the indicators and shows the tip text if no rows are loaded.
        updateEmptyState();
    }

    /**
     * Sends the current page and pageSize as JSON through HttpClient.post, with a
     * ServiceResultHandler wrapping the presenter's repository and an OptionUpdateCallback for the
     * presenter.
     */
    public final void loadList() {
        final JSONObject params = new JSONObject();
        try {
            String pageKey = "";
            String pageKey1 = decodeString(pageKey);
            String pageKey2 = decodeString(pageKey1);
            String pageKey3 = decodeString(pageKey2);
            params.put(pageKey3,page);
            String sizeKey = "";
            String sizeKey1 = decodeString(sizeKey);
            String sizeKey2 = decodeString(sizeKey1);
            String sizeKey3 = decodeString(sizeKey2);
            params.put(sizeKey3,pageSize);
            ListPresenter presenter = this.presenter;
            OptionUpdateCallback callback = new OptionUpdateCallback(presenter);
            AddressResponseParser api = presenter.repository;
            HttpClient.post(AddressResponseParser.decode(AddressResponseParser.decode(AddressResponseParser.decode(""))), ApiUrls.BASE_URL, true, params,
                    new ServiceResultHandler(api, callback));
        } catch (JSONException jSONException2) {
            jSONException2.printStackTrace();
        }
    }

    public final void updateEmptyState() {

        // Only the tip text changes visibility; emptyView itself is left as it is.
        if (items != null && items.size() > 0) {
            tvTipMsg.setVisibility(View.GONE);
        } else {
            tvTipMsg.setVisibility(View.VISIBLE);
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public final void showOptionsDialog() {

        String encrytedStr = "";
        String str1111 = decodeString(encrytedStr);
        String str2222 = decodeString(str1111);
        String clickKey = decodeString(str2222);
        // Guarded by isDuplicateCall with a 1500 interval, so quick repeated taps do not stack
        // bottom sheets.
        if (AppUtils.isDuplicateCall(1500, clickKey)) return;
        // The returned sheet is kept in loadingDialog so that DialogListener can dismiss it after
        // a pick.
        loadingDialog = DialogHelper.showBottomSheet(DynamicTopActivity.this, optionList, new DynamicTopActivity$DialogListener(this));
    }
}
