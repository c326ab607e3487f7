/*
 * Routes one click to one of six handlers picked by the type code, casting target and data to the
 * classes each branch expects. Type 0 forwards a left-avatar tap from a message row, 1 flips an
 * adapter's like flag and notifies the banner pager, and 2 deletes a conversation through
 * V2TIMManager. Type 3 opens PhotoFindActivity with a shared-element transition, 4 records a
 * chosen recharge package, and any other value closes the scenario dialog and plays the scenario.
 * Target or data of the wrong class fail with ClassCastException on click.
 */
package app.chat.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.RechargePackage;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.utils.RadiusImageView;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import com.lantelor.lovespouse.common.view.gallery.BannerListenerBridge;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.lantelor.lovespouse.module.sq.InformationFragment;
import com.lantelor.lovespouse.module.sq.PhotoFindActivity;

import app.adapter.ChatListAdapter;
import app.adapter.AvatarAdapter;
import app.adapter.SelectableAdapter;
import app.adapter.RemoveCallback2;
import app.chat.ChatMessageInfo;
import app.listeners.ActivityOptionsHelper;
import app.mine.callbacks.CallbackDispatcher;

public final class ChatItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;
    public final Object data;

    public ChatItemClickListener(Object target, int position, Object data, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * Same fields as the other constructor, with data before position; ChatItemMenuListener builds
     * it with type 5, which lands in the default branch.
     */
    public ChatItemClickListener(Object target, Object data, int position, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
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
                    // MessageViewHolder sets this on the left avatar and ChatItemActionListener on
                    // the right. Both call onAvatarClick with the same arguments, so only the
                    // passed view tells the sides apart.
                    MessageViewHolder holder = (MessageViewHolder) target;
                    ChatMessageInfo chatMessageInfo = (ChatMessageInfo) data;
                    holder.onItemLongClickListener.onAvatarClick(position, view, chatMessageInfo);
                    return;
                }
            case 1:
                {
                    BannerAdapter2 avatarAdapter = (BannerAdapter2) target;
                    ImageView imageView = (ImageView) data;
                    // Flips likeState and keeps the new value for onSecondToggle; the icon below
                    // is picked from that same new state.
                    boolean z = avatarAdapter.likeState ^= true;
                    BannerAdapter2.BannerItemListener bannerItemListener = avatarAdapter.itemListener;
                    if (bannerItemListener != null) {
                        BannerViewPager.BannerCallback bannerCallback = ((BannerListenerBridge) bannerItemListener).pager.callback;
                        if (bannerCallback != null) {
                            bannerCallback.onSecondToggle(position, z);
                        }
                    }
                    imageView.setImageResource(avatarAdapter.likeState ? 2131624293 : 2131624301);
                    return;
                }
            case 2:
                {
                    ChatListAdapter chatListAdapter = (ChatListAdapter) target;
                    MessageDraft messageDraft = (MessageDraft) data;
                    // getClass() acts as a null check on the adapter before the SDK call.
                    chatListAdapter.getClass();
                    String str = messageDraft.code;
                    // The conversation is identified only by the draft's code; RemoveCallback2
                    // receives the adapter and the clicked position for the SDK's reply.
                    V2TIMManager.getConversationManager().deleteConversation(str, new RemoveCallback2(chatListAdapter, position));
                    return;
                }
            case 3:
                {
                    AvatarAdapter photoAdapter = (AvatarAdapter) target;
                    RadiusImageView imageView = (RadiusImageView) data;
                    // The adapter's listener must be a CallbackDispatcher whose target is an
                    // InformationFragment; that fragment supplies the activity and the photo list.
                    InformationFragment informationFragment = (InformationFragment) ((CallbackDispatcher) photoAdapter.listener).target;
                    int indirectValue = InformationFragment.INITIAL_VALUE;
                    // The tapped image is the shared element, named by a key from decodeText, and
                    // the options bundle later handed to startActivity carries this transition.
                    ActivityOptionsHelper.TransitionOptions options = ActivityOptionsHelper.makeSceneTransition(informationFragment.getActivity(), imageView,
                            InformationFragment.decodeText(InformationFragment.decodeText(InformationFragment.decodeText(""))));
                    Intent intent = new Intent(informationFragment.getActivity(), PhotoFindActivity.class);
                    // Two extras go in under keys from decodeText: the fragment's photos, then the
                    // tapped position.
                    intent.putExtra(InformationFragment.decodeText(InformationFragment.decodeText(InformationFragment.decodeText(""))),
                            informationFragment.photos);
                    intent.putExtra(InformationFragment.decodeText(InformationFragment.decodeText(InformationFragment.decodeText(""))),
                            position);
                    // getActivity() is called several times in this branch and must return
                    // non-null each time, so the fragment has to be attached when the tap arrives.
                    informationFragment.getActivity().startActivity(intent, options.toBundle());
                    return;
                }
            case 4:
                {
                    SelectableAdapter rechargeAdapter = (SelectableAdapter) target;
                    RechargePackage rechargePackage = (RechargePackage) data;
                    // The selection is stored even when no listener is set; a listener, if
                    // present, then gets the position and package.
                    rechargeAdapter.selectedPosition = position;
                    SelectableAdapter.SelectListener selectListener = rechargeAdapter.listener;
                    if (selectListener != null) {
                        selectListener.onItemSelected(position, rechargePackage);
                    }
                    return;
                }
            default:
                {
                    ScenarioModeActivity activity = (ScenarioModeActivity) target;
                    SoundPack scenario = (SoundPack) data;
                    // Reached from the confirm dialog that ChatItemMenuListener builds when coins
                    // run short; it closes activity.dialog and plays the scenario without checking
                    // coins.
                    activity.dialog.dismiss();
                    activity.playScenario(scenario, position);
                    return;
                }
        }
    }
}
