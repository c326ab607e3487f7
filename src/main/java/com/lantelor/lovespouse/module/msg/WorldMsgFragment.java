package com.lantelor.lovespouse.module.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AccountListResponse;
import com.lantelor.lovespouse.common.bean.CountryInfo;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.ProductInfo;
import com.lantelor.lovespouse.common.utils.UserUtils;

import app.adapter.ConversationAdapter;
import app.base2.BaseFragment;
import app.base2.DeviceInfoHelper;
import app.msg.callback.FriendListLoader;
import app.msg.callback.UserInfoCallback2;
import app.msg.callback.ChatController;
import app.chat.CallApi;
import contract.BaseView;
import app.presenter.SettingsRepository;
import util.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorldMsgFragment extends BaseFragment implements BaseView {

    @BindView(R.id.rv_conversation)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.llEmpty)
    LinearLayout emptyView;

    public static final int DEFAULT_VALUE = 0b0;


    /**
     * 会话记录
     */
    public ArrayList<MessageDraft> conversations;

    private HashMap<String, ProductInfo> dataList = new HashMap<>();

    public ConversationAdapter adapter;

    public SettingsRepository presenter;

    public ArrayList<String> excludedIds = new ArrayList<>();

    public ArrayList<String> filteredIds = new ArrayList<>();

    public boolean hasMore = true;

    public int pageIndex = 1;
    public final int pageSize = 30;
    public long nextSeq = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_world_msg;
    }


    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);

        presenter = new SettingsRepository(this);
    }

    @Override
    public final void initData() {
        conversations = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConversationAdapter(getActivity(), conversations);
        adapter.clickListener = new ChatController(this);
        recyclerView.setAdapter(adapter);

        filter = new IntentFilter();
        filter.addAction(DeviceInfoHelper.textString38);
        receiver = new WorldMsgReceiver();
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void initListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            nextSeq = 0;
            pageIndex = 1;
            loadConversations();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                loadConversations();
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        refreshLayout.autoRefresh();
    }


    @Override
    public final void initEvents() {
    }

    public static String decodeText(String encrypted) {
        byte[] decoded = Base64.getDecoder().decode(encrypted);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }

    public final void loadConversations() {
        //获取会话列表
        V2TIMManager.getConversationManager().getConversationList(nextSeq, pageSize, new V2TIMValueCallback() {
            public static String decodeMessage(String encrypted) {
                byte[] decoded = Base64.getDecoder().decode(encrypted);
                for (int i = 0; i < decoded.length; i++) {
                    decoded[i] = (byte) (decoded[i] ^ 111);
                }
                return new String(decoded);
            }

            @Override
            public void onError(int code, String desc) {
                Logger2.log(decodeMessage(decodeMessage(decodeMessage("LV8+ASEINg4kXgAoOQVWCi1eDB0pCDU4JBYuKCwDCBogXhwhOCk2Liw8WzYjAyU8"))) + desc);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                MyApplication.handleLoginError(code);
            }

            @Override
            public void onSuccess(Object data) {
                V2TIMConversationResult result = (V2TIMConversationResult) data;
                if (result.getNextSeq() > 0) {
                    hasMore = true;
                    nextSeq = result.getNextSeq();
                } else {
                    hasMore = false;
                }

                List<V2TIMConversation> v2List = result.getConversationList();

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (pageIndex == 1) {
                    conversations = new ArrayList<>();// 新会话列表
                }

                boolean userSetting = UserUtils.getBoolean(decodeText(decodeText(decodeText("Iz4MNjgsWxs5XgwbKCxbXQ==")))
                                + UserUtils.getSavedId(),
                        true);
                ArrayList<MessageDraft> sellers = new ArrayList<>();
                for (int i = 0; i < v2List.size(); i++) {
                    V2TIMConversation conversation = v2List.get(i);
                    MessageDraft entity = CallApi.toConversation(getActivity(), conversation);

                    boolean isPendingItemConversation = false;
                    if (MyApplication.pendingMessages != null && MyApplication.pendingMessages.size() > 0) {
                        for (ProductInfo productInfo : MyApplication.pendingMessages) {
                            if (entity.code.equals(decodeText(decodeText(decodeText("JBYDCSYGJho6AyZS")))
                                    + productInfo.getUserId())) {
                                isPendingItemConversation = true;
                                break;
                            }
                        }
                    }

                    // 过滤后的会话
                    boolean isConversationFiltered = filteredIds != null && filteredIds.size() > 0
                            && filteredIds.contains(entity.code.replace(decodeText(decodeText(decodeText("JBYDCSYGJho6AyZS"))), decodeText(decodeText(decodeText("")))));

                    if (!isConversationFiltered && !isPendingItemConversation && entity != null
                            && !excludedIds.contains(entity.code)) {
                        if (currentUser == null || currentUser.getGroupId() != 4 || !entity.enabled || userSetting) {
                            sellers.add(entity);
                        }
                    }
                }

                if (sellers.size() < 20// 会话列表小于 20 条，继续拉下一页
                        && v2List.size() == pageSize // 默认每页 30 条
                        && nextSeq > 0
                        && pageIndex <= 2)
                {
                    pageIndex++;
                    conversations.addAll(sellers);
                    loadConversations();
                    return;
                } else {
                    conversations.addAll(sellers);
                }

                //有数据
                if (conversations.size() > 0) {
                    List<String> userId = new ArrayList<String>();
                    for (int i = 0; i < conversations.size(); i++) {
                        userId.add(conversations.get(i).title);
                    }

                    V2TIMManager.getInstance().getUsersInfo(userId, new UserInfoCallback2(WorldMsgFragment.this));
                    emptyView.setVisibility(View.GONE);
                } else {
                    adapter.replaceAll(conversations);
                    adapter.notifyDataSetHasChanged();
                    emptyView.setVisibility(View.VISIBLE);
                }

                if (conversations == null || conversations.size() <= 0) {
                    return;
                }

                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                try {
                    for (MessageDraft conversation : conversations) {
                        array.put(conversation.code.replace(decodeText(decodeText(decodeText("JBYDCSYGJho6AyZS"))), decodeText(decodeText(decodeText(""))))
                                .trim());
                    }
                    object.put(decodeText(decodeText(decodeText("JC0IGigGHBooLFsALCwAISUWWjw6CFJS"))), array);
                    presenter.submitSettings(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public final void applyUserInfo(Object data) {
        if (data == null || !(data instanceof AccountListResponse)) {
            return;
        }

        AccountListResponse response = (AccountListResponse) data;
        if (response.getAccounts() == null || response.getAccounts().size() <= 0) {
            return;
        }

        for (int i = 0; i < conversations.size(); i++) {
            for (CountryInfo info : ((AccountListResponse) data).getAccounts()) {
                MessageDraft conversation = conversations.get(i);
                if (conversation == null || TextUtils.isEmpty(conversation.title)
                        || info.getAccount() != Integer.parseInt(conversation.title)) {
                    continue;
                }

                if (!TextUtils.isEmpty(info.getFlag())) {
                    conversation.label = info.getFlag();
                }
                conversation.sortOrder = info.isAnonymous();
                conversations.set(i, conversation);
            }
        }

        adapter.notifyDataSetHasChanged();
    }

    @Override
    public final void showToast(String message) {

    }

    public IntentFilter filter;
    public WorldMsgReceiver receiver;

    public final class WorldMsgReceiver extends BroadcastReceiver {
        public static String decodeMessage(String encrypted) {
            byte[] decoded = Base64.getDecoder().decode(encrypted);
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] = (byte) (decoded[i] ^ 111);
            }
            return new String(decoded);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DeviceInfoHelper.textString38)) {
                Logger2.log(decodeMessage(decodeMessage(decodeMessage("JRcLCSMGJhomBlscJAMMICMFHAwsFhwmJAgYHSwtCCEjPggaIz5SUg=="))));

                nextSeq = DEFAULT_VALUE;
                pageIndex = 1;
                V2TIMManager.getFriendshipManager().getFriendList(new FriendListLoader(WorldMsgFragment.this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && !getActivity().isFinishing() && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            Logger2.log(decodeText(decodeText(decodeText("JRcLCSMGJhomBlscJAQ+AzkDNgAlBzU4IAMmUg=="))));
        }
    }
}
