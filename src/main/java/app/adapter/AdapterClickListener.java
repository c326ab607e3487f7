/*
 * Routes clicks from many list adapters and screens through one listener, choosing a branch by an
 * integer action code. Each branch casts the stored target to the type its code expects. It then
 * reaches through that object's public listener or fields into the owning activity or fragment,
 * using position as an index into that owner's list or as a request value. Several branches change
 * state on those owners: selected items, dialogs, the video view and image path lists. A target
 * whose type does not match its action code fails with a ClassCastException when clicked.
 */
package app.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base2.ApiUrls;
import app.base2.ClickDispatcher;
import provider.CipherProvider;
import app.listener.ListActionListener;
import app.listener.VideoStateListener;
import app.mine.callbacks.FollowedItemClickListener;
import app.msg.callback.ChatController;
import app.sq.ui.DynamicMsgItemListener;
import app.sq.ui.DynamicMsgResultCallback;
import app.sq.ui.ShareDynamicImageAdapter;
import util.Logger2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.bean.MessageDraft;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.cp.EvaluationDetailActivity;
import com.lantelor.lovespouse.module.cp.AdapterCallback;
import com.lantelor.lovespouse.module.cp.HomeEvaluationFragment;
import com.lantelor.lovespouse.module.cp.ItemClickListener;
import com.lantelor.lovespouse.module.mine.BillActivity;
import com.lantelor.lovespouse.module.msg.WorldMsgFragment;
import com.lantelor.lovespouse.module.plot.VideoListActivity;
import com.lantelor.lovespouse.module.sq.DynamicMsgActivity;
import com.lantelor.lovespouse.module.sq.FriendHomeActivity;
import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 通用点击监听器：统一处理 Adapter 中各种点击事件
 */
public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Object whose concrete type is fixed by action; every branch casts it without checking.
     */
    public final Object target;
    /**
     * Selects the switch branch. Codes 0 to 13 are handled explicitly, and any other value falls
     * to the image-removal branch.
     */
    public final int action;
    /**
     * Row index for most branches; for codes 11 and 12 it is instead sent as the value of a
     * request parameter.
     */
    public final int position;

    public AdapterClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: // ProfileTagAdapter
                if (((ProfileTagAdapter) target).listener != null) {
                    int billType = BillActivity.FLAG_NONE;
                }
                break;

            case 1: // ProfileAdapter
            {
                ProfileAdapter a = (ProfileAdapter) target;
                if (a.listener != null) {
                    a.listener.onSecondaryClicked(position);
                }
            }
            break;

            case 2: // ProfileCardAdapter
                ProfileCardAdapter.ProfileCardListener listener = ((ProfileCardAdapter) target).listener;
                if (listener != null) {
                    // The adapter listener must be a DynamicMsgItemListener, whose activity holds
                    // the message list that position indexes.
                    DynamicMsgActivity activity = ((DynamicMsgItemListener) listener).activity;
                    // Bounds check so a stale position after the list shrinks sends nothing
                    // instead of throwing.
                    if (activity.messageList.size() > position) {
                        int state = activity.messageList.get(position).getId();
                        JSONObject object = new JSONObject();
                        // If put fails, the exception is only printed and the request below is
                        // still posted with whatever the object holds.
                        try {
                            object.put(DynamicMsgActivity.decodeString(DynamicMsgActivity.decodeString(DynamicMsgActivity.decodeString(""))), state);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String url = ApiUrls.baseUrl;
                        // Posts the JSON body to the base URL; DynamicMsgResultCallback receives
                        // the result with the activity it was built around.
                        RequestHelper.postJsonRequest(DynamicMsgActivity.decodeString(DynamicMsgActivity.decodeString(DynamicMsgActivity.decodeString(""))),
                                url, true, object, new DynamicMsgResultCallback(activity));
                    }
                }
                break;

            case 3: // FeedAdapter
                FeedAdapter.FeedListener feedListener = ((FeedAdapter) target).listener;
                if (feedListener != null) {
                    ((AdapterCallback) feedListener).onItemClick(position);
                }
                break;

            case 4: // StatusTagAdapter
                StatusTagAdapter ta = (StatusTagAdapter) target;
                if (ta.listener != null) {
                    ((FollowedItemClickListener) ta.listener).openFriendHome(position);
                }
                break;

            case 5: // UserCardAdapter
                UserCardAdapter uc = (UserCardAdapter) target;
                if (uc.listener != null) {
                    uc.listener.onSecondaryClick(position);
                }
                break;

            case 6: // ContactAdapter2
                ContactAdapter2 ca2 = (ContactAdapter2) target;
                if (ca2.listener != null) {
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher d = (com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher) ca2.listener;
                    d.onSelect(position);
                }
                break;

            case 7: // EvaluationCardAdapter
                EvaluationCardAdapter g = (EvaluationCardAdapter) target;
                if (g.listener != null) {
                    ItemClickListener cl = (ItemClickListener) g.listener;
                    HomeEvaluationFragment frag = cl.fragment;
                    // Stores the clicked index and review on the fragment so the dialog actions
                    // that follow know which item they act on.
                    frag.currentPosition = position;
                    frag.currentItem = (DeviceReview) frag.items.get(position);
                    // The saved id is parsed as an int below, so a non-numeric stored value throws
                    // NumberFormatException.
                    String currentId = PrefsHelper.getSavedIdOr(ItemClickListener.decode(ItemClickListener.decode(ItemClickListener.decode(""))));
                    // When the fragment's target user matches the saved id, the dispatcher goes in
                    // the first listener slot of the menu dialog (code 11). Otherwise it goes in
                    // the second slot (code 12).
                    if (frag.targetUserId == Integer.parseInt(currentId)) {
                        frag.dialog2 = DialogHelper.showMenuDialog(frag.getActivity(), new ClickDispatcher(cl, 11), null, null);
                    } else {
                        frag.dialog2 = DialogHelper.showMenuDialog(frag.getActivity(), null, new app.ui.ClickDispatcher(cl, 12), null);
                    }
                }
                break;

            case 8: // PlaybackAdapter
                PlaybackAdapter pa = (PlaybackAdapter) target;
                pa.listener.onSelect(position);
                break;

            case 9: // ChatAdapter
                ChatAdapter uca2 = (ChatAdapter) target;
                if (uca2.listener != null) {
                    ListActionListener vl = (ListActionListener) uca2.listener;
                    VideoListActivity a = (VideoListActivity) vl.target;
                    // Guards against positions beyond the current video list.
                    if (a.videos.size() > position) {
                        a.selectedVideo = (Device) a.videos.get(position);
                        String s1 = VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString("")));
                        String shell = s1;
                        // History key is prefix + video id + suffix, followed by the bound
                        // device's bar code when bind info exists, or by the default value from s1
                        // otherwise.
                        String key = VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))) + a.selectedVideo.getId()
                                + VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString("")));
                        DeviceInfo info = MyApplication.bindInfo;
                        if (info != null) {
                            shell = info.getBarCode();
                        }
                        a.historyPresenter.postAction(key + shell);

                        // A video with shell above zero that is not yet bought shows a dialog
                        // wired to dispatcher code 29 instead of playing.
                        if (a.selectedVideo.getShell() > 0 && a.selectedVideo.getIsBuy() == 0) {
                            a.loadingDialog = DialogHelper.showProfileDialog(a, a.selectedVideo, new app.ui.ClickDispatcher(a, 29));
                        } else {
                            String videoUrl;
                            // Prefers the scene's second URL and falls back to the first; if both
                            // are empty, a toast is shown and nothing plays.
                            if (!TextUtils.isEmpty(a.selectedVideo.getScene().getUrl2())) {
                                videoUrl = a.selectedVideo.getScene().getUrl2();
                            } else {
                                videoUrl = a.selectedVideo.getScene().getUrl();
                            }
                            if (TextUtils.isEmpty(videoUrl)) {
                                ToastUtils.showLongToast(a.getString(R.string.tip_url_error));
                            } else {
                                // Player helper is created lazily on first use and then reused for
                                // the activity's lifetime.
                                if (a.playerHelper == null) {
                                    a.playerHelper = CipherProvider.getInstance();
                                }

                                // An existing VideoView is released rather than replaced, so any
                                // earlier playback stops before a new URL is set.
                                if (a.videoView == null) {
                                    a.videoView = new VideoView(a);
                                } else {
                                    a.videoView.release();
                                }

                                // Cached videos skip the loading path and open the detail screen
                                // directly.
                                if (a.playerHelper.isCached(videoUrl)) {
                                    Logger2.logEvent(VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))));
                                    a.openVideoDetail();
                                } else {
                                    a.showProgress(a.getString(R.string.tip_video_loading));
                                    // Plays through the helper's proxy URL muted, with
                                    // VideoStateListener watching playback state. The cache
                                    // listener is registered afterwards so download progress
                                    // reaches the activity's navigator.
                                    a.videoView.setUrl(a.playerHelper.getProxyUrl(videoUrl));
                                    a.videoView.setOnStateChangeListener(new VideoStateListener(a));
                                    a.videoView.start();
                                    a.videoView.setMute(true);
                                    Logger2.logEvent(VideoListActivity.decodeString(VideoListActivity.decodeString(VideoListActivity.decodeString(""))));
                                    a.playerHelper.registerCacheListener(a.navigator, videoUrl);
                                }
                            }
                        }
                    }
                }
                break;

            case 10: // ConversationAdapter listener
                ConversationAdapter.ItemClickCallback cl = ((ConversationAdapter) target).clickListener;
                if (cl != null) {
                    // The adapter's clickListener must be a ChatController; its fragment supplies
                    // the conversation list.
                    WorldMsgFragment fragment = ((ChatController) cl).fragment;
                    MessageDraft temp = fragment.conversations.get(position);
                    Bundle bundle = new Bundle();
                    String key = ChatController.decode(ChatController.decode(ChatController.decode("")));
                    // The conversation title is parsed as an int user id, so a non-numeric title
                    // throws NumberFormatException before FriendHomeActivity opens.
                    bundle.putInt(key, Integer.parseInt(temp.title));
                    Logger2.openActivity(fragment.getActivity(), FriendHomeActivity.class, bundle);
                }
                break;

            case 11: // EvaluationDetailActivity
                EvaluationDetailActivity dr = (EvaluationDetailActivity) target;
                // The dialog is dismissed before the request. Because requestInfo sits inside the
                // try, a JSONException means no request is sent.
                dr.dialog.dismiss();
                JSONObject object = new JSONObject();
                try {
                    object.put(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(EvaluationDetailActivity.decodeString(""))), position);
                    dr.presenter.requestInfo(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 12: // HomeEvaluationFragment
                HomeEvaluationFragment homeEvaluationFragment = (HomeEvaluationFragment) target;
                homeEvaluationFragment.dialog2.dismiss();
                JSONObject object1 = new JSONObject();
                try {
                    String key = HomeEvaluationFragment.decode(HomeEvaluationFragment.decode(HomeEvaluationFragment.decode("")));
                    object1.put(key, position);
                    homeEvaluationFragment.presenter.requestInfo(object1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 13: // EvaluationPhotoAdapter
                com.lantelor.lovespouse.module.cp.PhotoGridAdapter photoAdapter = (com.lantelor.lovespouse.module.cp.PhotoGridAdapter) target;
                // Removal is delegated to the adapter's static helper, which receives the adapter
                // and index.
                com.lantelor.lovespouse.module.cp.PhotoGridAdapter.removePhoto(photoAdapter, position);
                break;

            default: // ShareDynamicImageAdapter
                ShareDynamicImageAdapter sdia = (ShareDynamicImageAdapter) target;
                ShareDynamicActivity a = sdia.activity;
                // Removing an entry shifts the later paths down by one. The check below then keeps
                // a null entry at the end: for [a, b, c], removing index 1 gives [a, c], whose
                // last entry is non-null, so it becomes [a, c, null]. For [a, b, null], removing
                // index 0 leaves [b, null] unchanged.
                a.imagePaths.remove(position);
                ArrayList<String> imagePaths = a.imagePaths;
                String last = imagePaths.get(imagePaths.size() - 1);
                if (last != null) {
                    a.imagePaths.add(null);
                }

                ArrayList<String> pathsList = a.addedPaths;
                // addedPaths can be shorter than imagePaths, so the same index is removed there
                // only when it is in range.
                if (pathsList.size() > position) {
                    pathsList.remove(position);
                }

                // The grid is refreshed and the publish state recomputed after both lists change,
                // so the UI matches the new counts.
                a.imageAdapter.notifyDataSetChanged();
                a.refreshPublishState();
                break;
        }
    }
}
