/*
 * Routes one click to one of six handlers by the type code, casting target and data to the classes
 * each branch expects. Type 0 opens the message menu for a failed message, 1 flips a thumb flag
 * and notifies the banner pager, 2 opens ImageViewerActivity for one path of a list, and 3 deletes
 * a conversation. Type 4 and any other value run one scenario flow, for a fragment and for an
 * activity. That flow closes the current dialog and compares the cached user's coins with the
 * scenario price. It then either posts the scenario id through the presenter or shows a
 * non-cancelable confirm dialog whose button handler switches directly.
 */
package app.chat.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.im.chat.layout.message.MessageLayout;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.view.gallery.BannerAdapter2;
import com.lantelor.lovespouse.common.view.gallery.BannerListenerBridge;
import com.lantelor.lovespouse.common.view.gallery.BannerViewPager;
import com.lantelor.lovespouse.module.home.ScenarioMode;
import com.lantelor.lovespouse.module.home.ScenarioModeActivity;
import com.lantelor.lovespouse.module.mine.ImageViewerActivity;

import app.adapter.ConversationAdapter;
import app.adapter.RemoveCallback;
import app.adapter.PhotoGridAdapter;
import app.adapter.GridImageAdapter;
import app.bridge.ScenarioClickListener;
import app.chat.ChatMessageInfo;
import app.ui.ClickHandler2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatItemMenuListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;
    public final Object data;

    public ChatItemMenuListener(Object target, int position, Object data, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public ChatItemMenuListener(Object target, Object data, int position, int type) {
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
                    MessageViewHolder messageViewHolder = (MessageViewHolder) target;
                    ChatMessageInfo chatMessageInfo = (ChatMessageInfo) data;
                    MessageLayout.OnItemLongClickListener onItemLongClickListener = messageViewHolder.onItemLongClickListener;
                    if (onItemLongClickListener != null) {
                        // MessageViewHolder attaches this only for message state 3, so a plain tap
                        // on a failed message reuses the long-click handler, anchored on
                        // contentContainer rather than on the tapped view.
                        onItemLongClickListener.onItemLongClick(position, messageViewHolder.contentContainer, chatMessageInfo);
                    }
                    return;
                }
            case 1:
                {
                    BannerAdapter2 avatarAdapter = (BannerAdapter2) target;
                    ImageView imageView = (ImageView) data;
                    // Flips thumbState; onThirdToggle and the icon both use the new value.
                    boolean z = avatarAdapter.thumbState ^= true;
                    BannerAdapter2.BannerItemListener bannerItemListener = avatarAdapter.itemListener;
                    if (bannerItemListener != null) {
                        BannerViewPager.BannerCallback bannerCallback = ((BannerListenerBridge) bannerItemListener).pager.callback;
                        if (bannerCallback != null) {
                            bannerCallback.onThirdToggle(position, z);
                        }
                    }
                    imageView.setImageResource(avatarAdapter.thumbState ? 2131624468 : 2131624467);
                    return;
                }
            case 2:
                {
                    PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) target;
                    // Data is a list of path strings; a position past its end throws
                    // IndexOutOfBoundsException.
                    List list = (List) data;
                    int indirectValue = PhotoGridAdapter.DEFAULT_VALUE;
                    photoGridAdapter.getClass();
                    GridImageAdapter host;
                    // The owning GridImageAdapter supplies the context that both builds and starts
                    // the intent; the path goes in under a key from decodeText.
                    Intent intent = new Intent((host = photoGridAdapter.owner).context, ImageViewerActivity.class);
                    intent.putExtra(PhotoGridAdapter.decodeString(PhotoGridAdapter.decodeString(PhotoGridAdapter.decodeString(""))),
                            (String) list.get(position));
                    host.context.startActivity(intent);
                    return;
                }
            case 3:
                {
                    ConversationAdapter conversationAdapter = (ConversationAdapter) target;
                    MessageDraft messageDraft = (MessageDraft) data;
                    conversationAdapter.getClass();
                    String str = messageDraft.code;
                    // Deletion works like ChatItemClickListener's type 2 but reports to
                    // RemoveCallback with a ConversationAdapter.
                    V2TIMManager.getConversationManager().deleteConversation(str, new RemoveCallback(conversationAdapter, position));
                    return;
                }
            case 4:
                {
                    ScenarioMode scenarioMode = (ScenarioMode) target;
                    SoundPack scenario = (SoundPack) data;
                    // The open dialog is closed first. When coins run short, dialog6 is then
                    // replaced by a new non-cancelable dialog whose handlers are ClickHandler2
                    // with code 21 and ChatItemActionListener type 4, which closes it and calls
                    // switchMode.
                    scenarioMode.dialog6.dismiss();
                    // getInstance is called with the activity and its result dropped; the balance
                    // is then read through the static getObject.
                    JsonCacheHelper.getInstance(scenarioMode.getActivity()).getClass();
                    // The check uses >=, so an equal balance is enough: 50 coins buy a 50-coin
                    // scenario, while 49 coins lead to the dialog.
                    if (((UserProfile3) JsonCacheHelper.getObject(UserProfile3.class)).getGoldCoin() >= scenario.getGoldCoin()) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put(ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))),
                                    scenario.getId());
                        } catch (JSONException e) {
                            // A JSONException is rethrown unchecked and leaves onClick.
                            throw new RuntimeException(e);
                        }
                        // Index and scenario are stored before postProfile is called, so both are
                        // set by the time the request is posted.
                        scenarioMode.currentIndex = position;
                        scenarioMode.pendingMode = scenario;
                        scenarioMode.presenter.postProfile(jSONObject);
                    } else {
                        (scenarioMode.dialog6 = DialogHelper.showConfirmDialog(scenarioMode.getActivity(), scenarioMode.getString(2131822191),
                                ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))),
                                ScenarioMode.decodeText(ScenarioMode.decodeText(ScenarioMode.decodeText(""))), scenarioMode.getString(2131822192), false,
                                new ClickHandler2(scenarioMode, 21), new ChatItemActionListener(scenarioMode, scenario, position, 4))).setCancelable(false);
                    }
                    return;
                }
            default:
                {
                    ScenarioModeActivity activity = (ScenarioModeActivity) target;
                    SoundPack scenario = (SoundPack) data;
                    activity.dialog.dismiss();
                    // Same flow as the fragment case, with activity.dialog, pendingScenario and
                    // ScenarioModeActivity.decode. The short-of-coins dialog instead uses
                    // ScenarioClickListener with code 1 and ChatItemClickListener type 5, whose
                    // default branch closes it and calls playScenario.
                    JsonCacheHelper.getInstance(activity).getClass();
                    if (((UserProfile3) JsonCacheHelper.getObject(UserProfile3.class)).getGoldCoin() >= scenario.getGoldCoin()) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put(ScenarioModeActivity.decode(ScenarioModeActivity.decode(ScenarioModeActivity.decode(""))),
                                    scenario.getId());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        activity.currentIndex = position;
                        activity.pendingScenario = scenario;
                        activity.presenter.postProfile(jSONObject);
                    } else {
                        (activity.dialog = DialogHelper.showConfirmDialog(activity, activity.getString(2131822191),
                                ScenarioModeActivity.decode(ScenarioModeActivity.decode(ScenarioModeActivity.decode(""))),
                                ScenarioModeActivity.decode(ScenarioModeActivity.decode(ScenarioModeActivity.decode(""))),
                                activity.getString(2131822192), false, new ScenarioClickListener(activity, 1),
                                new ChatItemClickListener(activity, scenario, position, 5))).setCancelable(false);
                    }
                    return;
                }
        }
    }
}
