/*
 * Builds and shows the app's Android dialogs and opens two instruction screens, all through static
 * methods that share no state. Most builders follow one path: create a Dialog with a style, set a
 * layout, take the window's layout params sized full width and content height, then pass window,
 * gravity, params and dialog to DialogViewUtils.setupAndFindView, whose returned view is cast and
 * used as the first view found by id. They then fill texts and listeners and show. Several
 * overloads only forward to createTwoButtonDialog, createOptionDialog or createTwoOptionDialog
 * with fixed texts from decodeBase64. The nested callback interfaces chain default methods, so a
 * screen overriding one name still gets the event.
 */
package com.lantelor.lovespouse.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.exoplayer2.offline.MultiListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.valtazo.library.R;
import com.lantelor.lovespouse.common.bean.AppUpdate;
import com.lantelor.lovespouse.common.bean.BetaInfo;
import com.lantelor.lovespouse.common.bean.ChatCounts;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.bean.GiftItem;
import com.lantelor.lovespouse.common.bean.SoundPack;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.module.login.InstructionsWvActivity;
import com.lantelor.lovespouse.module.mine.InstructionsActivity;
import com.lantelor.lovespouse.module.plot.VideoDetailJumpListener;

import app.action.ClickDispatcher;
import app.adapter.SectionAdapter;
import app.adapter.SelectableItemAdapter;
import app.base2.BaseActivity;
import app.base2.ClickHandler;
import app.base2.DialogClickListener;
import app.chat.holder.ChatItemMenuListener;
import dialogtools.DialogViewUtils;
import app.ui.ChatActionListener;
import app.widget.GiftDialogFragment;
import util.WindowUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;

public class DialogUtils {
    // Base64-decodes the input, then XORs every byte with 0x6f
    public static String decodeBase64(String str) {
        // Base64.getDecoder throws IllegalArgumentException on input that is not valid Base64, and
        // new String uses the platform default charset, so any non-ASCII result depends on it;
        // nested calls need each pass's output to be valid Base64 again.
        byte[] bytes = Base64.getDecoder().decode(str);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 111);
        }
        return new String(bytes);
    }

    /**
     * 弹出双按钮对话框
     * 注意：会自动显示
     */
    public static Dialog createTwoButtonDialog(Context context, String left, String right, String msg, String title, boolean rightAsPrimary, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The dialog's content view is set before any lookup, because findViewById on a Dialog
        // searches that content and returns null without it.
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_appoint);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the window spans
        // the full width and takes the height of its content; the other builders use the same
        // pair.
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        // setupAndFindView gets the window, 17 as its gravity argument (Gravity.CENTER in
        // Android's constants), the params and the dialog, and its result is cast to the ok
        // button, so the id passed must name a TextView or the cast throws.
        TextView tv_btn_ok = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_btn_ok);
        TextView tv_btn_cancel = dialog.findViewById(R.id.tv_btn_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        // Each text is set only when non-empty, so a null or empty argument keeps whatever text
        // the layout already gives that view.
        if (!TextUtils.isEmpty(left)) {
            tv_btn_cancel.setText(left);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(right)) {
            tv_btn_ok.setText(right);
        }
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        // rightAsPrimary picks which button gets the filled shape_btn_enable look with white text;
        // the other gets shape_btn_normal with c_333333 text. For example false makes the left
        // (cancel) button the filled one.
        if (rightAsPrimary) {
            tv_btn_ok.setBackgroundResource(R.drawable.shape_btn_enable);
            tv_btn_ok.setTextColor(context.getResources().getColor(R.color.white));
            tv_btn_cancel.setBackgroundResource(R.drawable.shape_btn_normal);
            tv_btn_cancel.setTextColor(context.getResources().getColor(R.color.c_333333));
        } else {
            tv_btn_cancel.setBackgroundResource(R.drawable.shape_btn_enable);
            tv_btn_cancel.setTextColor(context.getResources().getColor(R.color.white));
            tv_btn_ok.setBackgroundResource(R.drawable.shape_btn_normal);
            tv_btn_ok.setTextColor(context.getResources().getColor(R.color.c_333333));
        }
        // leftListener is set as given, so a null leaves the cancel button without a listener;
        // only the right button gets a fallback, a DialogDismissClickListener built from the
        // dialog, when rightListener is null.
        tv_btn_cancel.setOnClickListener(leftListener);
        if (rightListener != null) {
            tv_btn_ok.setOnClickListener(rightListener);
        } else {
            tv_btn_ok.setOnClickListener(new DialogDismissClickListener(dialog, 4));
        }
        // Shows only for an Activity context that is not finishing; for any other context the
        // dialog is built and returned unshown, and the caller has to call show itself.
        if (context != null && (context instanceof Activity) && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Forwards to createTwoButtonDialog with the caller's text as title, three fixed texts for the
     * left button, right button and message, the left listener, and a null right listener, so the
     * right button gets the fallback.
     */
    public static Dialog createSimpleDialog(Context context, String title, boolean rightAsPrimary, View.OnClickListener leftListener) {
        return createTwoButtonDialog(context, decodeBase64(decodeBase64(decodeBase64(""))), decodeBase64(decodeBase64(decodeBase64(""))), decodeBase64(decodeBase64(decodeBase64(""))), title, rightAsPrimary, leftListener, null);
    }

    /**
     * Forwards with str as the title, rightAsPrimary true so the right button is the filled one,
     * and both caller listeners.
     */
    public static Dialog showTwoButtonDialog(FragmentActivity fragmentActivity, String str, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return createTwoButtonDialog(fragmentActivity, decodeBase64(decodeBase64(decodeBase64(""))), decodeBase64(decodeBase64(decodeBase64(""))), decodeBase64(decodeBase64(decodeBase64(""))), str, true, leftListener, rightListener);
    }

    /**
     * Same setup as createTwoButtonDialog on the vertical two-button layout, with colorType
     * choosing the styling: 1 gives both buttons red_twenty_per with red ok text and white cancel
     * text, 2 highlights cancel, 3 uses the call-end and accept shapes, and any other value keeps
     * the layout's own look.
     */
    public static Dialog showChoiceDialog(FragmentActivity fragmentActivity, String left, String right, String msg, String title, int colorType, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        Dialog dialog = new Dialog(fragmentActivity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_double_vertical_button);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tv_btn_ok = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_btn_ok);
        TextView tv_btn_cancel = dialog.findViewById(R.id.tv_btn_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(left)) {
            tv_btn_cancel.setText(left);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(right)) {
            tv_btn_ok.setText(right);
        }
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setText(msg);
        }
        if (colorType == 1) {
            tv_btn_ok.setBackgroundResource(R.color.red_twenty_per);
            tv_btn_ok.setTextColor(fragmentActivity.getResources().getColor(R.color.red));
            tv_btn_cancel.setBackgroundResource(R.color.red_twenty_per);
            tv_btn_cancel.setTextColor(fragmentActivity.getResources().getColor(R.color.white));
        } else if (colorType == 2) {
            tv_btn_cancel.setBackgroundResource(R.drawable.shape_btn_highlight);
            tv_btn_cancel.setTextColor(fragmentActivity.getResources().getColor(R.color.white));
            tv_btn_ok.setBackgroundResource(R.color.red_twenty_per);
            tv_btn_ok.setTextColor(fragmentActivity.getResources().getColor(R.color.white));
        } else if (colorType == 3) {
            tv_btn_cancel.setBackgroundResource(R.drawable.shape_call_back_end);
            tv_btn_cancel.setTextColor(fragmentActivity.getResources().getColor(R.color.white));
            tv_btn_ok.setBackgroundResource(R.drawable.shape_background_accept);
            tv_btn_ok.setTextColor(fragmentActivity.getResources().getColor(R.color.white));
        }
        // Both listeners are set as given, with no fallback, so a null leaves that button without
        // a listener.
        tv_btn_cancel.setOnClickListener(leftListener);
        tv_btn_ok.setOnClickListener(rightListener);
        // Back press can close it, and show runs with no finishing check on the activity.
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * update must be non-null: its version follows a fixed prefix, its log becomes the content,
     * and isForced() equal to 1 makes the dialog non-cancelable, so back press cannot close it;
     * any other value allows it.
     */
    public static Dialog showNoticeDialog(Context context, AppUpdate update) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_notice);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tvVerCode = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_ver_code);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        View btnOk = dialog.findViewById(R.id.btn_ok);
        tvVerCode.setText(decodeBase64(decodeBase64(decodeBase64(""))) + update.getAppVersion());
        tvContent.setText(new SpannableString(update.getAppLog()));
        // The ok button gets a ClickHandler built from the dialog, the context and the value 2.
        btnOk.setOnClickListener(new ClickHandler(dialog, context, 2));
        if (update.isForced() == 1) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.show();
        return dialog;
    }

    /**
     * msg is passed on as the left button text and confirmText as the right one, with a fixed
     * middle text; as the middle listener is null, the middle button, when shown, has no listener.
     */
    public static Dialog showConfirmDialog(Context context, String title, String msg, String confirmText, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return createOptionDialog(context, title, msg, confirmText, decodeBase64(decodeBase64(decodeBase64(""))), leftListener, rightListener, null);
    }

    // The confirm dialog with its middle text given by the caller
    public static Dialog showConfirmDialog(Context context, String title, String msg, String middleText, String confirmText, boolean style, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Forwards with msg as the left button text, confirmText as the right and middleText in
        // the middle; a null or empty middleText hides the middle button.
        return createOptionDialog(context, title, msg, confirmText, middleText, leftListener, rightListener, null);
    }

    // The same dialog as the hall's contact list asks for it, with a numbered style
    public static Dialog showConfirmDialog(Context context, String title, String msg, String middleText, String confirmText, int style, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return createOptionDialog(context, title, msg, confirmText, middleText, leftListener, rightListener, null);
    }

    /**
     * A non-cancelable three-choice dialog: title fills tv_msg, leftText and rightText fill
     * tv_good_ok and tv_good_no, and the middle button appears only for a non-empty middleText,
     * wired to listener, which the language requires to be a View.OnClickListener here.
     */
    public static Dialog createOptionDialog(Context context, String title, String leftText, String rightText, String middleText, View.OnClickListener leftListener, View.OnClickListener rightListener, VideoDetailJumpListener listener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_option);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        RelativeLayout dialog_main_rl = (RelativeLayout) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.dialog_main_rl);
        TextView tv_good_ok = dialog.findViewById(R.id.tv_good_ok);
        TextView tv_good_no = dialog.findViewById(R.id.tv_good_no);
        TextView tv_good_middle = dialog.findViewById(R.id.tv_good_middle);
        TextView tvContent = dialog.findViewById(R.id.tv_msg);
        // The night background is set on every call, whatever the caller passes.
        dialog_main_rl.setBackgroundResource(R.drawable.shape_alert_dialog_background_night);
        if (!TextUtils.isEmpty(middleText)) {
            tv_good_middle.setVisibility(View.VISIBLE);
            tv_good_middle.setText(middleText);
            tv_good_middle.setOnClickListener(listener);
        } else {
            tv_good_middle.setVisibility(View.GONE);
        }
        // Unlike createTwoButtonDialog, the texts are set unconditionally, so a null clears a
        // view's text rather than keeping the layout's.
        tvContent.setText(title);
        tv_good_ok.setText(leftText);
        tv_good_no.setText(rightText);
        tv_good_ok.setOnClickListener(leftListener);
        tv_good_no.setOnClickListener(rightListener);
        // With cancelable false neither back press nor an outside touch closes it; closing rests
        // on the button listeners or on the caller holding the returned Dialog.
        dialog.setCancelable(false);
        // The context is cast to Activity with no check, so a non-Activity context throws
        // ClassCastException here.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Starts an activity for an Intent whose action and data URI are both fixed decoded strings;
     * startActivity throws ActivityNotFoundException when nothing can handle it, and callers
     * should pass an Activity context, as no FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void openLink(Context context) {
        context.startActivity(new Intent(decodeBase64(decodeBase64(decodeBase64(""))), Uri.parse(decodeBase64(decodeBase64(decodeBase64(""))))));
    }

    /**
     * Resets all three tabs to the normal border and c_cccccc text first, then marks only the tab
     * numbered selectedIndex, 1 to 3; e.g. 2 gives tab2 the selected border and a white label,
     * while 0 or 4 leave all three unselected.
     */
    public static void updateTabSelection(RelativeLayout tab1, RelativeLayout tab2, RelativeLayout tab3, TextView label1, TextView label2, TextView label3, Context context, int selectedIndex) {
        tab1.setBackgroundResource(R.drawable.b3_border_normal);
        label1.setTextColor(context.getResources().getColor(R.color.c_cccccc));
        tab2.setBackgroundResource(R.drawable.b3_border_normal);
        label2.setTextColor(context.getResources().getColor(R.color.c_cccccc));
        tab3.setBackgroundResource(R.drawable.b3_border_normal);
        label3.setTextColor(context.getResources().getColor(R.color.c_cccccc));
        if (selectedIndex == 3) {
            tab3.setBackgroundResource(R.drawable.b3_border_selected);
            label3.setTextColor(context.getResources().getColor(R.color.white));
        } else if (selectedIndex == 1) {
            tab1.setBackgroundResource(R.drawable.b3_border_selected);
            label1.setTextColor(context.getResources().getColor(R.color.white));
        } else if (selectedIndex == 2) {
            tab2.setBackgroundResource(R.drawable.b3_border_selected);
            label2.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Title and content travel as extras under fixed decoded keys; the receiving screen can find
     * them only under those same keys, so changing a key here changes what it reads.
     */
    public static void openInstructions(Context context, String title, String content) {
        Intent intent = new Intent(context, InstructionsActivity.class);
        intent.putExtra(decodeBase64(decodeBase64(decodeBase64(""))), title);
        intent.putExtra(decodeBase64(decodeBase64(decodeBase64(""))), content);
        context.startActivity(intent);
    }

    /**
     * Same extras and keys as openInstructions, sent to InstructionsWvActivity instead.
     */
    public static void openInstructionsWeb(Context context, String title, String content) {
        Intent intent = new Intent(context, InstructionsWvActivity.class);
        intent.putExtra(decodeBase64(decodeBase64(decodeBase64(""))), title);
        intent.putExtra(decodeBase64(decodeBase64(decodeBase64(""))), content);
        context.startActivity(intent);
    }

    /**
     * 显示列表对话框
     *
     * @param checkId   首次选中的Id
     */
    public static Dialog showListDialog(final Activity activity, final ArrayList<SoundPack> list, int checkId, final StringCallback listener) {
        // Uses the ActionSheetDialogStyle theme, and 80 is passed as the gravity (Gravity.BOTTOM
        // in Android's constants), unlike the centred dialogs.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_ophone);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // 加载内容
        RelativeLayout ly = (RelativeLayout) DialogViewUtils.setupAndFindView(dialogWindow, 80, lp, dialog, R.id.rl_aa);
        final RecyclerView recyclerView = dialog.findViewById(R.id.rv_1);
        // The sound packs scroll horizontally in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        SelectableItemAdapter adapter = new SelectableItemAdapter(activity, list);
        // checkId goes straight into the adapter's selectedPosition field with no lookup in list,
        // so it has to match the adapter's own indexing; e.g. 0 for the first SoundPack.
        adapter.selectedPosition = checkId;
        // Selections reach the caller's StringCallback through a MultiListener built from it and
        // the value 7.
        adapter.listener = new MultiListener(listener, 7);

        recyclerView.setAdapter(adapter);

        // A click on the root layout rl_aa goes to a DismissClickListener2 built from the dialog.
        ly.setOnClickListener(new DismissClickListener2(dialog, 4));
        dialog.setCancelable(true);
        // Shown only while the activity is not finishing; the Dialog is returned either way.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A bottom sheet with four slider rows and a play toggle for the sound pack packId: each row's
     * start value is read from SharedPrefsHelper under a fixed prefix plus packId, default 0, and
     * each row reports changes to one of the StringCallback arguments. It returns nothing, so the
     * caller keeps no handle to dismiss it.
     */
    public static void showPlaybackDialog(final Activity activity, SoundPack.SoundEntry.SoundClip clip1, SoundPack.SoundEntry.SoundClip clip2, String packId, StringCallback clip1Progress, StringCallback clip1ProgressFinish, StringCallback clip2Progress, StringCallback clip2ProgressFinish, StringCallback btnPlayClip) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_playing);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // 加载内容
        SeekBar seekBar1 = (SeekBar) DialogViewUtils.setupAndFindView(dialogWindow, 80, lp, dialog, R.id.seekbar1);
        TextView tvProgress1 = dialog.findViewById(R.id.tv_progress1);
        ImageView btnClose = dialog.findViewById(R.id.btn_close);

        SeekBar seekBar2 = dialog.findViewById(R.id.seekbar2);
        TextView tvProgress2 = dialog.findViewById(R.id.tv_progress2);
        ImageView btnSub2 = dialog.findViewById(R.id.btn_sub2);

        SeekBar seekBar3 = dialog.findViewById(R.id.seekbar3);
        TextView tvProgress3 = dialog.findViewById(R.id.tv_progress3);
        ImageView btnSub3 = dialog.findViewById(R.id.btn_sub3);

        TextView tvTitle4 = dialog.findViewById(R.id.tv_title4);
        SeekBar seekBar4 = dialog.findViewById(R.id.seekbar4);
        TextView tvProgress4 = dialog.findViewById(R.id.tv_progress4);
        ImageView btnSub4 = dialog.findViewById(R.id.btn_sub4);

        LinearLayout layout3 = dialog.findViewById(R.id.layout3);
        ImageView btnPlay = dialog.findViewById(R.id.btn_play);
        TextView tvTitle = dialog.findViewById(R.id.tv_play_title);
        View viewDismiss = dialog.findViewById(R.id.view_dismiss);

        // The dismiss view gets its own DismissClickListener2 built from the dialog.
        viewDismiss.setOnClickListener(new DismissClickListener2(dialog, 2));

        // Only clip1's name is used, as the sheet title; a null clip1 keeps the layout's title.
        if (clip1 != null) {
            tvTitle.setText(clip1.getName());
        }

        // The fourth row and its container layout3 are visible only when clip2 is given; with a
        // null clip2 all five views are hidden.
        if (clip2 != null) {
            layout3.setVisibility(View.VISIBLE);
            tvTitle4.setVisibility(View.VISIBLE);
            seekBar4.setVisibility(View.VISIBLE);
            tvProgress4.setVisibility(View.VISIBLE);
            btnSub4.setVisibility(View.VISIBLE);

            tvTitle4.setText(clip2.getName());
            // The key is a fixed prefix plus packId; e.g. a stored 40 sets the bar to 40 and the
            // label to formatProgress(40) with a fixed suffix, and a missing key gives 0.
            int startVolume4 = SharedPrefsHelper.getInt(decodeBase64(decodeBase64(decodeBase64(""))) + packId, 0);
            seekBar4.setProgress(startVolume4);
            tvProgress4.setText(WindowUtils.formatProgress(startVolume4).append(decodeBase64(decodeBase64(decodeBase64("")))).toString());
            // The row's icon shows whether the saved level is above zero: bofang for a positive
            // value, bofangbuliang for 0 or less.
            if (startVolume4 > 0) {
                btnSub4.setImageResource(R.mipmap.bofang);
            } else {
                btnSub4.setImageResource(R.mipmap.bofangbuliang);
            }
        } else {
            layout3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);
            seekBar4.setVisibility(View.GONE);
            tvProgress4.setVisibility(View.GONE);
            btnSub4.setVisibility(View.GONE);
        }

        // Rows 1 to 3 repeat the same read with keys built from a fixed prefix plus packId; row 1
        // has no icon, while rows 2 and 3 get the same positive-or-not icon choice as row 4.
        int startVolume1 = SharedPrefsHelper.getInt(decodeBase64(decodeBase64(decodeBase64(""))) + packId, 0);
        seekBar1.setProgress(startVolume1);
        tvProgress1.setText(WindowUtils.formatProgress(startVolume1).append(decodeBase64(decodeBase64(decodeBase64("")))).toString());
        int startVolume2 = SharedPrefsHelper.getInt(decodeBase64(decodeBase64(decodeBase64(""))) + packId, 0);
        seekBar2.setProgress(startVolume2);
        tvProgress2.setText(WindowUtils.formatProgress(startVolume2).append(decodeBase64(decodeBase64(decodeBase64("")))).toString());
        if (startVolume2 > 0) {
            btnSub2.setImageResource(R.mipmap.bofang);
        } else {
            btnSub2.setImageResource(R.mipmap.bofangbuliang);
        }
        int startVolume3 = SharedPrefsHelper.getInt(decodeBase64(decodeBase64(decodeBase64(""))) + packId, 0);
        seekBar3.setProgress(startVolume3);
        tvProgress3.setText(WindowUtils.formatProgress(startVolume3).append(decodeBase64(decodeBase64(decodeBase64("")))).toString());
        if (startVolume3 > 0) {
            btnSub3.setImageResource(R.mipmap.bofang);
        } else {
            btnSub3.setImageResource(R.mipmap.bofangbuliang);
        }

        // The play button shows the saved boolean for this pack, default false: chat_btn_enable
        // when true, chat_btn_disable otherwise.
        boolean isSelected = SharedPrefsHelper.getBoolean(decodeBase64(decodeBase64(decodeBase64(""))) + packId, false);
        btnPlay.setImageResource(isSelected ? R.mipmap.chat_btn_enable : R.mipmap.chat_btn_disable);

        // 按钮事件

        btnClose.setOnClickListener(new SimpleDismissListener(dialog, 3));
        // The play toggle's listener is built from packId, the initial value 0, the button itself
        // and btnPlayClip.
        btnPlay.setOnClickListener(new MultiActionClickListener(packId, 0, btnPlay, btnPlayClip));

        // Callbacks pair with rows: row 2's button and bar report to clip1ProgressFinish, row 3 to
        // clip2Progress, row 4 to clip2ProgressFinish, and bar 1 to clip1Progress; rows 2 to 4
        // also hand over their bar, label and icon.
        btnSub2.setOnClickListener(new PlusMinusClickListener(seekBar2, tvProgress2, clip1ProgressFinish, btnSub2));
        btnSub3.setOnClickListener(new ImageActionClickListener(seekBar3, tvProgress3, clip2Progress, btnSub3, 0));
        btnSub4.setOnClickListener(new ImageActionClickListener(seekBar4, tvProgress4, clip2ProgressFinish, btnSub4, 0));
        // Bar 1's listener takes only its label and callback, matching its row having no icon
        // button.
        seekBar1.setOnSeekBarChangeListener(new ProgressTextListener(tvProgress1, clip1Progress));
        seekBar2.setOnSeekBarChangeListener(new SeekProgressListener(tvProgress2, clip1ProgressFinish, btnSub2));
        seekBar3.setOnSeekBarChangeListener(new SeekProgressListener(tvProgress3, clip2Progress, btnSub3));
        seekBar4.setOnSeekBarChangeListener(new SeekProgressListener(tvProgress4, clip2ProgressFinish, btnSub4));

        // Back press can close the sheet; it is shown only for a non-null activity that is not
        // finishing.
        dialog.setCancelable(true);
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Forwards to createTwoOptionDialog with a fixed title and button texts, content as the
     * message, confirmListener on the left (cancel) button and no right listener, so the ok button
     * gets the dialog-built fallback.
     */
    public static Dialog showSingleButtonDialog(Context context, String content, View.OnClickListener confirmListener) {
        return createTwoOptionDialog(context, decodeBase64(decodeBase64(decodeBase64(""))), content, decodeBase64(decodeBase64(decodeBase64(""))), decodeBase64(decodeBase64(decodeBase64(""))), confirmListener, null);
    }

    /**
     * rightListener is a DialogClickListener passed to setOnClickListener, so that type implements
     * View.OnClickListener; a null one is swapped for a DialogDismissClickListener built from the
     * dialog.
     */
    public static Dialog createTwoOptionDialog(Context context, String title, String msg, String left, String right, View.OnClickListener leftListener, DialogClickListener rightListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_purchase_success);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tvContent = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_purchase_content);
        TextView tvTitle = dialog.findViewById(R.id.tv_msg);
        TextView btnConfirm = dialog.findViewById(R.id.tv_btn_ok);
        TextView btnCancel = dialog.findViewById(R.id.tv_btn_cancel);
        if (!TextUtils.isEmpty(right)) {
            btnConfirm.setText(right);
        }
        if (!TextUtils.isEmpty(left)) {
            btnCancel.setText(left);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The message is set unconditionally, so a null clears it, while title and both button
        // texts keep the layout's text when empty.
        tvContent.setText(msg);
        btnCancel.setOnClickListener(leftListener);
        if (rightListener != null) {
            btnConfirm.setOnClickListener(rightListener);
        } else {
            btnConfirm.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        }
        // Shown with no finishing check and left at the Dialog default of cancelable.
        dialog.show();
        return dialog;
    }

    /**
     * Non-cancelable, so back press does not close it; the one exit wired here is tv_confirm,
     * enabled and given a SimpleDismissListener built from the dialog, and message replaces the
     * title only when non-empty.
     */
    public static Dialog showLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_loading);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView btnConfirm = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(message)) {
            tvTitle.setText(message);
        }
        btnConfirm.setEnabled(true);
        dialog.setCancelable(false);
        btnConfirm.setOnClickListener(new SimpleDismissListener(dialog, 1));
        dialog.show();
        return dialog;
    }


    /**
     * type chooses the variant: 1 hides the second tile; 3 and 4 switch title and content to the
     * about strings, show tv_content_1 and hide the first tile, and 4 also fills tv_content_1; any
     * other value keeps both tiles and the layout's texts. E.g. type 4 leaves only tile2, wired to
     * rightListener.
     */
    public static Dialog showTileDialog(Context context, int type, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_public);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TileButton tile1 = (TileButton) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tile);
        TileButton tile2 = dialog.findViewById(R.id.tile2);
        TextView tvTitle = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_about_content);
        TextView tv_content_1 = dialog.findViewById(R.id.tv_content_1);
        if (type == 3 || type == 4) {
            tvTitle.setText(context.getString(R.string.about_title));
            tv_content.setText(context.getString(R.string.about_content_3));
            tv_content_1.setVisibility(View.VISIBLE);
            if (type == 4) {
                tv_content_1.setText(context.getString(R.string.about_content_4));
            }
        }
        if (type == 1) {
            tile2.setVisibility(View.GONE);
        } else if (type == 3 || type == 4) {
            tile1.setVisibility(View.GONE);
        }
        tile1.setOnClickListener(leftListener);
        tile2.setOnClickListener(rightListener);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Both prices come from betaInfo through String.valueOf, so betaInfo must be non-null, and the
     * context must be an Activity for the cast in the finishing check.
     */
    public static Dialog showCountDialog(Context context, BetaInfo betaInfo, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_exp);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tvCount = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_count);
        TextView tvExp = dialog.findViewById(R.id.tv_beta_price);
        TileButton tile = dialog.findViewById(R.id.tile);
        tvCount.setText(String.valueOf(betaInfo.getOriginPrice()));
        tvExp.setText(String.valueOf(betaInfo.getBetaPrice()));
        tile.setOnClickListener(confirmListener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 弹出送礼对话框
     */
    public static GiftDialogFragment showBottomSheet(FragmentActivity fragmentActivity, ArrayList<GiftItem> list, ItemCallback itemCallback) {
        // Shows nothing and returns null when the activity is null, finishing, or its
        // FragmentManager has already saved state, because DialogFragment.show after
        // onSaveInstanceState throws IllegalStateException; callers must check for null.
        if (fragmentActivity != null && !fragmentActivity.isFinishing() && !fragmentActivity.getSupportFragmentManager().isStateSaved()) {
            GiftDialogFragment dialog = new GiftDialogFragment(fragmentActivity, list, itemCallback);
            // The fragment is added under a fixed decoded tag, which is how the FragmentManager
            // can find it again.
            dialog.show(fragmentActivity.getSupportFragmentManager(), decodeBase64(decodeBase64(decodeBase64(""))));
            return dialog;
        } else {
            return null;
        }
    }


    /**
     * Plays an SVGA animation loaded from url in a non-cancelable dialog that closes itself: when
     * playback finishes the view is stopped and cleared and the dialog dismissed, and a parse
     * error dismisses it too.
     */
    public static Dialog showSvgaDialog(Context context, String url) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_lifetime_member);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        SVGAImageView svgaView = (SVGAImageView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.svgaView);
        // With clearsAfterDetached set, the view releases its animation once it is detached from
        // the window.
        svgaView.setClearsAfterDetached(true);
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                if (svgaView != null) {
                    svgaView.stopAnimation();
                    svgaView.clear();
                }
                if (context != null && dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double d) {
            }
        });
        try {
            // The parse is started before show runs, and the completion callback sets the drawable
            // and starts playback only once the entity arrives.
            new SVGAParser(context).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoEntity) {
                    if (svgaView != null) {
                        svgaView.setImageDrawable(new SVGADrawable(videoEntity));
                        svgaView.startAnimation();
                    }
                }

                @Override
                public void onError() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, new com.google.android.exoplayer2.y_2(11));
        } catch (MalformedURLException e) {
            // new URL throws MalformedURLException for a string it cannot parse, null included;
            // the dialog is then dismissed before it was ever shown and returned unshown.
            e.printStackTrace();
            dialog.dismiss();
            return dialog;
        }
        // Set after the parse starts, so back press and outside touches cannot close the dialog
        // while the animation loads or plays.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * type 2 picks dialog_follow_detail and any other value dialog_follow_detail_3, so both
     * layouts need the same ids or findViewById returns null; the three prices are filled only
     * when counts is non-null.
     */
    public static void showStatsDialog(Context context, ChatCounts counts, int type) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(type == 2 ? R.layout.dialog_follow_detail : R.layout.dialog_follow_detail_3);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        ImageView btnClose = (ImageView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.btn_close);
        TextView tvFollowLister = dialog.findViewById(R.id.tv_follow_lister);
        TextView tvFtr = dialog.findViewById(R.id.tv_filet);
        TextView tvFbiddit = dialog.findViewById(R.id.tv_bidd);
        if (counts != null) {
            tvFollowLister.setText(String.valueOf(counts.getTenMinutePrice()));
            tvFtr.setText(String.valueOf(counts.getThirtyMinutePrice()));
            tvFbiddit.setText(String.valueOf(counts.getSixtyMinutePrice()));
        }
        // Non-cancelable and the method returns nothing, so closing rests on the
        // DismissClickListener2 set on btn_close.
        btnClose.setOnClickListener(new DismissClickListener2(dialog, 0));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static Dialog showInputDialog(Context context, String titleStr, String slogan, StringCallback stringCallback, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_modify_signature);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        // The input field is the view setupAndFindView returns; slogan becomes its hint only when
        // non-empty, and any text the user types is not prefilled.
        EditText etInput = (EditText) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.et_input);
        TextView tvTitle = dialog.findViewById(R.id.tv_msg);
        // confirmListener goes on tv_btn_ok, while tv_btn_cancel gets an EditTextConfirmListener
        // built from the input field, stringCallback and the dialog, so the typed text reaches the
        // caller only through that second button.
        TextView tvCancel = dialog.findViewById(R.id.tv_btn_ok);
        TextView tvConfirm = dialog.findViewById(R.id.tv_btn_cancel);
        TextView tvTax = dialog.findViewById(R.id.tvTax);
        // The tvTax view in this layout is always hidden here.
        tvTax.setVisibility(View.GONE);
        tvCancel.setOnClickListener(confirmListener);
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }
        if (!TextUtils.isEmpty(slogan)) {
            etInput.setHint(slogan);
        }
        tvConfirm.setOnClickListener(new EditTextConfirmListener(etInput, stringCallback, dialog));
        // Non-cancelable, so the dialog stays until one of its two buttons' listeners acts.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * message is set unconditionally and the tile gets confirmListener; the dialog is cancelable
     * and shown with no finishing check.
     */
    public static Dialog showMessageDialog(FragmentActivity fragmentActivity, String message, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(fragmentActivity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_good_morning);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tvTitle = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_message);
        TileButton tileButton = dialog.findViewById(R.id.tile);
        tvTitle.setText(message);
        tileButton.setOnClickListener(confirmListener);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    public static Dialog showMembershipDialog(Context context, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_members);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        LinearLayout btnConfirm = (LinearLayout) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tile);
        TextView btnCancel = dialog.findViewById(R.id.tv_btn_ok);
        TextView tv_members = dialog.findViewById(R.id.tv_members);

        // The profile is read from JsonCacheHelper and cast to UserProfile3, then dereferenced, so
        // a profile must already be cached or this throws NullPointerException.
        JsonCacheHelper jsonCacheUtil = JsonCacheHelper.getInstance(context);
        UserProfile3 userProfile = (UserProfile3) jsonCacheUtil.getObject(UserProfile3.class);
        // A positive unlock-card count hides tv_members; otherwise a non-null cards shows its name
        // with a fixed suffix, and a null cards leaves the label as the layout has it.
        if (userProfile.getUnlockCard() > 0) {
            tv_members.setVisibility(View.GONE);
        } else {
            if (userProfile.getCards() != null) {
                tv_members.setText(userProfile.getCards().getName() + decodeBase64(decodeBase64(decodeBase64(""))));
                tv_members.setVisibility(View.VISIBLE);
            }
        }
        btnConfirm.setOnClickListener(confirmListener);
        // tv_btn_ok is the cancel button here and gets a SimpleDismissListener built from the
        // dialog.
        btnCancel.setOnClickListener(new SimpleDismissListener(dialog, 2));
        dialog.setCancelable(true);
        // Shows only for an Activity context that is neither finishing nor destroyed; otherwise
        // the dialog is returned unshown.
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        }
        return dialog;
    }

    public static Dialog showSettingsDialog(Context context, String name, int type, StringCallback itemCallback) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_zz);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1;
        lp.height = -2;
        RelativeLayout rootView = (RelativeLayout) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.ll_root);
        RelativeLayout rl1 = dialog.findViewById(R.id.rl1);
        RelativeLayout rl2 = dialog.findViewById(R.id.rl2);
        TextView textView = dialog.findViewById(R.id.userName);
        RelativeLayout rl3 = dialog.findViewById(R.id.rl3);
        RelativeLayout rl4 = dialog.findViewById(R.id.rl4);
        RelativeLayout rl5 = dialog.findViewById(R.id.rl5);
        Switch switchBtn = dialog.findViewById(R.id.switch1);
        textView.setText(name);
        // type 1 hides rl4; type 2 hides rl2, rl5 and rl1; any other value hides only rl1. E.g.
        // type 3 leaves rl2 to rl5 visible.
        if (type == 1) {
            rl4.setVisibility(View.GONE);
        } else {
            if (type == 2) {
                rl2.setVisibility(View.GONE);
                rl5.setVisibility(View.GONE);
            }
            rl1.setVisibility(View.GONE);
        }
        // A click on the root goes to DismissClickListener3; each row's listener gets itemCallback
        // and its own number, and rl3 and rl5 use other listener types than the three rows built
        // with CallbackDismissListener.
        rootView.setOnClickListener(new DismissClickListener3(dialog, 1));
        rl1.setOnClickListener(new CallbackDismissListener(dialog, itemCallback, 0));
        rl2.setOnClickListener(new CallbackDismissListener(dialog, itemCallback, 2));
        rl3.setOnClickListener(new ClickDispatcher(dialog, itemCallback, 1));
        rl5.setOnClickListener(new ClickHandler(dialog, itemCallback, 3));
        rl4.setOnClickListener(new CallbackDismissListener(dialog, itemCallback, 1));
        // The switch reports checked changes through a DialogCheckListener built from the dialog
        // and itemCallback.
        switchBtn.setOnCheckedChangeListener(new DialogCheckListener(dialog, itemCallback));
        dialog.setCancelable(true);
        // Back press and a touch outside the window both close this dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * The same call the builders make inline, exposed with named parameters and returning the view
     * found by id.
     */
    public static View setGravityAndFind(Window window, int gravity, WindowManager.LayoutParams params, Dialog dialog, int id) {
        return DialogViewUtils.setupAndFindView(window, gravity, params, dialog, id);
    }

    /**
     * The text a dialog hands on. The dialogs call it as onResult, onTextConfirmed, onInput or
     * onValueSelected; each screen takes it under the one name it overrides. Each name hands on to
     * the next, the last to the screens' other names, so the screen's handler runs once.
     */
    public interface StringCallback {
        /**
         * Overriding an earlier link, e.g. onInput, cuts the chain there: a call to onResult then
         * stops in that override, and onValueSelected and the end handlers no longer run.
         */
        default void onResult(String str) {
            onTextConfirmed(str);
        }

        default void onTextConfirmed(String str) {
            onInput(str);
        }

        default void onInput(String str) {
            onValueSelected(str);
        }

        default void onValueSelected(String str) {
            handOn(str);
        }

        /**
         * Calls all eight end handlers in turn, each empty by default, so a screen that overrides
         * one of them runs it once per text; overriding two would run both for the same text.
         */
        default void handOn(String str) {
            onConfirm(str);
            onSelected(str);
            onInputResult(str);
            onInputConfirmed(str);
            onOptionSelected(str);
            onStringResult(str);
            onCoinsEntered(str);
            onScanResult(str);
        }

        default void onConfirm(String str) {
        }

        default void onSelected(String str) {
        }

        default void onInputResult(String str) {
        }

        default void onInputConfirmed(String str) {
        }

        default void onOptionSelected(String str) {
        }

        default void onStringResult(String str) {
        }

        default void onCoinsEntered(String str) {
        }

        default void onScanResult(String str) {
        }
    }

    /** A dialog's text result: the dialogs call onResult or onConfirm, the screens take it in onInput. */
    public interface DialogListener extends StringCallback {
        /**
         * Jumps straight from onResult to onInput, skipping onTextConfirmed; as onInput is
         * redefined empty here, onValueSelected and handOn run only when a caller reaches them
         * directly.
         */
        default void onResult(String str) {
            onInput(str);
        }

        default void onInput(String str) {
        }
    }

    public static Dialog showSelectionDialog(FragmentActivity fragmentActivity, ArrayList arrayList, StringCallback stringCallback) {
        Dialog dialog = new Dialog(fragmentActivity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_c);
        // The SectionAdapter is built with the item_c row layout and the value 1; the raw
        // ArrayList leaves its element type unchecked.
        final SectionAdapter sectionAdapter = new SectionAdapter(fragmentActivity, arrayList, R.layout.item_c, 1);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        // 81 is passed as the gravity, which is Gravity.BOTTOM combined with CENTER_HORIZONTAL in
        // Android's constants.
        RelativeLayout rootView = (RelativeLayout) DialogViewUtils.setupAndFindView(dialogWindow, 81, lp, dialog, R.id.ll_root);
        RecyclerView rvList = dialog.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        rootView.setOnClickListener(new DialogDismissClickListener(dialog, 5));
        // Item clicks go to a ChatActionListener built from the dialog, stringCallback and 1, and
        // a root click has its own DialogDismissClickListener.
        sectionAdapter.setOnItemClickListener(new ChatActionListener(dialog, stringCallback, 1));
        rvList.setAdapter(sectionAdapter);
        dialog.show();
        return dialog;
    }

    public static Dialog showMenuDialog(Context context, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_drop_down);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        // 80 is passed as the gravity (Gravity.BOTTOM in Android's constants), so the menu sits at
        // the foot of the screen.
        RelativeLayout rlVideo = (RelativeLayout) DialogViewUtils.setupAndFindView(dialogWindow, 80, lp, dialog, R.id.rl_video);
        TextView tvMyFollow =  dialog.findViewById(R.id.tv_my_follow);
        TextView tvFollow =  dialog.findViewById(R.id.tv_follow);
        ImageView ivVideo =  dialog.findViewById(R.id.iv_video);
        ImageView ivClose =  dialog.findViewById(R.id.iv_close);
        View view = dialog.findViewById(R.id.view);
        ivClose.setOnClickListener(new DismissClickListener2(dialog, 3));
        // Each row keeps the layout's state unless its listener is non-null, then it is made
        // visible and wired; e.g. passing only onClickListener1 makes only tv_follow visible. The
        // video icon's listener is wrapped in a MultiClickListener with the icon, 0 and the
        // context instead of being set directly.
        if (onClickListener3 != null) {
            rlVideo.setVisibility(View.VISIBLE);
            ivVideo.setOnClickListener(new MultiClickListener(ivVideo, 0, context, onClickListener3));
        }
        if (onClickListener2 != null) {
            tvMyFollow.setVisibility(View.VISIBLE);
            tvMyFollow.setOnClickListener(onClickListener2);
        }
        if (onClickListener1 != null) {
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setOnClickListener(onClickListener1);
        }
        view.setOnClickListener(new DismissClickListener3(dialog, 3));
        dialog.setCancelable(true);
        // The context is cast to Activity unconditionally here, so a non-Activity context throws
        // ClassCastException.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    public static Dialog showTwoActionDialog(FragmentActivity fragmentActivity, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(fragmentActivity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_two_button);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        // tv_btn_ok takes cancelListener and tv_btn_cancel takes confirmListener; the dialog keeps
        // the default cancelable setting and is shown with no finishing check.
        TextView nextTime = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_btn_ok);
        TextView confirm = dialog.findViewById(R.id.tv_btn_cancel);
        confirm.setOnClickListener(confirmListener);
        nextTime.setOnClickListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static Dialog showProfileDialog(BaseActivity fragmentActivity, Device userProfile, View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(fragmentActivity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_profile);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        // The title joins device_text with the device title, the number shows getShell, and the
        // price joins the coins string with the user's balance from the cached UserProfile3, which
        // must already be cached.
        TextView deviceName = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_exp);
        TextView btnClose = dialog.findViewById(R.id.tv_number);
        TextView devicePrice = dialog.findViewById(R.id.tv_price);
        TileButton tile = dialog.findViewById(R.id.tile);
        TileButton cancel = dialog.findViewById(R.id.tv_btn_ok);
        JsonCacheHelper jsonCacheHelper = JsonCacheHelper.getInstance(fragmentActivity);
        UserProfile3 userProfile3 = (UserProfile3) jsonCacheHelper.getObject(UserProfile3.class);
        deviceName.setText(fragmentActivity.getString(R.string.device_text) + userProfile.getTitle());
        btnClose.setText(String.valueOf(userProfile.getShell()));
        devicePrice.setText(fragmentActivity.getString(R.string.coins) + userProfile3.getGoldCoin());
        tile.setOnClickListener(confirmListener);
        // The cancel TileButton gets a DialogDismissClickListener built from the dialog, while the
        // tile gets confirmListener.
        cancel.setOnClickListener(new DialogDismissClickListener(dialog, 7));
        dialog.setCancelable(true);
        if (!fragmentActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Same dialog_option layout as createOptionDialog but without the night background: the middle
     * button appears only when the fixed middleText is non-empty, and then it gets a null
     * listener.
     */
    public static Dialog showInfoDialog(Context context, String title, String leftText, String rightText, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        String middleText = decodeBase64(decodeBase64(decodeBase64("")));
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_option);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tv_good_ok = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_good_ok);
        TextView tv_good_no = dialog.findViewById(R.id.tv_good_no);
        TextView tv_good_middle = dialog.findViewById(R.id.tv_good_middle);
        TextView tvContent = dialog.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(middleText)) {
            tv_good_middle.setVisibility(View.VISIBLE);
            tv_good_middle.setText(middleText);
            tv_good_middle.setOnClickListener(null);
        } else {
            tv_good_middle.setVisibility(View.GONE);
        }
        tvContent.setText(title);
        tv_good_ok.setText(leftText);
        tv_good_no.setText(rightText);
        tv_good_ok.setOnClickListener(leftListener);
        tv_good_no.setOnClickListener(rightListener);
        // Non-cancelable, and the context is cast to Activity for the finishing check, so it must
        // be one.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    public static Dialog showRetryDialog(AppCompatActivity activity, View.OnClickListener rightListener) {
        Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_vip);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tv_btn_ok = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_btn_ok);
        TextView tv_btn_cancel = dialog.findViewById(R.id.tv_btn_cancel);
        // tv_btn_cancel gets rightListener and tv_btn_ok gets a DismissClickListener3 built from
        // the dialog; the dialog keeps the default cancelable setting.
        tv_btn_cancel.setOnClickListener(rightListener);
        tv_btn_ok.setOnClickListener(new DismissClickListener3(dialog, 5));
        dialog.show();
        return dialog;
    }


    public static Dialog showDetailDialog(Context context, SoundPack pack, boolean isBuy, ChatItemMenuListener confirmListener, View.OnClickListener buyListener) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        // Reuses dialog_exp like showCountDialog but fills more of its ids, so that layout must
        // hold all of them.
        dialog.setContentView(R.layout.dialog_exp);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = WindowUtils.createLayoutParams(dialogWindow, 0, 0, 0, 0);
        lp.width = -1; // 宽度
        lp.height = -2; // 高度
        TextView tvTitle = (TextView) DialogViewUtils.setupAndFindView(dialogWindow, 17, lp, dialog, R.id.tv_msg);
        TextView tvExp =  dialog.findViewById(R.id.tv_exp);
        TextView tvCount =  dialog.findViewById(R.id.tv_count);
        TextView tvBetaPrice =  dialog.findViewById(R.id.tv_beta_price);
        TileButton tvTop =  dialog.findViewById(R.id.tile);
        TextView tvBuy =  dialog.findViewById(R.id.tv_buy);
        // tv_buy is made visible only when isBuy, yet buyListener is attached either way; with
        // isBuy false it keeps the layout's visibility.
        if (isBuy) {
            tvBuy.setVisibility(View.VISIBLE);
        }
        tvBuy.setOnClickListener(buyListener);
        tvTitle.setText(context.getString(R.string.sound_content_detail));
        // String.format puts the pack's name into the item_explain string, and the two prices come
        // from the pack's gold and beta coin values.
        tvExp.setText(String.format(context.getString(R.string.item_explain), pack.getName()));
        tvCount.setText(String.valueOf(pack.getGoldCoin()));
        tvBetaPrice.setText(String.valueOf(pack.getBetaCoin()));
        tvTop.setOnClickListener(confirmListener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static ActionSheetDialog showActionSheet(Context context, String[] strings, OnOperItemClickL onOperItemClickL) {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(context, strings, null);
        sheetDialog.lvBgColor(context.getResources().getColor(R.color.transparency_1a));
        // show runs on the isTitleShow chain before the later styling calls, so those calls change
        // a sheet already on screen.
        sheetDialog.isTitleShow(false).show();
        sheetDialog.layoutAnimation(null);
        sheetDialog.cornerRadius(10);
        sheetDialog.itemTextColor(context.getResources().getColor(R.color.white));
        // The two cancelText calls are different overloads: the String one sets the cancel text
        // and the int one its color.
        sheetDialog.cancelText(context.getResources().getString(R.string.native_cancel));
        sheetDialog.cancelText(context.getResources().getColor(R.color.c_666666));
        sheetDialog.setOnOperItemClickL(onOperItemClickL);
        return sheetDialog;
    }

    /**
     * Gift sheet callback. The sheets call sendGift and onInsufficientCoins; the screens implement the same two
     * events under their own names, which these defaults hand on to.
     */
    public interface ItemCallback {
        default void onCancel() {
            onRecharge();
        }

        default void onItemSelected(GiftItem giftItem, int i) {
            onGiftSelected(giftItem, i);
        }

        /**
         * sendGift hands on to onItemSelected and then onGiftSelected, e.g. sendGift(item, 3) ends
         * in onGiftSelected(item, 3) unless a screen overrides a link on the way.
         */
        default void sendGift(GiftItem giftItem, int count) {
            onItemSelected(giftItem, count);
        }

        /**
         * onInsufficientCoins runs onCancel, onRecharge, showPrompt, onTipsClick and
         * showRetryDialog in that order, the last one empty; that showRetryDialog is this
         * interface's own method, not the static dialog builder with the same name.
         */
        default void onInsufficientCoins() {
            onCancel();
        }

        default void onGiftSelected(GiftItem giftItem, int count) {
        }

        default void onRecharge() {
            showPrompt();
        }

        default void showPrompt() {
            onTipsClick();
        }

        default void onTipsClick() {
            showRetryDialog();
        }

        default void showRetryDialog() {
        }
    }


    public static Dialog createSimpleMessageDialog(Context context, String title, String content, View.OnClickListener leftListener) {
        // The title argument becomes the left button text and content becomes the dialog title,
        // with a fixed right button text and message; rightAsPrimary false makes the left button
        // the filled one.
        return createTwoButtonDialog(context, title, decodeBase64(decodeBase64(decodeBase64(""))), decodeBase64(decodeBase64(decodeBase64(""))), content, false, leftListener, null);
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        // Returns its argument unchanged, null included, with none of the Base64 or XOR work that
        // decodeBase64 does.
        return s;
    }
}
