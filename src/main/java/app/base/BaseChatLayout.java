/*
 * Abstract chat view that connects the inherited input bar and message list to a presenter that
 * subclasses supply through getPresenter, pages history through the V2TIM message manager, and
 * tears down audio playback and the open conversation when it is detached. initView installs the
 * listeners; MessageLoadListener then calls loadMessages with a direction. loadMessages checks the
 * presenter's ready, loading and hasMore state before it issues one SDK request, and its callback
 * ends in showMessages. showMessages points messageAdapter at the presenter's MessageList items
 * and registers the adapter as that list's listener. release runs from onDetachedFromWindow, so it
 * has to cope with a null target.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.UiTaskRunnable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import app.chat.ChatMessageInfo;
import app.chat.MessageCallback;
import app.provider.MessageListener;
import app.ui.ImMessageListener;
import app.capture.ui.AudioPlayer;
import app.listeners.DispatchListener;
import util.Logger2;

import java.util.Base64;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseChatLayout extends ChatProfileLayout {
    public static final int defaultType = 0;
    /**
     * Stopped by UiUpdateRunnable action 0 before that runnable hides root, so it must be set
     * before such a runnable runs.
     */
    public AnimationDrawable loadingAnimation;
    /**
     * Created in initView only when the message list has no adapter yet; showMessages and the load
     * callback check it for null before using it.
     */
    public ChatMessageLayout messageAdapter;
    /**
     * Written by ConversationCallback.onSuccess with the conversation's last message, or with null
     * when no conversation came back.
     */
    public V2TIMMessage lastMessage;

    public BaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Base64-decodes the input, XORs each byte with 0x6F and builds a String with the platform
     * default charset; input that is not valid Base64 makes java.util.Base64 throw
     * IllegalArgumentException.
     */
    public static String decode(String input) {
        byte[] decoded = Base64.getDecoder().decode(input);
        for (int i = 0; i < decoded.length; i++) decoded[i] ^= 0x6F;
        return new String(decoded);
    }

    /**
     * 释放会话相关资源
     */
    public final void release() {
        // Playback is stopped and marked stopped, the player's listener reference is dropped, and
        // only then is the shared player released.
        AudioPlayer.instance.stopPlay();
        AudioPlayer.instance.setStopped(true);
        AudioPlayer.instance.listener = null;
        AudioPlayer.instance.release();

        // A null target only logs an error and skips leaving the conversation; the presenter check
        // below still runs.
        ChatTarget target = this.target;
        if (target == null) {
            Logger2.logError("",
                    ConversationHelper.decode(ConversationHelper.decode(ConversationHelper.decode(""))));
        } else {
            int status = ConversationHelper.status;
            // Type 1 is a one-to-one chat and every other value counts as a group, so a target
            // with type 2 goes through exitGroupChat(id).
            boolean isGroup = target.type != 1;
            String id = target.id;
            if (isGroup) {
                ConversationHelper.exitGroupChat(id);
            } else {
                ConversationHelper.exitC2CChat(id);
            }
        }

        if (getPresenter() != null) {
            // Reference comparison: the presenter is reset only when its current target is this
            // layout's target object, otherwise release returns here.
            if (this.target != getPresenter().callback) return;
            getPresenter().reset();
        }
    }

    // 初始化界面上各个控件的响应事件
    public final void initView() {
        // 初始化InputLayout
        this.inputLayout.sendListener = new CallbackDispatcher2(this, 3);
        // Each initView call starts with an empty mention list.
        this.inputLayout.mentionList.clear();

        // 初始化消息列表
        if (this.messageList.getAdapter() == null) {
            // Repeated initView calls keep an adapter that is already attached, together with the
            // messages it holds.
            this.messageAdapter = new ChatMessageLayout();
            this.messageList.setAdapter(this.messageAdapter);
        }

        // 自定义消息回调
        this.messageList.messageReceiver = new DecodingChatListener(this);
        // This listener turns history requests from the list into loadMessages calls, anchored on
        // the first or last adapter item.
        this.messageList.messageLoadListener = new MessageLoadListener(this);
        this.messageList.advancedMsgListener = new DispatchListener(this, 4);
        this.messageList.addOnItemTouchListener(new TouchListener(this));
        // InputListener maps line-count codes 1 to 5 onto posted UI updates and ignores other
        // codes.
        this.inputLayout.lineCountListener = new InputListener(this);

        decode(decode(decode("")));

        // 更新UI显示
        if (this.messageAdapter != null) {
            // Resets the adapter's view state: refreshing off, selections cleared, then a full
            // redraw.
            this.messageAdapter.refreshing = false;
            HashMap<String, Boolean> messageCache =
                    this.messageAdapter.selectedStates;
            if (messageCache != null) messageCache.clear();
            this.messageAdapter.notifyDataSetChanged();
        }
        this.container.setVisibility(View.GONE);
    }

    /**
     * 加载历史记录，loadDirect传不同的值，加载不同方向的历史消息
     *
     * @param message    V2TIMMessage类型的消息实体
     * @param loadDirect 加载方向
     */
    public final void loadMessages(V2TIMMessage message, int loadDirect) {
        // The presenter must not be null: isReady and the loading fields are used on it with no
        // check.
        ImMessageListener presenter = getPresenter();
        V2TIMMessage locateMessage = message;
        MessageCallback callback = new MessageCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showLongToast(errMsg);
                // A failed initial load (no anchor message) still shows an empty list instead of
                // leaving old rows in place.
                if (locateMessage == null) {
                    showMessages(null);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Direction 2 always replaces the shown list, even with null data, which clears
                // the adapter; other directions replace it only on an initial load that returned
                // data.
                if (loadDirect == 2
                        || (locateMessage == null && data != null)) {
                    showMessages((MessageList) data);
                }

                if (loadDirect == 2) {
                    if (messageAdapter == null) return;

                    //划到当前消息位置
                    int position = 0;
                    if (messageAdapter.messages == null || messageAdapter.messages.isEmpty()) {
                        messageAdapter.onDataChanged(7, position);
                        return;
                    }
                    // Finds the anchor's index by message ID, and the last match wins. For
                    // example, an anchor at index 3 leads to onDataChanged(7, 4). An anchor that
                    // is absent or null gives position 1, and an empty list gives onDataChanged(7,
                    // 0).
                    for (int i = 0; i < messageAdapter.messages.size(); i++) {
                        if (locateMessage != null && TextUtils.equals(((ChatMessageInfo) messageAdapter.messages.get(i)).message.getMsgID(),
                                locateMessage.getMsgID())) {
                            position = i;
                        }
                    }
                    position = position + 1;
                    messageAdapter.onDataChanged(7, position);
                }
            }
        };

        String logText;
        if (!presenter.isReady()) {
            logText = "";
        } else {
            // A load already in flight drops this call. The flag is set here and cleared in this
            // method only on the no-more branch, so the request paths leave it set for their
            // callbacks.
            if (presenter.loading) {
                return;
            }
            presenter.loading = true;
            // With nothing more to load, the list is updated with null and the callback succeeds
            // with null data; for direction 2 that clears the shown list.
            if (!presenter.hasMore) {
                presenter.messageList.addOrUpdate(null, false);
                callback.onSuccess(null);
                presenter.loading = false;
                return;
            }
            // A null anchor means a fresh load, so the presenter's items are cleared and a change
            // is signalled before the request.
            if (message == null) {
                MessageList list = presenter.messageList;
                list.items.clear();
                list.notifyChange(1, 0);
                message = null;
            }
            ChatTarget target = presenter.callback;
            // Direction 0 asks for up to 20 messages before the anchor, using the C2C or group
            // call according to target.type.
            if (loadDirect == 0) {
                if (target.type == 1) {
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(target.id, 20, message,
                            new ListLoadCallback(presenter, callback, target));
                    return;
                }
                V2TIMManager.getMessageManager().getGroupHistoryMessageList(target.id, 20, message,
                        new ListLoadCallback(presenter, callback, target));
                return;
            }
            // Direction 2 uses an option with get type 1 and the same ListLoadCallback as
            // direction 0; direction 1 below uses get type 2 and NewerHistoryCallback.
            if (loadDirect == 2) {
                V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
                option.setCount(20);
                option.setGetType(1);
                option.setLastMsg(message);
                if (target.type == 1) {
                    option.setUserID(target.id);
                } else {
                    option.setGroupID(target.id);
                }
                V2TIMManager.getMessageManager().getHistoryMessageList(option,
                        new ListLoadCallback(presenter, callback, target));
                return;
            }
            if (loadDirect == 1) {
                V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
                option.setCount(20);
                option.setGetType(2);
                option.setLastMsg(message);
                if (target.type == 1) {
                    option.setUserID(target.id);
                } else {
                    option.setGroupID(target.id);
                }
                V2TIMManager.getMessageManager().getHistoryMessageList(option,
                        new NewerHistoryCallback(presenter, callback, target));
                return;
            }
            // Any other direction issues no request and falls through to the log call.
            logText = "";
        }
        Logger2.logInfo("", ConversationHelper.decode(ConversationHelper.decode(ConversationHelper.decode(logText))));
    }

    // 显示消息列表
    public final void showMessages(MessageListener list) {
        if (messageAdapter != null) {
            // A null list clears the adapter; otherwise the adapter takes the presenter's items
            // list by reference.
            if (list == null) messageAdapter.messages.clear();
            else {
                messageAdapter.messages = ((MessageList) list).items;
                ((MessageList) list).listener = messageAdapter;
            }
            messageAdapter.onDataChanged(0, messageAdapter.getItemCount());
            // After the refill the selections are cleared, and each call schedules a task on a new
            // java.util.Timer, whose run happens on the timer's own background thread after 500
            // ms.
            messageAdapter.selectedStates.clear();

            getPresenter();
            if (messageAdapter.getItemCount() > 0) {
                messageAdapter.getItem(1);
            }
            //启动500毫秒后的定时器
            new Timer().schedule(new chat.BaseChatLayoutTask(this), 500);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Each detach from the window runs release.
        super.onDetachedFromWindow();
        // 退出聊天界面时，执行资源清理
        release();
    }

    /**
     * loadMessages reads and writes loading and hasMore on whatever this returns, so subclasses
     * should return the same presenter on every call.
     */
    public abstract ImMessageListener getPresenter();

    /** The hidden strings stay as they are. */
    public static String decode12(String s) {
        return s;
    }
}
