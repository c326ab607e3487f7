package com.lantelor.lovespouse.module.msg;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.adapter.ChatListAdapter;
import app.msg.callback.LoggingCallback;
import app.msg.callback.UserInfoCallback;
import app.chat.CallApi;
import app.chat.ChatMessageInfo;
import app.chat.PathConstants;
import util.Logger2;
import util.WindowUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.ProductInfo;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public final class ConversationCallback implements V2TIMValueCallback {
    public final ConversationFragment fragment;

    public ConversationCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public static String decodeString(String encrypted) {
        byte[] decoded = Base64.getDecoder().decode(encrypted);
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = (byte) (decoded[i] ^ 111);
        }
        return new String(decoded);
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log(decodeString(decodeString(decodeString(""))) + desc);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        MyApplication.handleLoginError(code);
    }

    @Override
    public final void onSuccess(Object o) {
        V2TIMConversationResult result = (V2TIMConversationResult) o;
        if (result.getNextSeq() > 0) {
            fragment.firstLoad = true;
            fragment.conversationCursor = result.getNextSeq();
        } else {
            fragment.firstLoad = false;
        }

        List<V2TIMConversation> v2List = result.getConversationList();
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();

        JsonCacheHelper.getInstance(fragment.getActivity());
        AppConfig appConfig = (AppConfig) JsonCacheHelper.getObject(AppConfig.class);
        JsonCacheHelper.getInstance(fragment.getActivity());
        fragment.currentUser = (UserProfile3) JsonCacheHelper.getObject(UserProfile3.class);

        if (fragment.currentUser == null) {
            return;
        }

        if (appConfig != null && appConfig.isCommunityIconVisible() && fragment.currentUser.getEnableCommunity() != 1) {
            fragment.rlSqTz.setVisibility(View.VISIBLE);
        } else {
            fragment.rlSqTz.setVisibility(View.GONE);
        }

        if (fragment.pageIndex == 1) {
            fragment.position = 0;
            fragment.conversations = new ArrayList<>();// 新会话列表
            if (appConfig != null && appConfig.isIconVisible() && fragment.currentUser.getEnableWorld() != 1 && fragment.currentUser.getGroupId() != 5 && fragment.currentUser.getGroupId() != 6 && fragment.currentUser.getStatus() == 1) {
                fragment.selectedConversation = new MessageDraft();
                fragment.rlSjMsg.setVisibility(View.VISIBLE);
            } else {
                fragment.selectedConversation = null;
                fragment.rlSjMsg.setVisibility(View.GONE);
            }

            fragment.displayedConversations = new ArrayList<>();// 要展示的 会话
        }

        if (fragment.displayedConversations == null) {
            fragment.displayedConversations = new ArrayList<>();
        }


        ArrayList<MessageDraft> sellers = new ArrayList<>();
        String saved_id = UserUtils.getSavedId();
        for (int i = 0; i < v2List.size(); i++) {
            V2TIMConversation conversation = v2List.get(i);
            MessageDraft entity = CallApi.toConversation(fragment.getActivity(), conversation);

            boolean isPendingItemConversation = false;
            if (MyApplication.pendingMessages != null && MyApplication.pendingMessages.size() > 0) {
                for (int j = 0; j < MyApplication.pendingMessages.size(); j++) {
                    ProductInfo productInfo = MyApplication.pendingMessages.get(j);
                    if (entity.title.equals(String.valueOf(productInfo.getUserId()))) {
                        isPendingItemConversation = true;
                        fragment.displayedConversations.add(entity);
                        break;
                    }
                }
            }

            if (!isPendingItemConversation) {
                if (!fragment.friendUserIds.contains(entity.title) && fragment.currentUser.getGroupId() != 5 && fragment.currentUser.getGroupId() != 6) {
                    if (fragment.selectedConversation != null && appConfig != null && appConfig.isIconVisible() && fragment.currentUser.getEnableWorld() != 1 && fragment.currentUser.getStatus() == 1) {
                        fragment.position += entity.level;
                        fragment.selectedConversation.level = fragment.position;
                        if (fragment.selectedConversation.extra == null) {
                            fragment.selectedConversation.extra = entity.extra;
                        } else {
                            fragment.selectedConversation.level = fragment.position;
                        }
                    } else {
                        String codeStr = entity.code.replace(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))), ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))));
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(codeStr, new LoggingCallback());
                    }
                } else {
                    sellers.add(entity);
                }
            }
        }

        if (fragment.selectedConversation != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            ChatMessageInfo mci = fragment.selectedConversation.extra;
            if (mci != null && mci.state == 275) {
                int resId;
                String msgInfo;
                if (mci.isSelfSent) {
                    resId = R.string.mark_msg_withdraw_self;
                    msgInfo = fragment.getString(resId);
                } else if (mci.isSending) {
                    String uid = TextUtils.isEmpty(mci.userId) ? mci.sender : mci.userId;
                    msgInfo = WindowUtils.newBuilder(PathConstants.wrapPath(uid)).append(fragment.getString(R.string.mark_msg_sending)).toString();
                } else {
                    resId = R.string.mark_msg_withdraw_other;
                    msgInfo = fragment.getString(resId);
                }
                mci.extra = msgInfo;
            }

            if (fragment.selectedConversation.enabled) {
                fragment.rlSjMsg.setBackgroundResource(R.drawable.bg_item_msg_warn);
            } else {
                fragment.rlSjMsg.setBackgroundResource(com.valtazo.library.R.color.translucent);
            }

            // 更新内容
            if (fragment.selectedConversation != null && !TextUtils.isEmpty(fragment.selectedConversation.path)
                    && fragment.tvSjLastMsg != null && fragment.tvSjMsgTime != null) {
                fragment.tvSjLastMsg.setText(fragment.selectedConversation.path);
                fragment.tvSjMsgTime.setText(Logger2.formatTime(new Date(fragment.selectedConversation.createTime
                        * 1000L)));
            } else if (mci != null && fragment.tvSjLastMsg != null && fragment.tvSjMsgTime != null) {
                if (mci.extra != null) {
                    String content = ChatListAdapter.highlightKeywords(mci.extra.toString());
                    fragment.tvSjLastMsg.setText(Html.fromHtml(content).toString());
                }
                fragment.tvSjMsgTime.setText(Logger2.formatTime(new Date(mci.timestamp * 1000L)));
            }

            // 更新未读数
            if (fragment.selectedConversation.level > 0 && fragment.tvSjMsgUnread != null) {
                fragment.tvSjMsgUnread.setVisibility(View.VISIBLE);
                if (fragment.selectedConversation.level > 99) {
                    fragment.tvSjMsgUnread.setText(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))));
                } else {
                    fragment.tvSjMsgUnread.setText(String.valueOf(fragment.selectedConversation.level));
                }
            } else if (fragment.tvSjMsgUnread != null) {
                fragment.tvSjMsgUnread.setVisibility(View.GONE);
            }
        }


        if (MyApplication.pendingMessages != null && MyApplication.pendingMessages.size() > 0) {
            fragment.llContent.setVisibility(View.VISIBLE);
            for (ProductInfo productInfo : MyApplication.pendingMessages) {
                boolean isExist = false;
                if (fragment.displayedConversations != null && fragment.displayedConversations.size() > 0) {
                    for (int i = 0; i < fragment.displayedConversations.size(); i++) {
                        if (fragment.displayedConversations.get(i).title.equals(String.valueOf(productInfo.getUserId()))) {
                            fragment.displayedConversations.get(i).description = productInfo.getTitle();
                            fragment.displayedConversations.get(i).title = productInfo.getUserId() + ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText("")));
                            fragment.displayedConversations.get(i).url = productInfo.getPic();
                            isExist = true;
                            break;
                        }
                    }
                } else {
                    fragment.displayedConversations = new ArrayList<>();
                }

                if (!isExist && !TextUtils.isEmpty(saved_id) && productInfo.getUserId() != Integer.parseInt(saved_id)) {
                    MessageDraft entity = new MessageDraft();
                    entity.code = ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))) + productInfo.getUserId();
                    entity.description = productInfo.getTitle();
                    entity.title = productInfo.getUserId() + ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText("")));
                    entity.url = productInfo.getPic();
                    fragment.displayedConversations.add(entity);
                }
            }
        } else {
            fragment.llContent.setVisibility(View.GONE);
        }

        if (fragment.displayedConversations != null && fragment.displayedConversations.size() > 2) {
            fragment.rlZd.setVisibility(View.VISIBLE);
            fragment.refreshItems();
            fragment.updatePinnedView();
        } else if (fragment.displayedConversations != null && fragment.displayedConversations.size() > 0) {
            fragment.rlZd.setVisibility(View.GONE);
            fragment.refreshItems();
        }

        fragment.conversations.addAll(sellers);
        fragment.conversationAdapter.replaceAll(fragment.conversations);
        fragment.conversationAdapter.notifyDataSetChanged();

        // 已有对话列表为空
        if (fragment.conversations.size() == 0) {
            return;
        }

        List<String> userId = new ArrayList<>();
        for (int i = 0; i < fragment.conversations.size(); i++) {
            if (TextUtils.isEmpty(fragment.conversations.get(i).title)
                    || fragment.conversations.get(i).title.equals(ConversationFragment.decodeText(ConversationFragment.decodeText(ConversationFragment.decodeText(""))))) {
                continue;
            }
            userId.add(fragment.conversations.get(i).title);
        }

        if (userId.size() == 0) {
            return;
        }

        V2TIMManager.getInstance().getUsersInfo(userId, new UserInfoCallback(fragment));
    }
}
