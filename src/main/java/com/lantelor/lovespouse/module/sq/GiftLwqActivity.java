/*
 * Shows a paged, pull-to-refresh list of gift-wall entries and lets the user open a bottom sheet
 * of gifts to send. The refresh and load-more listeners set page and call requestGifts. Server
 * replies come back through onResult, which branches on the response type and its tag: it fills
 * the list, caches the selectable gifts, or plays the sent gift's animation. Choices in the sheet
 * go to GiftSelectCallback, which reads and writes giftDialog, dialog, selectedGift and presenter
 * on this activity.
 */
package com.lantelor.lovespouse.module.sq;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.GiftListResponse;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.TileButton;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.http.model.ConditionalListHandler;
import com.lantelor.lovespouse.http.model.ResponseParser;

import app.presenter.SettingsPresenter;
import app.presenter.CompanionBeanCallbackB;
import app.presenter.OrderRemote;

import app.adapter.RecordAdapter2;

import app.bridge.DismissListener;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.widget.GiftDialogFragment;

import app.base2.ApiUrls;
import app.base2.BaseActivity;

import contract.BaseView;

public class GiftLwqActivity extends BaseActivity implements BaseView {
    @BindView(R.id.rl_give_mine)
    TileButton rlGiveMine;
    @BindView(R.id.gift_list)
    RecyclerView giftList;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.srlRefresh)
    RefreshLayout refreshLayout;

    /**
     * Backing list for the adapter; it is replaced with a new list on page one, so adapter.items
     * must be reassigned whenever that happens.
     */
    public ArrayList gifts;
    public RecordAdapter2 adapter;
    public SettingsPresenter presenter;
    /**
     * One-based page index sent with each wall request; load-more increments it before requesting,
     * and an empty reply steps it back.
     */
    public int page = 1;
    public GiftDialogFragment giftDialog;
    /**
     * Gifts for the bottom sheet; while it is non-empty, clicks reopen the sheet from this cache
     * instead of asking the presenter again.
     */
    public ArrayList<GiftItem> dialogGifts = new ArrayList<>();
    public OrderRemote mePresenter;

    /**
     * Base64-decodes the input, XORs every byte with 0x6F and builds a String with the platform
     * default charset; malformed Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeString(String encoded) {
        byte[] decodedBytes = Base64.getDecoder().decode(encoded);
        for (int k = 0; k < decodedBytes.length; k++) {
            decodedBytes[k] = (byte) (decodedBytes[k] ^ 0x6F);
        }
        return new String(decodedBytes);
    }

    @Override
    public void initData() {
        // Views must be bound before the following lines touch refreshLayout or rlGiveMine.
        ButterKnife.bind(this);
        refreshLayout.setEnableLoadMore(true);
        presenter = new SettingsPresenter(this);
        mePresenter = new OrderRemote(this);
        setTitleText(getString(R.string.title_give_mine));
        rlGiveMine.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvents() {
        gifts = new ArrayList<>();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        giftList.setLayoutManager(manager);
        adapter = new RecordAdapter2(this, gifts);
        giftList.setAdapter(adapter);
        adapter.items = gifts;


        // Starts the refresh animation, which fires the refresh listener, so the first page loads
        // without user action.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initViewModel() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull resets to page one, so the reply replaces the list instead of appending to
            // it.
            page = 1;
            requestGifts();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestGifts();
        });
    }

    @Override
    public void initOthers() {

    }

    @Override
    public void onResult(Object data) {
        if (data != null && data instanceof UserResponse) {
            UserResponse res = (UserResponse) data;
            if (res.getData() != null) {
                currentUser = res.getData();
                // The fetched user is kept both in currentUser and in the JSON cache.
                JsonCacheHelper.getInstance(this).saveObject(currentUser);

            }
        } else if (data != null && data instanceof GiftListResponse) {
            GiftListResponse res = (GiftListResponse) data;
            if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // Gift list for the sheet: it is cached and shown only when it has entries, so an
                // empty reply keeps the previous cache and opens nothing.
                if (res.getGifts() != null && res.getGifts().size() > 0) {
                    dialogGifts = res.getGifts();
                    showGiftDialog();
                }
            } else if (res.getTag().equals(decodeString(decodeString(decodeString(""))))) {
                // Reloads through the second presenter, then plays the animation of the gift that
                // GiftSelectCallback recorded, if there is one.
                mePresenter.fetchList();

                if (selectedGift != null) {
                    DialogHelper.showSvgaDialog(this, selectedGift.getGif())
                            .setOnDismissListener(new DismissListener(this, 1));
                }
            } else {
                // Both calls run, so whichever indicator is active stops, whether this reply
                // answers a pull or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (res.getGiftWall() != null && res.getGiftWall().size() > 0) {
                    // Page one starts a fresh list and later pages append; for example, 20 items
                    // for page 2 added to a 20-item list give 40.
                    if (page == 1) gifts = new ArrayList<>();
                    gifts.addAll(res.getGiftWall());
                    adapter.items = gifts;
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page one clears the list; an empty later page undoes the increment,
                    // so nothing for page 3 sets page back to 2 and the next load-more asks for 3
                    // again.
                    if (page == 1) gifts = new ArrayList<>();
                    else page--;
                }
                // The empty state is visible exactly when no entries remain after this reply.
                emptyView.setVisibility(gifts.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Prompt dialog created by GiftSelectCallback.showPrompt, kept so that the next prompt can
     * dismiss it first.
     */
    public Dialog dialog;
    /**
     * Gift chosen in the sheet; it is read when the send reply arrives, to pick the animation.
     */
    public GiftItem selectedGift;

    @Override
    public void showToast(String msg) {
        ToastUtils.showLongToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @OnClick({R.id.rl_give_mine})
    public void clickView(View v) {
        // Taps within 1000 ms under this key are ignored; with cached gifts the sheet opens at
        // once, otherwise the presenter is asked for the list.
        if (CommonUtils.isDuplicateCall(1000, decodeString(decodeString(decodeString(""))))) return;
        if (dialogGifts != null && dialogGifts.size() > 0) {
            showGiftDialog();
        } else {
            presenter.requestList();
        }
    }


    public final void requestGifts() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the current page and a fixed page size of 20.
            jsonObject.put(decodeString(decodeString(decodeString(""))), page);
            jsonObject.put(decodeString(decodeString(decodeString(""))), 20);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The callback wraps the presenter, and ConditionalListHandler wraps that callback to
        // receive the GIFT_WALL reply.
        CompanionBeanCallbackB wallCallback = new CompanionBeanCallbackB(presenter);
        RequestHelper.sendRequest(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))), ApiUrls.GIFT_WALL, true,
                jsonObject, new ConditionalListHandler(wallCallback));
    }


    public final void showGiftDialog() {
        // Has its own 1500 ms guard, so a second call within that time opens no second sheet; the
        // returned dialog is kept for GiftSelectCallback to dismiss.
        if (CommonUtils.isDuplicateCall(1500, decodeString(decodeString(decodeString(""))))) return;
        giftDialog = DialogHelper.showBottomSheet(this, dialogGifts, new GiftSelectCallback(this));
    }
}
