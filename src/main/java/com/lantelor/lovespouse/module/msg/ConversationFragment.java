package com.lantelor.lovespouse.module.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.google.android.exoplayer2.offline.MultiListener;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ProductInfo;
import com.lantelor.lovespouse.common.utils.MultiActionClickListener;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.im.UnreadCountTextView;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChatListAdapter;
import app.mine.callbacks.CallbackDispatcher;
import app.base2.BaseFragment;
import app.base2.Constants;
import app.listeners.DispatchListener;
import butterknife.ButterKnife;

/**
 * The messages tab: the IM conversations with friends, the pinned ones and the notice entries.
 */
public class ConversationFragment extends BaseFragment {
    public static int defaultCount;

    public RecyclerView transactionList;
    public RefreshLayout refreshLayout;
    public LinearLayout llContent;
    public LinearLayout llItem;
    public RelativeLayout rlZd;
    public ImageView ivZd;
    public TextView tvCustomer;
    public UnreadCountTextView customerUnread;
    public TextView tvZd;
    public TextView tvNetworkTip;
    public LinearLayout emptyView;
    public RelativeLayout rlSqTz;
    public UnreadCountTextView sqTzUnread;
    public RelativeLayout rlSjMsg;
    public UnreadCountTextView tvSjMsgUnread;
    public TextView tvSjLastMsg;
    public TextView tvSjMsgTime;
    public RelativeLayout rlSysTz;
    public TextView tvSysTzTime;
    public UnreadCountTextView sysTzUnread;
    public RelativeLayout rlGfTz;

    public ChatListAdapter conversationAdapter;
    public ArrayList<MessageDraft> conversations = new ArrayList<>();
    public ArrayList<MessageDraft> displayedConversations;
    public MessageDraft selectedConversation;
    public ArrayList<String> friendUserIds = new ArrayList<>();
    public int pageIndex = 1;
    public final int pageSize = 100;
    public int position;
    public long conversationCursor;
    public boolean firstLoad;
    public boolean pinnedExpanded;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public final void initData() {
        transactionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        conversationAdapter = new ChatListAdapter(getActivity(), conversations);
        conversationAdapter.callback = new DispatchListener(this, 0);
        transactionList.setAdapter(conversationAdapter);
    }

    @Override
    public final void initListeners() {
        refreshLayout.setOnRefreshListener(new MultiListener(this, 0));
        refreshLayout.setOnLoadMoreListener(new CallbackDispatcher2(this, 0));
    }

    @Override
    public final void initEvents() {
        loadFriendList();
        getActivity().registerReceiver(chatReceiver, new IntentFilter(Constants.ACTION_REFRESH_CHAT), Context.RECEIVER_NOT_EXPORTED);
    }

    /** The Application's word that the conversations changed (a message came in): the list reloads as on a pull. */
    public final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(chatReceiver);
    }

    /** Conversations are shown for friends only: the friend ids come first, then the first page. */
    public final void loadFriendList() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                friendUserIds = new ArrayList<>();
                for (V2TIMFriendInfo info : friends) {
                    friendUserIds.add(info.getUserID());
                }
                V2TIMManager.getConversationManager().getConversationList(conversationCursor, pageSize, new ConversationCallback(ConversationFragment.this));
            }

            @Override
            public void onError(int code, String desc) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /** Shows the pinned conversations: two of them, or all when expanded. */
    public final void refreshItems() {
        llItem.removeAllViews();
        if (displayedConversations == null) {
            return;
        }
        int shown = pinnedExpanded ? displayedConversations.size() : Math.min(2, displayedConversations.size());
        for (int i = 0; i < shown; i++) {
            MessageDraft draft = displayedConversations.get(i);
            MessageItemView row = new MessageItemView(getActivity());
            row.titleView.setText(draft.description);
            if (MyApplication.pendingMessages != null) {
                for (ProductInfo product : MyApplication.pendingMessages) {
                    if (draft.title != null && draft.title.startsWith(String.valueOf(product.getUserId()))) {
                        row.info = product;
                        break;
                    }
                }
            }
            row.setOnClickListener(new MultiActionClickListener(row, 2, new CallbackDispatcher(this, 0), draft));
            llItem.addView(row);
        }
    }

    public final void updatePinnedView() {
        ivZd.setSelected(pinnedExpanded);
    }

    public final void onClickZk(View view) {
        int id = view.getId();
        if (id == R.id.rl_zd) {
            pinnedExpanded = !pinnedExpanded;
            refreshItems();
            updatePinnedView();
        } else if (id == R.id.rl_sj_msg) {
            startActivity(new Intent(getActivity(), WorldMsgActivity.class));
        } else if (id == R.id.rl_sq_tz) {
            startActivity(new Intent(getActivity(), DynamicMsgActivity.class));
        } else if (id == R.id.rl_sys_tz || id == R.id.rl_gf_tz) {
            startActivity(new Intent(getActivity(), SysMsgActivity.class));
        }
    }
}
