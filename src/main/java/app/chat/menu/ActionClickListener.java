/*
 * Handles four kinds of click, and the mode number given at construction picks which one runs. The
 * general constructor stores target, extra and index as untyped values, and onClick casts them
 * back according to mode. Each caller must therefore pass the object types that its mode expects,
 * or the cast throws ClassCastException. Mode 0 toggles a message's selection, mode 1 flips a
 * banner item's collect flag, mode 2 pins or unpins a conversation, and any other mode opens an
 * image viewer for a friend search result.
 */
package app.chat.menu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.adapter.ConversationAdapter;
import app.adapter.FollowCallback;
import app.ui.callbacks.FriendListAdapter;
import app.listeners.ActivityOptionsHelper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.bean.FriendItem;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.im.chat.layout.message.ChatMessageLayout;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import com.lantelor.lovespouse.common.view.gallery.BannerListenerBridge;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;
import com.lantelor.lovespouse.module.mine.ImageViewerActivity;

import java.util.HashMap;

public final class ActionClickListener
        implements android.view.View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * through to the image viewer branch.
     */
    public final int mode;
    public final Object target;
    public final int index;
    public final Object extra;

    /**
     * Watch the argument order: obj becomes target, obj1 becomes extra, i is the index and the
     * last argument is the mode. For example, new ActionClickListener(layout, uuid, 4, 0) toggles
     * the message with that uuid and redraws row 4.
     */
    public ActionClickListener(Object obj, Object obj1, int i, int j)
    {
        mode = j;
        target = obj;
        extra = obj1;
        index = i;
    }

    /**
     * Form used by banner buttons: the mode is fixed to 1, and the image view is kept so its icon
     * can be swapped after the toggle.
     */
    public ActionClickListener(BannerAdapter2 banneradapter, int i, ImageView imageview)
    {
        mode = 1;
        target = banneradapter;
        index = i;
        extra = imageview;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
        case 0:
        {
            // toggle the selection of one message
            ChatMessageLayout chatmessagelayout = (ChatMessageLayout)target;
            String s = (String)extra;
            // The new state is the opposite of what isSelected reports now, so a selected message
            // becomes unselected and an unselected one becomes selected.
            boolean flag = !chatmessagelayout.isSelected(s);
            HashMap<String, Boolean> hashmap = chatmessagelayout.selectedStates;
            // If the layout has no selection map, the state is not stored, but the row is still
            // redrawn.
            if (hashmap != null)
            {
                hashmap.put(s, flag);
            }
            // Only one row is rebound, so index must be the adapter position of the message whose
            // uuid is in extra.
            chatmessagelayout.notifyItemChanged(index);
            return;
        }

        case 1:
        {
            // toggle the like state of a banner item, own items can't be liked
            BannerAdapter2 banneradapter = (BannerAdapter2)target;
            ImageView imageview = (ImageView)extra;
            int liked = banneradapter.banners.get(index).getIsCollect();
            // The item's user id is compared as a string with the saved id. On a match the user
            // only sees a toast and the flag stays unchanged.
            if (PrefsHelper.getSavedId().equals(String.valueOf(banneradapter.banners.get(index).getUserId())))
            {
                ToastUtils.showLongToast(banneradapter.context.getString(0x7f11060e));
            } else
            if (banneradapter.itemListener != null)
            {
                // Without an item listener nothing changes, because the flag update and the
                // callback both sit in this branch. A value of 1 counts as collected; any other
                // value is treated as not collected and becomes 1.
                int resId;
                if (liked == 1)
                {
                    banneradapter.banners.get(index).setIsCollect(0);
                    // The item listener is cast to BannerListenerBridge, and its pager's callback
                    // is told the position and the new state, which is false when un-collecting.
                    BannerViewPager.BannerCallback likeListener = ((BannerListenerBridge)banneradapter.itemListener).pager.callback;
                    if (likeListener != null)
                    {
                        likeListener.onFourthToggle(index, false);
                    }
                    resId = 0x7f0e0209;
                } else
                {
                    banneradapter.banners.get(index).setIsCollect(1);
                    BannerViewPager.BannerCallback likeListener = ((BannerListenerBridge)banneradapter.itemListener).pager.callback;
                    if (likeListener != null)
                    {
                        likeListener.onFourthToggle(index, true);
                    }
                    resId = 0x7f0e0208;
                }
                // The icon resource is chosen to match the new state, so the drawn icon agrees
                // with the flag just set.
                imageview.setImageResource(resId);
            }
            return;
        }

        case 2:
        {
            // pin or unpin the conversation
            ConversationAdapter conversationadapter = (ConversationAdapter)target;
            MessageDraft messagedraft = (MessageDraft)extra;
            // The pin request sends the inverse of the draft's enabled flag, so a pinned
            // conversation is unpinned and an unpinned one is pinned. FollowCallback gets the old
            // flag and the row index for handling the result.
            String code = messagedraft.code;
            boolean flag = messagedraft.enabled;
            V2TIMManager.getConversationManager().pinConversation(code, !flag, new FollowCallback(conversationadapter, index, flag));
            return;
        }

        default:
        {
            // open the image viewer with a shared element transition
            FriendListAdapter friendlistadapter = (FriendListAdapter)target;
            ImageView imageview = (ImageView)extra;
            int state = FriendListAdapter.defaultType;
            AddFriendActivity addfriendactivity;
            // The intent and the shared element transition both use the activity that owns the
            // adapter, and the tapped image view is the shared element, so the viewer animates
            // from it.
            Intent intent = new Intent(addfriendactivity = friendlistadapter.activity, ImageViewerActivity.class);
            ActivityOptionsHelper.TransitionOptions options = ActivityOptionsHelper.makeSceneTransition(addfriendactivity, imageview, FriendListAdapter.decodeString(FriendListAdapter.decodeString(FriendListAdapter.decodeString(""))));
            // The viewer receives the friend icon of the search result at index, so index must be
            // a valid position in searchResults.
            intent.putExtra(FriendListAdapter.decodeString(FriendListAdapter.decodeString(FriendListAdapter.decodeString(""))), ((FriendItem)addfriendactivity.searchResults.get(index)).getFriendIcon());
            addfriendactivity.startActivity(intent, options.toBundle());
            return;
        }
        }
    }
}
