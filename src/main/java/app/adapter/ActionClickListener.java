/*
 * Routes a click on a list item, button or dialog entry to the code that owns it, so one listener
 * class serves many screens. Each instance holds a selector, an owner object and an item position.
 * onClick switches on the selector, casts the owner to the adapter, activity or callback that
 * selector expects, and then either forwards the position to the owner's listener or acts
 * directly: it opens a chat, toggles a selection, sends a request or sends a broadcast. The
 * selector and owner must match, or the cast throws ClassCastException at click time. Any selector
 * outside 0 to 16 takes the default branch, which treats the owner as the post detail activity.
 */
package app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ControlButton;
import com.lantelor.lovespouse.common.bean.CountItem;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.bean.RoomEvent;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.companion.AiItemClickListener;
import com.lantelor.lovespouse.module.cp.AdapterCallback;
import com.lantelor.lovespouse.module.cp.HomeEvaluationFragment;
import com.lantelor.lovespouse.module.cp.ItemClickListener;
import com.lantelor.lovespouse.module.home.MainFragment.ContactHandler;
import com.lantelor.lovespouse.module.mine.FeedbackRecordDetailActivity;
import com.lantelor.lovespouse.module.mine.ImageViewerActivity;
import com.lantelor.lovespouse.module.plot.PlotListActivity;
import com.lantelor.lovespouse.module.sj.WorldFaceFragment;
import com.lantelor.lovespouse.module.sq.DynamicDetailActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;
import com.lantelor.lovespouse.module.sq.ShareYyPickListener;

import android.view.View.OnClickListener;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.PlaybackProgressListener;
import app.base.ChatTarget;
import app.listeners.DispatchListener;
import app.sq.ui.DynamicMsgItemListener;
import util.Logger2;
import app.mine.callbacks.CallbackDispatcher;
import app.mine.callbacks.FeedbackPhotoAdapter;
import app.mine.callbacks.FollowedItemClickListener;
import app.msg.callback.HdMsgCallback;
import app.msg.callback.ChatController;
import app.listener.ClickRouter;
import app.listener.PlotListCallback;

/**
 * All three fields are final, so the position is the one captured at bind time; a row that later
 * moves keeps the old index until it is bound again.
 */
public final class ActionClickListener implements OnClickListener {

    /**
     * Picks the onClick branch and fixes the runtime type that outer is cast to; for example,
     * EvaluationCardAdapter passes 9 for its like button.
     */
    public final int type;
    /**
     * Usually an adapter. Its listener field is read at click time, not at construction, so a
     * listener assigned after binding is still used.
     */
    public final Object outer;
    /**
     * Used directly as a list index. Only branches 8, 11 and 14 compare it with their list size
     * before indexing.
     */
    public final int position;

    /**
     * The argument order is position, selector, owner, as in new
     * ActionClickListener(layoutPosition, 9, this), which differs from the field order.
     */
    public ActionClickListener(int position, int type, Object outer) {
        this.type = type;
        this.outer = outer;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads outer again and casts it to the type tied to that selector.
        switch (this.type) {
            case 0: {
                Object obj = this.outer;
                RecordAdapter.RecordItemListener listener = ((RecordAdapter) obj).listener;
                // A null listener turns the click into a no-op; a non-null one must be an
                // AiItemClickListener, or the cast fails.
                if (listener != null) {
                    ((AiItemClickListener) listener).onItemClick(this.position);
                }
                break;
            }

            case 1: {
                Object commentAdapter = this.outer;
                ProfileAdapter.ProfileListener commentListener = ((ProfileAdapter) commentAdapter).listener;
                if (commentListener != null) {
                    // Unlike most branches, this one calls the interface method directly, without
                    // casting to a concrete listener class.
                    commentListener.onPrimaryClicked(this.position);
                }
                break;
            }

            case 2: {
                Object chatController = this.outer;
                ProfileCardAdapter.ProfileCardListener chatListener = ((ProfileCardAdapter) chatController).listener;
                if (chatListener != null) {
                    ((DynamicMsgItemListener) chatListener).onItemClick(this.position);
                }
                break;
            }

            case 3: {
                Object contactAdapter = this.outer;
                ContactListAdapter.ContactListener contactListener = ((ContactListAdapter) contactAdapter).listener;
                if (contactListener != null) {
                    ((ContactHandler) contactListener).onItemClick(this.position);
                }
                break;
            }

            case 4: {
                Object chatFragment = this.outer;
                FeedAdapter.FeedListener chatAuthor = ((FeedAdapter) chatFragment).listener;
                if (chatAuthor != null) {
                    ((AdapterCallback) chatAuthor).onItemClick(this.position);
                }
                break;
            }

            case 5: {
                Object statusAdapter = this.outer;
                // The listener must be a FollowedItemClickListener; the position goes to
                // openFriendHome.
                StatusTagAdapter.OnStatusClickListener statusListener = ((StatusTagAdapter) statusAdapter).listener;
                if (statusListener != null) {
                    ((FollowedItemClickListener) statusListener).openFriendHome(this.position);
                }
                break;
            }

            case 6: {
                Object userCardAdapter = this.outer;
                UserCardAdapter.ActionListener actionListener = ((UserCardAdapter) userCardAdapter).listener;
                if (actionListener != null) {
                    actionListener.onAvatarClicked(this.position);
                }
                break;
            }

            case 7: {
                Object replyEvent = this.outer;
                ((DispatchListener) ((TopicAdapter) replyEvent).listener).onSelect(this.position);
                break;
            }

            case 8: {
                Object cryptoUtils = this.outer;
                // Opens a one-to-one chat with the sender of the notice at this position, taken
                // from the message list of the callback's fragment.
                HdMsgCallback hdMsgCallback = (HdMsgCallback) ((NoticeAdapter) cryptoUtils).listener;
                int adapterPosition = this.position;
                // Both bounds are checked, so a negative or past-the-end position does nothing.
                if (adapterPosition >= 0) {
                    if (adapterPosition < hdMsgCallback.fragment.messages.size()) {
                        RoomEvent message = (RoomEvent) hdMsgCallback.fragment.messages.get(adapterPosition);
                        // The chat target has type 1, the sender's user id as a string, and the
                        // sender's nickname; the intent also carries false and the integer 1 under
                        // keys from HdMsgCallback.decodeString.
                        ChatTarget chatTarget = new ChatTarget();
                        chatTarget.type = 1;
                        HdMsgCallback.decodeString(HdMsgCallback.decodeString(HdMsgCallback.decodeString("")));
                        chatTarget.id = String.valueOf(message.getUserId());
                        chatTarget.name = message.getNickname();
                        // A stored boolean preference is set to true before the chat screen
                        // starts.
                        PrefsHelper.saveBoolean(HdMsgCallback.decodeString(HdMsgCallback.decodeString(HdMsgCallback.decodeString(""))), true);
                        Intent intent = new Intent(hdMsgCallback.fragment.getActivity(), ChatActivity.class);
                        intent.putExtra(HdMsgCallback.decodeString(HdMsgCallback.decodeString(HdMsgCallback.decodeString(""))), chatTarget);
                        intent.putExtra(HdMsgCallback.decodeString(HdMsgCallback.decodeString(HdMsgCallback.decodeString(""))), false);
                        intent.putExtra(HdMsgCallback.decodeString(HdMsgCallback.decodeString(HdMsgCallback.decodeString(""))), 1);
                        hdMsgCallback.fragment.startActivity(intent);
                    }
                }
                break;
            }

            case 9: {
                Object evaluationAdapter = this.outer;
                // Like button of an evaluation card: records the clicked review on the fragment,
                // then sends a like or unlike request.
                EvaluationCardAdapter.Listener evaluationListener = ((EvaluationCardAdapter) evaluationAdapter).listener;
                if (evaluationListener != null) {
                    ((ItemClickListener) evaluationListener).fragment.currentPosition = this.position;
                    ItemClickListener listener2 = (ItemClickListener) evaluationListener;
                    listener2.fragment.currentItem = (DeviceReview) listener2.fragment.items.get(this.position);
                    // isDuplicateCall, with an interval of 1000 and a string key, filters repeated
                    // clicks; a filtered click changes only the stored position and item.
                    if (!CommonUtils.isDuplicateCall(1000, ItemClickListener.decode(ItemClickListener.decode(ItemClickListener.decode(""))))) {
                        DeviceReview review = listener2.fragment.currentItem;
                        JSONObject jsonParams = new JSONObject();
                        try {
                            jsonParams.put(HomeEvaluationFragment.decode(HomeEvaluationFragment.decode(HomeEvaluationFragment.decode(""))), review.getId());
                            // A getIsLike of 0 sends requestStatus and any other value sends
                            // requestUpdate; each gets a JSON object holding only the review id.
                            // The adapter draws the same split as two like icons.
                            if (review.getIsLike() == 0) {
                                listener2.fragment.presenter.requestStatus(jsonParams);
                            } else {
                                listener2.fragment.presenter.requestUpdate(jsonParams);
                            }
                        } catch (JSONException e) {
                            // A JSONException is only printed, and no request is sent.
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }

            case 10: {
                Object gifAdapter = this.outer;
                ItemClickHandler itemClickHandler = (ItemClickHandler) ((GifAdapter) gifAdapter).listener;
                // A single-choice toggle inside one row of a nested list. The outer adapter keeps
                // two maps keyed by a prefix string plus the row position: one holds each row's
                // set of selected inner positions, the other each row's inner adapter.
                NestedRecyclerAdapter outerAdapter = itemClickHandler.outer;

                // itemClickHandler.position identifies the row, while this.position is the button
                // within that row.
                String selectedPosKey = NestedRecyclerAdapter.decode211(NestedRecyclerAdapter.decode211(NestedRecyclerAdapter.decode211(""))) + itemClickHandler.position;
                HashSet<Integer> selectedPositions = (HashSet<Integer>) outerAdapter.selectedPositions.get(selectedPosKey);

                String bindingKey = NestedRecyclerAdapter.decode211(NestedRecyclerAdapter.decode211(NestedRecyclerAdapter.decode211(""))) + itemClickHandler.position;
                GifAdapter gifInnerAdapter = (GifAdapter) outerAdapter.innerAdapters.get(bindingKey);

                // Clicking the selected button removes it and reports false. Any other click
                // clears the set first, so at most one button stays selected, and reports true.
                // Example: with {2}, clicking 2 gives {} and false; clicking 5 gives {5} and true.
                if (selectedPositions != null && selectedPositions.contains(this.position)) {
                    selectedPositions.remove(this.position);
                    outerAdapter.listener.onItemSelected(itemClickHandler.position, this.position,
                            (ControlButton) gifInnerAdapter.getItem(this.position), false);
                } else {
                    // A row with no stored set gets a new one, which is saved into the map below.
                    if (selectedPositions == null) {
                        selectedPositions = new HashSet<>();
                    }
                    selectedPositions.clear();
                    selectedPositions.add(this.position);
                    outerAdapter.listener.onItemSelected(itemClickHandler.position, this.position,
                            (ControlButton) gifInnerAdapter.getItem(this.position), true);
                }

                // The same set object is written back to the map and handed to the inner adapter
                // as playingPositions. The inner list is then refilled from the row topic's
                // buttons and redrawn.
                outerAdapter.selectedPositions.put(
                        NestedRecyclerAdapter.decode211(NestedRecyclerAdapter.decode211(NestedRecyclerAdapter.decode211(""))) + itemClickHandler.position,
                        selectedPositions);
                gifInnerAdapter.playingPositions = selectedPositions;
                gifInnerAdapter.replaceAll(itemClickHandler.topic.getButtons());
                gifInnerAdapter.notifyDataSetHasChanged();
                break;
            }

            case 11: {
                Object chatAdapter = this.outer;
                ChatAdapter.ChatSelectListener selectListener = ((ChatAdapter) chatAdapter).listener;
                if (selectListener != null) {
                    // Selecting a plot stores it as currentPlot, sends a request built from the
                    // plot id and a bar code, and then either shows a dialog or checks storage
                    // permission.
                    PlotListCallback callback = (PlotListCallback) selectListener;
                    PlotListActivity activity = callback.activity;
                    // Only the upper bound is checked here.
                    if (activity.plotList.size() > this.position) {
                        activity.currentPlot = (Device) activity.plotList.get(this.position);
                        String fallbackCode = PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor("")));
                        DeviceInfo deviceInfo = MyApplication.bindInfo;
                        // Without bound device info on the application, the bar code falls back to
                        // a string from PlotListCallback.decodeBase64Xor.
                        String barCode = deviceInfo != null ? deviceInfo.getBarCode() : fallbackCode;
                        activity.adapterHelper.sendRequest(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor("")))
                                + activity.currentPlot.getId()
                                + PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor(PlotListCallback.decodeBase64Xor("")))
                                + barCode);
                        // A plot with getShell above 0 and getIsBuy equal to 0 opens the profile
                        // dialog, whose clicks go to ClickRouter with selector 0. Otherwise mode
                        // becomes 1 before the permission check.
                        if (activity.currentPlot.getShell() > 0 && activity.currentPlot.getIsBuy() == 0) {
                            activity.loadingDialog = DialogHelper.showProfileDialog(activity, activity.currentPlot, new ClickRouter(callback, 0));
                        } else {
                            activity.mode = 1;
                            PlotListActivity.checkStoragePermission(activity);
                        }
                    }
                }
                break;
            }

            case 12: {
                Object multiSelectHolder = this.outer;
                ((com.google.android.exoplayer2.offline.MultiListener) ((SelectableItemAdapter) multiSelectHolder).listener).onItemSelected(this.position);
                break;
            }

            case 13: {
                Object choiceAdapter = this.outer;
                ChoiceAdapter.ChoiceListener choiceListener = ((ChoiceAdapter) choiceAdapter).listener;
                if (choiceListener != null) {
                    // Tapping the selected entry again deselects it and stops playback; tapping
                    // another entry selects it and either resumes or starts playing.
                    ShareYyPickListener pickListener = (ShareYyPickListener) choiceListener;
                    ShareExploreActivity exploreActivity = pickListener.activity;
                    if (this.position != exploreActivity.selectedPhotoIndex) {
                        exploreActivity.selectedPhotoIndex = this.position;
                        // The player is created on first use when it is still null; the same step
                        // is repeated in the deselect path.
                        if (exploreActivity.imagePresenter == null) {
                            exploreActivity.imagePresenter = androidx.activity.n_2.M();
                        }
                        Logger2.log(ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(""))) + exploreActivity.imagePresenter.isPaused());
                        // Resume is chosen only when the player is paused at a position above 0.
                        // Otherwise the selected entry's url is set and played, provided tagList
                        // holds that index.
                        if (exploreActivity.imagePresenter.isPaused() && exploreActivity.imagePresenter.getPosition() > 0L) {
                            exploreActivity.imagePresenter.core.resume();
                        } else {
                            ArrayList<CountItem> tagList = exploreActivity.tagList;
                            if (tagList != null && tagList.size() > exploreActivity.selectedPhotoIndex && exploreActivity.selectedPhotoIndex != -1) {
                                exploreActivity.imagePresenter.setUrl(exploreActivity.tagList.get(exploreActivity.selectedPhotoIndex).getUrl());
                                exploreActivity.imagePresenter.play(new PlaybackProgressListener(exploreActivity, 1),
                                        ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(ShareExploreActivity.decodeString(""))));
                            }
                        }
                    } else {
                        // -1 means no selection; the player is stopped only if it is currently
                        // playing.
                        exploreActivity.selectedPhotoIndex = -1;
                        if (exploreActivity.imagePresenter == null) {
                            exploreActivity.imagePresenter = androidx.activity.n_2.M();
                        }
                        if (exploreActivity.imagePresenter.isPlaying()) {
                            exploreActivity.selectedPhotoIndex = -1;
                            exploreActivity.imagePresenter.stop();
                        }
                    }
                    // The adapter's checkedPosition mirrors selectedPhotoIndex, including -1, and
                    // the whole list is redrawn.
                    pickListener.adapter.checkedPosition = exploreActivity.selectedPhotoIndex;
                    pickListener.adapter.notifyDataSetHasChanged();
                }
                break;
            }

            case 14: {
                Object conversationAdapter = this.outer;
                // Opens a chat for the conversation at this position, with the same bounds check
                // as branch 8.
                ChatController msgListener = (ChatController) ((ConversationAdapter) conversationAdapter).clickListener;
                int pos = this.position;
                if (pos >= 0) {
                    if (pos < msgListener.fragment.conversations.size()) {
                        MessageDraft message = (MessageDraft) msgListener.fragment.conversations.get(pos);
                        ChatTarget chatTarget = new ChatTarget();
                        chatTarget.type = 1;
                        ChatController.decode(ChatController.decode(ChatController.decode("")));
                        // The chat target's id comes from the draft's title and its name from its
                        // description; avatarUrl is count followed by a string from
                        // ChatController.decode.
                        chatTarget.id = message.title;
                        chatTarget.name = message.description;
                        chatTarget.avatarUrl = message.count + ChatController.decode(ChatController.decode(ChatController.decode("")));
                        PrefsHelper.saveBoolean(ChatController.decode(ChatController.decode(ChatController.decode(""))), true);
                        Intent intent = new Intent(msgListener.fragment.getActivity(), ChatActivity.class);
                        intent.putExtra(ChatController.decode(ChatController.decode(ChatController.decode(""))), chatTarget);
                        intent.putExtra(ChatController.decode(ChatController.decode(ChatController.decode(""))), message.enabled);
                        intent.putExtra(ChatController.decode(ChatController.decode(ChatController.decode(""))), message.sortOrder);
                        // The label extra is added only when it is non-empty, so the chat screen
                        // gets no extra rather than an empty one.
                        if (!TextUtils.isEmpty(message.label)) {
                            intent.putExtra(ChatController.decode(ChatController.decode(ChatController.decode(""))), message.label);
                        }
                        msgListener.fragment.startActivity(intent);
                    }
                }
                break;
            }

            case 15: {
                Object iconTextAdapter = this.outer;
                // The listener must be a CallbackDispatcher whose target is a WorldFaceFragment.
                WorldFaceFragment faceFragment = (WorldFaceFragment) ((CallbackDispatcher) ((IconTextAdapter) iconTextAdapter).listener).target;
                // The broadcast action and extra keys come from WorldFaceFragment.decodeText; it
                // carries the fragment's mode and the face at this position. The fragment must
                // still be attached, since getActivity() is dereferenced.
                Intent broadcastIntent = new Intent(WorldFaceFragment.decodeText(WorldFaceFragment.decodeText(WorldFaceFragment.decodeText(""))));
                broadcastIntent.putExtra(WorldFaceFragment.decodeText(WorldFaceFragment.decodeText(WorldFaceFragment.decodeText(""))), faceFragment.mode);
                broadcastIntent.putExtra(WorldFaceFragment.decodeText(WorldFaceFragment.decodeText(WorldFaceFragment.decodeText(""))), faceFragment.faces.get(this.position));
                faceFragment.getActivity().sendBroadcast(broadcastIntent);
                break;
            }

            case 16: {
                Object feedbackAdapter = this.outer;
                FeedbackPhotoAdapter phAdapter = (FeedbackPhotoAdapter) feedbackAdapter;
                // Opens the image viewer on the photo at this position of the activity's imageUrls
                // list.
                FeedbackRecordDetailActivity feedbackActivity = phAdapter.activity;
                Intent viewIntent = new Intent(feedbackActivity, ImageViewerActivity.class);
                String imageUrlKey = FeedbackPhotoAdapter.decodeText(FeedbackPhotoAdapter.decodeText(FeedbackPhotoAdapter.decodeText("")));
                viewIntent.putExtra(imageUrlKey, (String) feedbackActivity.imageUrls.get(this.position));
                feedbackActivity.startActivity(viewIntent);
                break;
            }

            default: {
                Object dynamicDetailActivity = this.outer;
                // Reached for any selector not listed above, so outer must be a
                // DynamicDetailActivity.
                DynamicDetailActivity detailActivity = (DynamicDetailActivity) dynamicDetailActivity;
                // The dialog is dismissed and requestType is set to 3 before fetchFans is sent
                // with the position as its only parameter.
                detailActivity.dialog.dismiss();
                detailActivity.requestType = 3;
                JSONObject params = new JSONObject();
                try {
                    params.put(DynamicDetailActivity.decodeString(DynamicDetailActivity.decodeString(DynamicDetailActivity.decodeString(""))), this.position);
                    detailActivity.presenter.fetchFans(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
