/*
 * Routes UI callbacks from the chat, sound-pattern and share screens to the right handler. The
 * kind field chooses the behaviour, and target and extra are cast to the types that behaviour
 * needs. Item selection either toggles playback of a MusicalPattern entry or toggles which
 * recording is chosen for sharing, then copies the result into the list adapter. Chat menu options
 * are matched to an index, then open screens, show confirmation dialogs or call the Tencent IM
 * conversation and friendship managers. A list click on a dialog dismisses it and passes a built
 * option string to the StringCallback held in extra.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.Frequency;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.contact.SelectionActivity;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageSaver;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.home.MusicalPattern;
import com.lantelor.lovespouse.module.mine.NewReportActivity;
import com.lantelor.lovespouse.module.sq.ShareExploreActivity;

import app.adapter.ItemSelectAdapter;
import app.adapter.NumberedAdapter;
import app.action.ContactItem;
import player.MediaPlayerHandle;
import player.MusicPlayer;
import player.PlayerCore;
import util.Logger2;

import java.util.ArrayList;

import org.byteam.superadapter.OnItemClickListener;

/**
 * One instance serves one role, so the constructor's arguments must match that role. Each method
 * casts target and extra without checks, and a mismatch throws ClassCastException.
 */
public final class ChatActionListener implements DialogHelper.StringCallback, OnItemClickListener, ImageSaver.ImageSaveListener, NumberedAdapter.NumberSelectListener, ItemSelectAdapter.SelectListener {

    /**
     * Chooses the onSelect branch. A value of 3 means target is a MusicalPattern and extra a
     * NumberedAdapter; any other value means a ShareExploreActivity and an ItemSelectAdapter.
     */
    public final int kind;
    public final Object target;
    public final Object extra;


    public ChatActionListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSelect(int selected) {
        int index = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (index) {
            case 3:
                MusicalPattern pattern = (MusicalPattern) target;
                NumberedAdapter adapter = (NumberedAdapter) extra;
                // Tapping a new row switches playback, and tapping the row already playing turns
                // it off. For example, with currentIndex 2, selected 2 gives -1, while selected 4
                // gives 4 and restarts playback.
                if (selected != pattern.currentIndex) {
                    pattern.currentIndex = selected;
                    MusicPlayer player = pattern.player;
                    if (player != null) {
                        PlayerCore core = player.core;
                        // The old track is stopped and the core's current item cleared before
                        // startPlayer runs, so the previous sound is halted before the new one
                        // starts.
                        core.stopped = true;
                        MediaPlayerHandle handle;
                        if ((handle = core.getMediaPlayer()) != null) {
                            handle.stop();
                        }

                        core.current = null;
                    }

                    pattern.startPlayer();
                } else {
                    pattern.currentIndex = -1;
                    pattern.stopPlayer();
                }

                // The adapter copies the pattern's index, so after a toggle-off it shows no row
                // selected.
                adapter.selected = pattern.currentIndex;
                adapter.notifyDataSetHasChanged();
                break;
            default:
                ShareExploreActivity activity = (ShareExploreActivity) target;
                ItemSelectAdapter adapter2 = (ItemSelectAdapter) extra;
                int messageRes;
                // A recording already being shared is refused with a toast, and the selection is
                // left unchanged.
                if (((Frequency) activity.photoList.get(selected)).getIsShare() == 1) {
                    messageRes = R.string.share_playing;
                } else {
                    // Only recordings with a duration of at least 60 can be chosen. A duration of
                    // 59 falls through to the short-voice toast, while 60 is selectable.
                    if (((Frequency) activity.photoList.get(selected)).getDuration() >= 60) {
                        Frequency shareItem = null;
                        // Uses the same toggle rule as the pattern branch: picking the selected
                        // row again sets selectedPosition to -1 and shareItem to null.
                        if (activity.selectedPosition != selected) {
                            activity.selectedPosition = selected;
                            shareItem = (Frequency) activity.photoList.get(selected);
                        } else {
                            activity.selectedPosition = -1;
                        }

                        activity.shareItem = shareItem;
                        activity.refreshItemView();
                        adapter2.selectedPosition = activity.selectedPosition;
                        adapter2.notifyDataSetChanged();
                        // Leaves the switch here, so a successful selection shows no toast.
                        break;
                    }

                    messageRes = R.string.share_short_voice;
                }
                ToastUtils.showLongToast(activity.getString(messageRes));
                break;
        }

    }

    /**
     * Logs the option and maps it to an index from 0 to 5, first by hash code and then by equals,
     * so a hash collision cannot match the wrong option. It then runs the matching action; an
     * unmatched option keeps the index at -1.
     */
    @Override
    public final void onOptionSelected(String selectedOption) {
        ChatActivity activity = (ChatActivity) this.target;
        ContactItem contact = (ContactItem) this.extra;
        ChatActivity instance = ChatActivity.instance;
        // Throws NullPointerException at once if target is null, before any option is handled.
        activity.getClass();
        String tag = ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString("")));
        Logger2.log(tag, selectedOption);
        byte idx_need_handle = -1;

        switch (selectedOption.hashCode()) {
            case 50:
                if (selectedOption.equals(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))))) {
                    idx_need_handle = 0;
                }
                break;
            case 51:
                if (selectedOption.equals(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))))) {
                    idx_need_handle = 1;
                }
                break;
            case 52:
                if (selectedOption.equals(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))))) {
                    idx_need_handle = 2;
                }
                break;
            case 53:
                if (selectedOption.equals(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))))) {
                    idx_need_handle = 3;
                }
                break;
            case 54:
                if (selectedOption.equals(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))))) {
                    idx_need_handle = 4;
                }
                break;
            case 55:
                if (selectedOption.equals(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))))) {
                    idx_need_handle = 5;
                }
        }

        Intent intent;
        switch (idx_need_handle) {
            case 0:
                // Opens the selection screen with a title, the contact's selected ids and the
                // integer 20. Its result goes to ChatResultCallback, whose onResult sets a friend
                // remark.
                Bundle args = new Bundle();
                args.putString(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), activity.getResources().getString(R.string.recent_chat));
                args.putString(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), contact.selectedIds);
                args.putInt(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), 20);
                SelectionActivity.start(MyApplication.instance, args, new ChatResultCallback(activity));
                break;
            case 1:
                // Started from the application context rather than from the activity, with the
                // contact id as an extra.
                intent = new Intent(MyApplication.instance, NewReportActivity.class);
                intent.putExtra(ChatActivity.decodeString(ChatActivity.decodeString(ChatActivity.decodeString(""))), contact.id);
                intent.addFlags(268435456);
                MyApplication.instance.startActivity(intent);
                break;
            case 2:
                String text = activity.getString(R.string.black_target_ask);
                // Asks for confirmation first; ChatOptionClickListener with option 1 removes the
                // friend only when its button is clicked. The dialog is stored in activity.dialog
                // so that listener can dismiss it.
                activity.dialog = DialogHelper.createSimpleDialog(activity, text, false, new ChatOptionClickListener(activity, 1));
                return;

            case 3:
                // Fetches conversations starting from sequence 0, with at most 100 entries;
                // ConversationLookupCallback handles the list.
                V2TIMManager.getConversationManager().getConversationList(0L, 100, new ConversationLookupCallback(activity));
                break;
            case 4:
                // Deleting chat messages also goes through a two-button dialog, whose buttons get
                // ClickHandler and ClickHandler2 bound to the activity.
                activity.dialog = DialogHelper.showTwoButtonDialog(activity, activity.getString(R.string.delete_chat_msg), new ClickHandler(activity, 0), new ClickHandler2(activity, 0));
                return;
            case 5:
                ArrayList<String> friends = new ArrayList<>();
                // Removes activity.userInfo.id from the IM blacklist; any failure goes only to
                // ErrorLogCallback.
                friends.add(activity.userInfo.id);

                V2TIMManager.getFriendshipManager().deleteFromBlackList(friends, new ErrorLogCallback());
                break;
            default:
                // An unrecognised option clears the activity's dialog reference, while the matched
                // options that open no dialog leave it untouched.
                activity.dialog = null;
        }

    }

    /**
     * Handles a row click in a dialog's list, where target is the Dialog and extra is the
     * StringCallback to notify.
     */
    @Override
    public final void onItemClick(final View view, final int position, final int id) {
        Dialog dialog = (Dialog) target;
        DialogHelper.StringCallback listener = (DialogHelper.StringCallback) extra;
        dialog.dismiss();

        String option = DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString("")));


        // The option string is a decoded prefix followed by the clicked id as text; for example,
        // id 3 appends "3". The view and position arguments are not used.
        listener.onOptionSelected(option + id);
    }
}
