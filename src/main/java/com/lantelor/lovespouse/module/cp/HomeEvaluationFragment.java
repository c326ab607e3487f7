/*
 * Shows a paged list of review cards in a RecyclerView and keeps it in step with server responses
 * and a local broadcast. initData registers a receiver that resets to page 1 and reloads.
 * initListeners attaches the adapter and starts the first load. loadEvaluations posts paging
 * fields to one of two endpoints, and onDataLoaded dispatches on the response tag to fill pages,
 * toggle a like on the clicked card, or reload after showing a message. ItemClickListener writes
 * currentPosition and currentItem, which the like branch reads later, so a card click must come
 * before a like response.
 */
package com.lantelor.lovespouse.module.cp;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.bean.ReviewResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.utils.HttpClient;
import com.lantelor.lovespouse.http.model.ResponseParser;
import com.lantelor.lovespouse.http.model.StatusRequestCallback;
import com.lantelor.lovespouse.http.model.ReplyRequestCallback;

import app.presenter.AiReplyCallback;
import app.presenter.AiStatusCallback;
import app.presenter.ProfilePresenter;

import app.adapter.EvaluationCardAdapter;
import app.base2.ApiUrls;
import app.base2.BaseFragment;

import contract.BaseView;
import util.Logger2;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeEvaluationFragment extends BaseFragment implements BaseView {
    @BindView(2131297431)
    RecyclerView recyclerView;
    public EvaluationCardAdapter adapter;

    /**
     * One-based page number; it is reset to 1 for full reloads and rolled back when a later page
     * comes back empty.
     */
    public int page = 1;
    public final int pageSize = 10;
    @BindView(2131298229)
    TextView tvTipMsg;
    /**
     * Raw list of DeviceReview cards gathered across pages; click and like handling index into it
     * by adapter position.
     */
    public ArrayList items = new ArrayList();
    public ProfilePresenter presenter;

    public LocalBroadcastManager broadcastManager;
    public IntentFilter filter;
    public ReloadReceiver receiver;
    public Dialog dialog2;

    /**
     * When positive and different from the logged-in userId, another user's reviews are requested;
     * otherwise the user's own.
     */
    public int targetUserId;

    // Strings are stored Base64-encoded and XOR-ed with 0x6f.
    public static String decode(String s) {
        byte[] bytes = Base64.getDecoder().decode(s);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final int getLayoutId() {
        return 2131493124;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);

        // loadEvaluations reads presenter.profileModel, so the presenter must exist before the
        // first load.
        presenter = new ProfilePresenter(this);
    }

    @Override
    public final void initData() {
        currentUser = (UserProfile3) JsonCacheHelper.getInstance(getActivity()).getObject(UserProfile3.class);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        filter = new IntentFilter();
        filter.addAction(decode(decode(decode(""))));
        receiver = new ReloadReceiver();
        // Each broadcast reloads from page 1; onDestroy unregisters this receiver.
        broadcastManager.registerReceiver(receiver, filter);
    }

    public final class ReloadReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Resetting first makes the response replace the list instead of appending to it.
            page = 1;
            loadEvaluations();
        }
    }

    @Override
    public final void initListeners() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EvaluationCardAdapter(getActivity(), items);
        adapter.listener = new ItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The first load runs only after the adapter is attached, so onDataLoaded finds it.
        loadEvaluations();
    }

    @Override
    public final void initEvents() {

    }

    public final void loadEvaluations() {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(decode(decode(""))), page);
            json.put(decode(decode(decode(""))), pageSize);
            // Example: targetUserId 42 and userId "7" take the other-user branch with the id
            // added; targetUserId 0 or 7 takes the own-reviews branch. A non-empty userId must
            // parse as an int here.
            if (targetUserId > 0 && !TextUtils.isEmpty(userId) && targetUserId != Integer.parseInt(userId)) {
                json.put(decode(decode(decode(""))), targetUserId);
                AiStatusCallback callback = new AiStatusCallback(presenter);
                Object model = presenter.profileModel;
                // Both branches send the same page fields; only the endpoint and the callback pair
                // that reports back to the presenter differ.
                HttpClient.post(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))),
                        ApiUrls.USER_EVALUATIONS, true, json, new StatusRequestCallback(model, callback));
            } else {
                AiReplyCallback callback = new AiReplyCallback(presenter);
                Object model = presenter.profileModel;
                HttpClient.post(ResponseParser.decode(ResponseParser.decode(ResponseParser.decode(""))),
                        ApiUrls.MY_EVALUATIONS, true, json, new ReplyRequestCallback(model, callback));
            }
        } catch (JSONException e) {
            // On a JSON error no request is sent; the trace is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has run.
        if (broadcastManager != null)
            broadcastManager.unregisterReceiver(receiver);
    }

    /**
     * ItemClickListener sets these on each card tap.
     */
    public int currentPosition;
    public DeviceReview currentItem;

    @Override
    public final void onError8(String tag) {
        // The tip shows only when no cards are held; for example, an empty first page makes it
        // visible.
        boolean condition = items != null && items.size() > 0;
        tvTipMsg.setVisibility(condition ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onDataLoaded(Object obj) {
        // Results of any other type are ignored.
        if (obj == null || !(obj instanceof ReviewResponse)) return;

        ReviewResponse response = (ReviewResponse) obj;
        String tag = response.getTag();

        // The tags are encoded, so they are matched by hash code first.
        int type;
        // Matching the hash first and then equals guards against collisions; unknown tags get -1,
        // and the second switch then does nothing.
        switch (tag.hashCode()) {
            case 322048572:
                type = tag.equals(decode(decode(decode("")))) ? 0 : -1;
                break;
            case 1173862900:
                type = tag.equals(decode(decode(decode("")))) ? 1 : -1;
                break;
            case 591539443:
                type = tag.equals(decode(decode(decode("")))) ? 2 : -1;
                break;
            case -131380723:
                type = tag.equals(decode(decode(decode("")))) ? 3 : -1;
                break;
            case -662335673:
                type = tag.equals(decode(decode(decode("")))) ? 4 : -1;
                break;
            default:
                type = -1;
                break;
        }

        switch (type) {
            case 0:
            case 1:
                ArrayList<DeviceReview> items = response.getReviews();
                // Page 1 starts a fresh list so that a reload replaces the old cards.
                if (page == 1) this.items = new ArrayList<>();
                if (items != null && items.size() > 0) {
                    this.items.addAll(items);
                    if (adapter != null) {
                        // Later pages hand only the new batch to the adapter; page 1 hands over
                        // the whole list and redraws everything.
                        if (page != 1) adapter.addAll(items);
                        else {
                            adapter.replaceAll(this.items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An empty later page rolls the counter back, for example from 3 to 2; an
                    // empty first page clears the adapter.
                    if (page > 1) page -= 1;
                    else if (page == 1) {
                        adapter.replaceAll(this.items);
                        adapter.notifyDataSetChanged();
                    }
                }
                onError8(tag);
                break;
            case 2:
            case 3: {
                // Toggles the like: a liked card with 5 likes becomes 4 and unliked; otherwise the
                // count goes up by one and the flag is set to 1.
                int likeNum = currentItem.getLikeNum();
                int isLike = 0;
                if (currentItem.getIsLike() == 1)
                    ((DeviceReview) this.items.get(currentPosition)).setLikeNum(likeNum - 1);
                else {
                    ((DeviceReview) this.items.get(currentPosition)).setLikeNum(likeNum + 1);
                    isLike = 1;
                }
                ((DeviceReview) this.items.get(currentPosition)).setIsLike(isLike);
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(currentPosition);
            }
            break;
            case 4:
                // Shows the server message, then reloads from page 1.
                ToastUtils.showLongToast(response.getResponse().getMessage());
                page = 1;
                loadEvaluations();
                break;
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs a page event chosen by whether the fragment became visible or hidden.
        Logger2.logPage(decode(decode(decode(!hidden ? "" : ""))));
    }
}
