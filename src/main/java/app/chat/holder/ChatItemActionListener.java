/*
 * Routes one click to one of six handlers picked by the type code fixed at construction, casting
 * the stored target and data to the classes that branch expects. Type 0 forwards a message-row
 * avatar tap and 1 flips an adapter's dislike flag and tells the banner pager. Type 2 forwards a
 * contact tap, 3 pins or unpins a conversation, and 4 closes the scenario confirm dialog and
 * switches mode. Any other value opens the photo viewer from the detail activity. A target or data
 * of the wrong class for its type fails with ClassCastException on click.
 */
package app.chat.holder;

import android.view.View;
import android.widget.ImageView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import app.adapter.HolderAdapter;
import com.lantelor.lovespouse.common.view.gallery.BannerListenerBridge;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;

import app.action.ContactItem;
import app.adapter.ChatListAdapter;
import app.adapter.ContactAdapter;
import app.adapter.FollowCallback2;
import app.chat.ChatMessageInfo;
import app.listeners.DispatchListener;

import java.io.Serializable;

public final class ChatItemActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;
    public final Object data;

    public ChatItemActionListener(Object target, int position, Object data, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * Both constructors fill the same four fields. This one takes the data before the position and
     * is the one ChatItemMenuListener uses for the scenario dialog, so that data must be
     * Serializable.
     */
    public ChatItemActionListener(Object target, Serializable serializable, int position, int type) {
        this.type = type;
        this.target = target;
        this.data = serializable;
        this.position = position;
    }

    // Dispatches on type to the handler this listener was created for.
    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // MessageViewHolder registers this on the right avatar only when
                    // onItemLongClickListener is non-null, so no null check is made here.
                    MessageViewHolder holder = (MessageViewHolder) target;
                    ChatMessageInfo chatMessageInfo = (ChatMessageInfo) data;
                    holder.onItemLongClickListener.onAvatarClick(position, view, chatMessageInfo);
                    return;
                }
            case 1:
                {
                    BannerAdapter2 avatarAdapter = (BannerAdapter2) target;
                    ImageView imageView = (ImageView) data;
                    // The compound XOR flips dislikeState and z gets the new value: false becomes
                    // true, and true is what onFirstToggle receives.
                    boolean z = avatarAdapter.dislikeState ^= true;
                    BannerAdapter2.BannerItemListener bannerItemListener = avatarAdapter.itemListener;
                    if (bannerItemListener != null) {
                        // The item listener must be a BannerListenerBridge; the callback is
                        // reached through its pager and skipped when absent.
                        BannerViewPager.BannerCallback bannerCallback = ((BannerListenerBridge) bannerItemListener).pager.callback;
                        if (bannerCallback != null) {
                            bannerCallback.onFirstToggle(position, z);
                        }
                    }
                    // The icon is chosen after the callback from the flag as it now stands, so it
                    // shows the new state.
                    imageView.setImageResource(avatarAdapter.dislikeState ? 2131624466 : 2131624465);
                    return;
                }
            case 2:
                {
                    ContactAdapter contactAdapter = (ContactAdapter) target;
                    ContactItem contactItem = (ContactItem) data;
                    ContactAdapter.OnContactClickListener onContactClickListener = contactAdapter.listener;
                    // With no listener the tap does nothing; a present listener must be a
                    // DispatchListener.
                    if (onContactClickListener != null) {
                        ((DispatchListener) onContactClickListener).onItemClick2(position, contactItem);
                    }
                    return;
                }
            case 3:
                {
                    ChatListAdapter chatListAdapter = (ChatListAdapter) target;
                    MessageDraft messageDraft = (MessageDraft) data;
                    // getClass() dereferences the adapter, so a null adapter throws here before
                    // any SDK call.
                    chatListAdapter.getClass();
                    String str = messageDraft.code;
                    boolean z2 = messageDraft.enabled;
                    // The requested pin state is the inverse of enabled: an enabled draft is
                    // unpinned and a disabled one pinned. FollowCallback2 gets the adapter,
                    // position and old flag.
                    V2TIMManager.getConversationManager().pinConversation(str, !z2, new FollowCallback2(chatListAdapter, position, z2));
                    return;
                }
            case 4:
                {
                    ScenarioMode scenarioMode = (ScenarioMode) target;
                    SoundPack scenario = (SoundPack) data;
                    // This listener is a button handler of dialog6, which ChatItemMenuListener
                    // builds when coins run short, so it closes that dialog and switches with no
                    // coin check.
                    scenarioMode.dialog6.dismiss();
                    scenarioMode.switchMode(scenario, position);
                    return;
                }
            default:
                {
                    HolderAdapter imageAdapter = (HolderAdapter) target;
                    RadiusImageView imageView = (RadiusImageView) data;
                    // The adapter's context must be a DynamicDetailActivity; its frequency
                    // supplies the image list passed along with the tapped view and position.
                    DynamicDetailActivity dynamicDetailActivity = (DynamicDetailActivity) imageAdapter.context;
                    dynamicDetailActivity.openPhotoFind(position, imageView, dynamicDetailActivity.frequency.getImages());
                    return;
                }
        }
    }
}
