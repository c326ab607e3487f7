/*
 * Routes a click to one of many handlers, picked by an integer action fixed at construction;
 * target is the object the handler works on and position is usually a list index. Most branches
 * cast target to an adapter, read its listener field and return silently when it is null. Several
 * then reach through that listener to an owning fragment or activity and change its fields
 * directly. The cast in each branch must match the action, or the click throws ClassCastException.
 * Actions outside 0 to 23 take the default branch, which expects an ExploreItemListener.
 */
package app.base2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ChatAdapter;
import app.adapter.ChoiceAdapter;
import app.adapter.CollectAdapter;
import app.adapter.EvaluationCardAdapter;
import app.adapter.EvaluationCardAdapter.Listener;
import app.adapter.FeedAdapter;
import app.adapter.MatchAdapter;
import app.adapter.MediaAdapter;
import app.adapter.MediaItemListener;
import app.adapter.MemberInfoAdapter;
import app.adapter.MemberInfoAdapter.OnMemberClickListener;
import app.adapter.NestedListAdapter;
import app.adapter.NoticeAdapter;
import app.adapter.NoticeAdapter.Callback;
import app.adapter.OptionAdapter2;
import app.adapter.PostAdapter;
import app.adapter.ProfileAdapter;
import app.adapter.ProfileCardAdapter;
import app.adapter.RecordAdapter;
import app.adapter.SelectableIconAdapter;
import app.adapter.StringAdapter;
import app.adapter.UserCardAdapter;
import app.adapter.UserCardAdapter.ActionListener;
import app.listener.PlotListCallback;
import app.listeners.DialogUtils;
import app.mine.callbacks.FeedbackThumbAdapter;
import app.mine.callbacks.ReportImageAdapter;
import app.msg.callback.DispatchListener;
import app.msg.callback.HdMsgCallback;
import app.msg.callback.MultiTypeListener;
import app.sq.ui.DynamicMsgItemListener;
import app.ui.ClickDispatcher;
import app.ui.callbacks.AddFriendCallback;
import app.ui.callbacks.FriendListAdapter;
import util.Logger2;
import util.WindowUtils;

import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.bean.CardInfo;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.FrequencyCollect;
import com.lantelor.lovespouse.common.bean.FriendItem;
import com.lantelor.lovespouse.common.bean.RoomEvent;
import com.lantelor.lovespouse.common.utils.DialogDismissClickListener;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.DecrementLongClickListener;
import com.lantelor.lovespouse.common.utils.DismissClickListener2;
import com.lantelor.lovespouse.common.utils.IncrementLongClickListener;
import com.lantelor.lovespouse.common.utils.MultiClickListener;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.companion.AiItemClickListener;
import com.lantelor.lovespouse.module.companion.AiMainActivity;
import com.lantelor.lovespouse.module.companion.DelAiActivity;
import com.lantelor.lovespouse.module.cp.AdapterCallback;
import com.lantelor.lovespouse.module.cp.ItemClickListener;
import com.lantelor.lovespouse.module.hd.AddFriendActivity;
import com.lantelor.lovespouse.module.hd.NewcomersFragment;
import com.lantelor.lovespouse.module.home.ControlActivityListener;
import com.lantelor.lovespouse.module.mine.ActionClickListener;
import com.lantelor.lovespouse.module.mine.DrRzActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity.PhotoGridAdapter;
import com.lantelor.lovespouse.module.mine.FeedbackRecordDetailActivity;
import com.lantelor.lovespouse.module.mine.ImageViewerActivity;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.mine.UserFeedbackPhotoAdapter;
import com.lantelor.lovespouse.module.msg.HdMsgFragment;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.sj.MyCardFragment;
import com.lantelor.lovespouse.module.sq.CollectExploreFragment;
import com.lantelor.lovespouse.module.sq.ExploreItemListener;
import com.lantelor.lovespouse.module.sq.DynamicCallback;
import com.lantelor.lovespouse.module.sq.ExplorePreviewActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;
import com.lantelor.lovespouse.module.sq.ShareYyPickListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// 根据 action 分发列表项与弹窗按钮的点击事件
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 23 each have a case and any other value goes to default.
     */
    public final int action;
    public final Object target;
    /**
     * A row index for most branches; for action 0 it carries the permission request code passed in
     * by PermissionResultCallback and is not read.
     */
    public final int position;
    
    /**
     * The argument order is position, action, target, unlike the field order; new
     * DialogClickListener(i, 0, this) sets action 0 and position i.
     */
    public DialogClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.target = obj;
        this.position = i;
    }
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Dismisses the rationale dialog stored on the fragment that owns the permission
            // callback.
            case 0:
                ((PermissionResultCallback) this.target).owner.dialog.dismiss();
                return;
            case 1:
                RecordAdapter.RecordItemListener recordItemListener2 = ((RecordAdapter) this.target).listener;
                if (recordItemListener2 != null) {
                    AiMainActivity aiMainActivity = ((AiItemClickListener) recordItemListener2).activity;
                    // Ignores a stale position after the list shrinks; with 3 items, position 3 or
                    // above does nothing.
                    if (aiMainActivity.aiItems.size() > this.position) {
                        Bundle bundle = new Bundle();
                        // The chosen item goes into the Bundle under a key built by nested
                        // decode98 calls, and DelAiActivity is started through Logger2.
                        bundle.putSerializable(AiItemClickListener.decode98(AiItemClickListener.decode98(AiItemClickListener.decode98(""))), (Serializable) aiMainActivity.aiItems.get(this.position));
                        Logger2.startActivity(aiMainActivity, DelAiActivity.class, bundle);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                OnMemberClickListener memberInfoListener = ((MemberInfoAdapter) this.target).listener;
                if (memberInfoListener != null) {
                    MyCardFragment myCardFragment = (MyCardFragment) ((MultiTypeListener) memberInfoListener).listener;
                    // The position is used without a size check, so it must lie inside props; the
                    // chosen card is kept in selectedProp on the fragment.
                    myCardFragment.selectedProp = (CardInfo) myCardFragment.props.get(this.position);
                    Activity activity = myCardFragment.getActivity();
                    CardInfo cardInfo = myCardFragment.selectedProp;
                    // Built with code 3 and handed, together with quantityText, to the confirm
                    // button's MultiClickListener.
                    DispatchListener dispatchTarget = new DispatchListener(myCardFragment, 3);

                    Dialog dialog = new Dialog(activity, 2131886381);
                    dialog.setContentView(2131493046);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams params = WindowUtils.setPadding(window, 0, 0, 0, 0);
                    // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog
                    // fills the width and sizes its height to its content.
                    params.width = -1;
                    params.height = -2;
                    ImageView productImage = (ImageView) DialogUtils.applyWindowAndFind(window, 80, params, dialog, 2131296858);
                    TextView productName = (TextView) dialog.findViewById(2131297939);
                    TextView productDesc = (TextView) dialog.findViewById(2131297941);
                    TextView stockText = (TextView) dialog.findViewById(2131297940);
                    TextView quantityText = (TextView) dialog.findViewById(2131297955);
                    View decreaseButton = (ImageView) dialog.findViewById(2131296937);
                    View increaseButton = (ImageView) dialog.findViewById(2131296936);
                    View closeButton = (ImageView) dialog.findViewById(2131296927);
                    View transparentArea = dialog.findViewById(2131298356);
                    View confirmButton = (TextView) dialog.findViewById(2131297931);

                    closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 6));
                    transparentArea.setOnClickListener(new DismissClickListener2(dialog, 6));
                    int imageResourceId = 0;
                    // Types 1, 2 and 3 each set an image; any other type leaves the image view
                    // unchanged and imageResourceId stays 0.
                    int cardType = cardInfo.getType();
                    if (cardType == 1) {
                        imageResourceId = 2131624354;
                        productImage.setImageResource(imageResourceId);
                    } else if (cardType == 2) {
                        imageResourceId = 2131624302;
                        productImage.setImageResource(imageResourceId);
                    } else if (cardType == 3) {
                        imageResourceId = 2131624470;
                        productImage.setImageResource(imageResourceId);
                    }
                    productName.setText(cardInfo.getName());
                    productDesc.setText(cardInfo.getDescription());
                    // String.valueOf turns the stock into text, which avoids setText(int), because
                    // that overload reads the number as a resource id.
                    stockText.setText(String.valueOf(cardInfo.getStock()));
                    confirmButton.setOnClickListener(new MultiClickListener(dialog, 2, dispatchTarget, quantityText));
                    // Both buttons share quantityText with their click and long-click listeners;
                    // the decrease button uses the imported app.ui ClickDispatcher, while the
                    // increase button names app.base2.ClickDispatcher explicitly.
                    decreaseButton.setOnClickListener(new ClickDispatcher(quantityText, 6));
                    decreaseButton.setOnLongClickListener(new DecrementLongClickListener(quantityText));
                    increaseButton.setOnLongClickListener(new IncrementLongClickListener(quantityText));
                    increaseButton.setOnClickListener(new app.base2.ClickDispatcher(quantityText, 7));
                    dialog.setCancelable(true);
                    // The dialog is shown only while the activity is not finishing, since adding a
                    // window to a closing activity can fail.
                    if (!activity.isFinishing()) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ProfileAdapter.ProfileListener profileListener = ((ProfileAdapter) this.target).listener;
                if (profileListener != null) {
                    profileListener.onPrimaryClicked(this.position);
                    return;
                }
                return;
            case 4:
                ProfileCardAdapter.ProfileCardListener profileCardListener = ((ProfileCardAdapter) this.target).listener;
                // The listener is cast to DynamicMsgItemListener, so this adapter must be given
                // only that listener type when used with action 4.
                if (profileCardListener != null) {
                    ((DynamicMsgItemListener) profileCardListener).onItemClick(this.position);
                    return;
                }
                return;
            case 5:
                OptionAdapter2.OnOptionSelectedListener optionSelectedListener = ((OptionAdapter2) this.target).listener;
                if (optionSelectedListener != null) {
                    optionSelectedListener.onSelect(this.position);
                    return;
                }
                return;
            case 6:
                FeedAdapter.FeedListener feedListener = ((FeedAdapter) this.target).listener;
                // Requires the FeedAdapter listener to be an AdapterCallback.
                if (feedListener != null) {
                    ((AdapterCallback) feedListener).onItemClick(this.position);
                    return;
                }
                return;
            case 7:
                CollectAdapter.CollectItemListener collectItemListener = ((CollectAdapter) this.target).listener;
                if (collectItemListener != null) {
                    ExploreItemListener exploreListener = (ExploreItemListener) collectItemListener;
                    CollectExploreFragment collectExploreFragment = exploreListener.fragment;
                    List<FrequencyCollect> list = collectExploreFragment.items;
                    // A null items list, or a position at or past its end, makes the click do
                    // nothing.
                    if (list == null || list.size() <= this.position) {
                        return;
                    }
                    collectExploreFragment.selectedItem = (FrequencyCollect) collectExploreFragment.items.get(this.position);
                    String string = collectExploreFragment.getString(2131821272);
                    // Type 2 uses a second prompt string; every other type keeps the first.
                    if (collectExploreFragment.type == 2) {
                        string = collectExploreFragment.getString(2131821273);
                    }
                    // The dialog is kept in loadingDialog, which the default branch later passes
                    // to WindowUtils.dismissAndBundle.
                    collectExploreFragment.loadingDialog = DialogHelper.showSingleButtonDialog(collectExploreFragment.getActivity(), string, new ActionClickListener(exploreListener, 8));
                    return;
                }
                return;
            case 8:
                ActionListener actionListener = ((UserCardAdapter) this.target).listener;
                if (actionListener != null) {
                    actionListener.onEditClicked(this.position);
                    return;
                }
                return;
            case 9:
                Callback callback = ((NoticeAdapter) this.target).listener;
                if (callback != null) {
                    HdMsgFragment hdMsgFragment = ((HdMsgCallback) callback).fragment;
                    // Returns when messages is null or position is past its end.
                    if (hdMsgFragment.messages == null || hdMsgFragment.messages.size() <= this.position) {
                        return;
                    }
                    RoomEvent roomEvent = (RoomEvent) hdMsgFragment.messages.get(this.position);
                    Bundle bundle2 = new Bundle();
                    // The event's user id goes into the Bundle as an int, and FriendHomeActivity
                    // is started through Logger2.
                    bundle2.putInt(HdMsgCallback.decodeString(HdMsgCallback.decodeString(HdMsgCallback.decodeString(""))), roomEvent.getUserId());
                    Logger2.startActivity(hdMsgFragment.getActivity(), FriendHomeActivity.class, bundle2);
                    return;
                }
                return;
            case 10:
                PostAdapter.PostActionListener postActionListener = ((PostAdapter) this.target).listener;
                // Opens the post detail for the row, with false as the second argument.
                if (postActionListener != null) {
                    ((DynamicCallback) postActionListener).openDetail(this.position, false);
                    return;
                }
                return;
            case 11:
                Listener listener = ((EvaluationCardAdapter) this.target).listener;
                // Requires the EvaluationCardAdapter listener to be the cp module's
                // ItemClickListener.
                if (listener != null) {
                    ((ItemClickListener) listener).onItemClick(this.position);
                    return;
                }
                return;
            case 12:
                MatchAdapter.MatchItemListener matchItemListener = ((MatchAdapter) this.target).listener;
                if (matchItemListener != null) {
                    NewcomersFragment newcomersFragment = ((com.lantelor.lovespouse.module.hd.ItemClickListener) matchItemListener).fragment;
                    // Only a position inside list is handled; the picked entry is kept in
                    // talentInfo.
                    if (newcomersFragment.list.size() > this.position) {
                        newcomersFragment.talentInfo = newcomersFragment.list.get(this.position);
                        // Both ids are parsed as decimal ints, so a non-numeric id throws
                        // NumberFormatException. A call starts only for another user with status
                        // 3; status 2 and status 1 each show their own toast. Any other status,
                        // including 3 on the user's own entry, does nothing.
                        if (Integer.parseInt(newcomersFragment.talentInfo.getUserId()) != Integer.parseInt(newcomersFragment.userId) && newcomersFragment.talentInfo.getOnlineStatus() == 3) {
                            newcomersFragment.startCall();
                            return;
                        }
                        if (newcomersFragment.talentInfo.getOnlineStatus() == 2) {
                            ToastUtils.showLongToast(newcomersFragment.getString(2131821368));
                            return;
                        } else if (newcomersFragment.talentInfo.getOnlineStatus() != 1) {
                            return;
                        } else {
                            ToastUtils.showLongToast(newcomersFragment.getString(2131821367));
                            return;
                        }
                    }
                    return;
                }
                return;
            case 13:
                MediaAdapter mediaAdapter = (MediaAdapter) this.target;
                MediaItemListener mediaItemListener2 = (MediaItemListener) mediaAdapter.listener;
                NestedListAdapter nestedListAdapter = mediaItemListener2.owner;
                // Selections are stored per outer row, under a key made of a decoded prefix
                // followed by the outer row index, so row 4 and row 5 have separate sets.
                HashMap map = nestedListAdapter.selectedPositionsByKey;
                String sb = MediaItemListener.decodeString(MediaItemListener.decodeString(MediaItemListener.decodeString(""))) + mediaItemListener2.position;
                HashSet<Integer> hashSet = (HashSet<Integer>) map.get(sb);
                MediaAdapter mediaAdapter2 = nestedListAdapter.adaptersByKey.get(MediaItemListener.decodeString(MediaItemListener.decodeString(MediaItemListener.decodeString(""))) + mediaItemListener2.position);
                // 单选：点中已选项则取消，否则只保留当前项
                if (hashSet == null || !hashSet.contains(Integer.valueOf(this.position))) {
                    // The first selection in a row creates its set.
                    if (hashSet == null) {
                        hashSet = new HashSet<>();
                    }
                    // For example, with {2} stored and position 5 clicked, the set becomes {5};
                    // clicking 5 again empties it.
                    hashSet.clear();
                    hashSet.add(Integer.valueOf(this.position));
                    // Reports the outer row, the inner position, the button at that position and
                    // true; the else path reports false for the same button.
                    nestedListAdapter.listener.onItemSelected(mediaItemListener2.position, this.position, (ControlButton) mediaAdapter2.getItem(this.position), true);
                } else {
                    hashSet.remove(Integer.valueOf(this.position));
                    nestedListAdapter.listener.onItemSelected(mediaItemListener2.position, this.position, (ControlButton) mediaAdapter2.getItem(this.position), false);
                }
                // The same set object is stored under the key and assigned to the inner adapter,
                // so both read one selection.
                nestedListAdapter.selectedPositionsByKey.put(MediaItemListener.decodeString(MediaItemListener.decodeString(MediaItemListener.decodeString(""))) + mediaItemListener2.position, hashSet);
                mediaAdapter2.selectedPositions = hashSet;
                // The row bean's buttons are reloaded before the notify call, so the redraw uses
                // the updated selection.
                mediaAdapter2.replaceAll(mediaItemListener2.bean.getButtons());
                mediaAdapter2.notifyDataSetHasChanged();
                return;
            // There is no null check here, so the listener must be set and must be a
            // ControlActivityListener.
            case 14:
                ((ControlActivityListener) ((SelectableIconAdapter) this.target).listener).selectItem(this.position);
                return;
            case 15:
                ChatAdapter.ChatSelectListener chatSelectListener = ((ChatAdapter) this.target).listener;
                if (chatSelectListener != null) {
                    PlotListActivity plotListActivity = ((PlotListCallback) chatSelectListener).activity;
                    // Clicking the row that is already selected stops playback and sets
                    // selectedPosition to -1 before redrawing.
                    if (plotListActivity.plotAdapter.selectedPosition == this.position) {
                        plotListActivity.stopPlayback();
                        plotListActivity.plotAdapter.selectedPosition = -1;
                        plotListActivity.plotAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Any other row in range becomes current, mode is set to 2, and
                    // checkStoragePermission is called with the activity.
                    if (plotListActivity.plotList.size() > this.position) {
                        plotListActivity.currentIndex = this.position;
                        plotListActivity.currentPlot = (Device) plotListActivity.plotList.get(this.position);
                        plotListActivity.mode = 2;
                        PlotListActivity.checkStoragePermission(plotListActivity);
                        return;
                    }
                    return;
                }
                return;
            // The listener is cast to CallbackDispatcher from the Android data transport runtime
            // package; any other type throws ClassCastException.
            case 16:
                ((com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher) ((StringAdapter) this.target).listener).onSelect(this.position);
                return;
            case 17:
                ChoiceAdapter.ChoiceListener choiceListener = ((ChoiceAdapter) this.target).listener;
                // Requires the ChoiceAdapter listener to be a ShareYyPickListener.
                if (choiceListener != null) {
                    ((ShareYyPickListener) choiceListener).onYySelected(this.position);
                    return;
                }
                return;
            case 18:
                FriendListAdapter friendListAdapter = (FriendListAdapter) this.target;
                AddFriendActivity addFriendActivity = friendListAdapter.activity;
                // Sends an IM SDK friend request for the clicked search result, with add type 2
                // and a decoded source string; AddFriendCallback receives the outcome.
                V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(((FriendItem) addFriendActivity.searchResults.get(this.position)).getFriendId());
                application.setAddWording(addFriendActivity.getString(2131820950));
                application.setAddType(2);
                application.setAddSource(AddFriendActivity.decodeString(AddFriendActivity.decodeString(AddFriendActivity.decodeString(""))));
                V2TIMManager.getFriendshipManager().addFriend(application, new AddFriendCallback(addFriendActivity));
                return;
            case 19:
                DrRzActivity drRzActivity = ((PhotoGridAdapter) this.target).owner;
                // Removal followed by appending null when the last slot is filled keeps a null
                // placeholder at the end: [a, b, null] minus 0 gives [b, null], and [a, b, c]
                // minus 1 gives [a, c, null]. The list must still hold an element after removal,
                // or get(size - 1) throws.
                drRzActivity.gridImagePaths.remove(this.position);
                if (drRzActivity.gridImagePaths.get(drRzActivity.gridImagePaths.size() - 1) != null) {
                    drRzActivity.gridImagePaths.add(null);
                }
                // extraList is trimmed only when it reaches past position, so it can be shorter
                // than gridImagePaths.
                if (drRzActivity.extraList.size() > this.position) {
                    drRzActivity.extraList.remove(this.position);
                }
                drRzActivity.photoAdapter.notifyDataSetChanged();
                return;
            case 20:
                FeedbackThumbAdapter feedbackThumbAdapter = (FeedbackThumbAdapter) this.target;
                int i = FeedbackThumbAdapter.DEFAULT_TYPE;
                feedbackThumbAdapter.getClass();
                FeedbackRecordDetailActivity feedbackRecordDetailActivity = feedbackThumbAdapter.activity;
                Intent intent = new Intent(feedbackRecordDetailActivity, ImageViewerActivity.class);
                // Passes the reply image URL at position to ImageViewerActivity as a String extra.
                intent.putExtra(FeedbackThumbAdapter.decodeText(FeedbackThumbAdapter.decodeText(FeedbackThumbAdapter.decodeText(""))), (String) feedbackRecordDetailActivity.replyImageUrls.get(this.position));
                feedbackRecordDetailActivity.startActivity(intent);
                return;
            case 21:
                // The fully qualified name selects the module.mine PhotoGridAdapter, not the
                // DrRzActivity nested class imported above; removal happens in its static helper.
                com.lantelor.lovespouse.module.mine.PhotoGridAdapter.removeImage((com.lantelor.lovespouse.module.mine.PhotoGridAdapter) this.target, this.position);
                return;
            case 22:
                NewReportActivity newReportActivity = ((ReportImageAdapter) this.target).activity;
                // Same placeholder rule as action 19: after removal a null is appended if the last
                // image is not null, and paths is trimmed only if long enough.
                newReportActivity.images.remove(this.position);
                if (newReportActivity.images.get(newReportActivity.images.size() - 1) != null) {
                    newReportActivity.images.add(null);
                }
                if (newReportActivity.paths.size() > this.position) {
                    newReportActivity.paths.remove(this.position);
                }
                newReportActivity.imageAdapter.notifyDataSetChanged();
                return;
            case 23:
                UserFeedbackPhotoAdapter.removePhoto((UserFeedbackPhotoAdapter) this.target, this.position);
                return;
            default:
                // Target must be an ExploreItemListener. The Bundle returned by dismissing
                // loadingDialog carries the item at position, unchecked against the list size, to
                // ExplorePreviewActivity.
                CollectExploreFragment collectExploreFragment2 = ((ExploreItemListener) this.target).fragment;
                Bundle bundle3 = WindowUtils.dismissAndBundle(collectExploreFragment2.loadingDialog);
                bundle3.putSerializable(ExploreItemListener.decodeString(ExploreItemListener.decodeString(ExploreItemListener.decodeString(""))), (Serializable) collectExploreFragment2.items.get(this.position));
                Logger2.startActivity(collectExploreFragment2.getActivity(), ExplorePreviewActivity.class, bundle3);
                return;
        }
    }
}
