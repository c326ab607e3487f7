/*
 * Lists the user's prop cards in a RecyclerView with pull-to-refresh, acting as the view for two
 * remote presenters whose results return through onDataLoaded and onError. initListeners builds
 * the adapter and starts fetchBalance. A CardListResponse stores its cards in props: for type 2
 * they are shown at once; otherwise fetchList is called. A later UserResponse caches the user,
 * filters props to the card kinds the user still holds and toggles the empty tip.
 */
package com.lantelor.lovespouse.module.sj;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.CardInfo;
import com.lantelor.lovespouse.common.bean.CardListResponse;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.adapter.MemberInfoAdapter;
import app.base2.BaseFragment;
import app.listener.ListActionListener;
import app.msg.callback.MultiTypeListener;
import app.presenter.BalanceRemote;
import app.presenter.OrderRemote;

import contract.BaseView;

import java.util.ArrayList;
import java.util.Base64;

public class MyCardFragment extends BaseFragment implements BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set by CardActivity before the fragment is added: 0 for the first tab, 2 for the second. It
     * is copied into the adapter mode and chooses the onDataLoaded path.
     */
    public int type;

    public MemberInfoAdapter adapter;
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;

    public BalanceRemote presenter;
    public OrderRemote listPresenter;
    public CardInfo selectedProp;
    public Dialog dialog7;
    /**
     * Holds the cards from the last CardListResponse, which the UserResponse branch filters.
     */
    public ArrayList<CardInfo> props = new ArrayList<>();
    /** Suffix of the once-only coin offer key (DispatchListener): the logged-in user's id. */
    public String keySuffix = com.lantelor.lovespouse.common.utils.PrefsHelper.getSavedId();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_card;
    }

    @Override
    public final void initView2(View contentView) {
        ButterKnife.bind(this, contentView);
        presenter = new BalanceRemote(this);
        listPresenter = new OrderRemote(this);
    }

    @Override
    public final void initData() {
        refreshLayout.setOnRefreshListener(new ListActionListener(this, 1));
    }

    /**
     * Needs type to be set already, since it is copied into the adapter mode only once here.
     */
    @Override
    public final void initListeners() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MemberInfoAdapter(getActivity(), props);
        adapter.mode = type;
        adapter.listener = new MultiTypeListener(this, 3);
        recyclerView.setAdapter(adapter);

        presenter.fetchBalance();
    }

    @Override
    public final void initEvents() {

    }

    /**
     * Ends the refresh animation before toasting, so a failed load does not leave the spinner
     * running.
     */
    @Override
    public final void onError(String message) {
        refreshLayout.finishRefresh();

        ToastUtils.showLongToast(message);
    }

    @Override
    public final void onDataLoaded(Object t) {
        refreshLayout.finishRefresh();

        if (t != null && t instanceof CardListResponse) {
            CardListResponse listResponse = (CardListResponse) t;

            // A response whose tag equals this decoded constant only carries a message. The
            // message is toasted if non-empty, and props and the list stay untouched.
            if (listResponse.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                if (listResponse.getResponse() != null) {
                    if (!TextUtils.isEmpty(listResponse.getResponse().getMessage())) {
                        ToastUtils.showLongToast(listResponse.getResponse().getMessage());
                    }
                }
                return;
            }
            // A null card list becomes an empty one, so the filter loop and replaceAll never see
            // null.
            props = new ArrayList<>();
            if (listResponse.getCards() != null) {
                props = listResponse.getCards();
            }

            // For types other than 2, nothing is displayed yet; the filtered list is built when
            // user data arrives.
            if (type != 2) {
                listPresenter.fetchList();
                return;
            } else {
                adapter.replaceAll(props);
            }
        } else if (t != null && t instanceof UserResponse) {
            UserResponse userResponse = (UserResponse) t;
            if (userResponse.getData() == null) {
                return;
            }
            currentUser = userResponse.getData();
            JsonCacheHelper.getInstance(getActivity()).saveObject(currentUser);

            // A card is kept only if the user's count for its kind is positive; types outside 1 to
            // 3 are dropped. Example: cards of types 1, 2 and 3 with countryCard 2,
            // countryFilterCard 0 and unlockCard 1 keep the type 1 and type 3 cards and hide the
            // tip.
            ArrayList<CardInfo> currentCards = new ArrayList<>();
            for (int i = 0; i < props.size(); i++) {
                if (props.get(i).getType() == 1) {
                    if (currentUser.getCountryCard() > 0) {
                        currentCards.add(props.get(i));
                    }
                } else if (props.get(i).getType() == 2) {
                    if (currentUser.getCountryFilterCard() > 0) {
                        currentCards.add(props.get(i));
                    }
                } else if (props.get(i).getType() == 3) {
                    if (currentUser.getUnlockCard() > 0) {
                        currentCards.add(props.get(i));
                    }
                }
            }

            if (currentCards.size() > 0) {
                tvTipMsg.setVisibility(View.GONE);
            } else {
                tvTipMsg.setVisibility(View.VISIBLE);
            }

            // For type 2 the tip still updates, but the list keeps the full cards set by the
            // CardListResponse branch.
            if (type == 2) {
                return;
            }
            adapter.replaceAll(currentCards);
        } else {
            return;
        }
        // Reached only after replaceAll, on the type 2 card branch or the filtered user branch.
        adapter.notifyDataSetChanged();
    }


    public static String decodeText(String code) {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decode = decoder.decode(code);

        for (int i = 0; i < decode.length; i++) {
            decode[i] = (byte) (decode[i] ^ 111);
        }

        return new String(decode);
    }
}
