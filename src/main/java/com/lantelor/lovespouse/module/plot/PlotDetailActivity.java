package com.lantelor.lovespouse.module.plot;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Device;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ImageLoader;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.module.mine.ActionClickListener;

import java.util.ArrayList;
import java.util.Collection;

import app.base2.BaseActivity;
import app.ble.DeviceCommands;
import app.capture.ui.AudioPlayer;
import butterknife.ButterKnife;

/**
 * The second audio plot: each stage is one audio file of the downloaded plot; when a stage
 * ends the listener picks how the story goes on, and the device follows the story.
 */
public class PlotDetailActivity extends BaseActivity {
    public static final int STATE_NONE = 0;

    TextView tvKg;
    ImageView ivOpen;
    ImageView ivPlotBg;
    ImageView ivPlay;
    TextView tvJqTip;
    TextView tvOne;
    TextView tvTwo;
    RelativeLayout rlBottom;
    TextView tvJq;

    public Device plot;
    public ArrayList<String> audioPaths;
    public Dialog dialog;
    public String currentTag = decodeString(decodeString(decodeString("")));
    public int stage = STATE_NONE;
    public boolean isPlaying;
    public boolean isOpen = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_plot_detail;
    }

    @Override
    public final void initData() {
        ButterKnife.bind(this);
        plot = (Device) getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
        audioPaths = getIntent().getStringArrayListExtra(decodeString(decodeString(decodeString(""))));
        if (plot == null || audioPaths == null || audioPaths.isEmpty()) {
            finish();
            return;
        }
        setTitleText(plot.getTitle());
        setBackClickListener(new PlotDetailOptionListener(this, 1));
    }

    @Override
    public final void initEvents() {
        if (plot == null) {
            return;
        }
        if (plot.getScene() != null && plot.getScene().getOffice() != null && plot.getScene().getOffice().size() > 0) {
            ArrayList<String> images = new ArrayList<>((Collection<String>) plot.getScene().getOffice().get(0));
            if (!images.isEmpty()) {
                ImageLoader.getInstance().loadImage(this, ivPlotBg, images.get(0));
            }
        }
        dialog = DialogHelper.showInfoDialog(this, getString(R.string.detail_tip), getString(R.string.detail_open),
                getString(R.string.detail_close), new PlotDetailClickListener(this, 0), new PlotDetailClickListener(this, 1));
    }

    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initOthers() {
    }

    public void clickView(View view) {
        if (CommonUtils.isDuplicateCall(600, decodeString(decodeString(decodeString(""))))) {
            return;
        }
        AudioPlayer player = AudioPlayer.instance;
        int id = view.getId();
        if (id == R.id.open_view) {
            isOpen = !isOpen;
            tvKg.setText(getString(isOpen ? R.string.detail_auto : R.string.detail_hand));
            ivOpen.setImageResource(isOpen ? R.drawable.plot_close : R.drawable.plot_open);
            ToastUtils.showToastOnUiThread(this, getString(isOpen ? R.string.detail_open_tip : R.string.detail_close_tip));
            if (!isOpen) {
                DeviceCommands.sendCommand(decodeString(decodeString(decodeString(""))));
            }
        } else if (id == R.id.play_view) {
            if (isPlaying) {
                isPlaying = false;
                player.pause();
                ivPlay.setImageResource(R.drawable.plot_pause);
            } else if (stage == STATE_NONE) {
                new PlotDetailClickListener(this, 0).onClick(view);
            } else {
                isPlaying = true;
                ivPlay.setImageResource(R.drawable.plot_play);
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.start();
                }
            }
        } else if (id == R.id.one_view) {
            dialog = DialogHelper.showInfoDialog(this, getString(R.string.detail_tip_one), getString(R.string.detail_two_buttom_one),
                    getString(R.string.detail_two_buttom_two), new ActionClickListener(this, 3), new PlotDetailConfirmListener(this, 1));
        } else if (id == R.id.two_view) {
            dialog = DialogHelper.showInfoDialog(this, getString(R.string.detail_tip_one), getString(R.string.detail_three_buttom_one),
                    getString(R.string.detail_one_buttom_one), new PlotDetailClickListener(this, 2), new PlotDetailOptionListener(this, 2));
        } else if (id == R.id.view5) {
            if (player.getDuration() - player.getCurrentPosition() > 5000) {
                player.seekTo(player.getCurrentPosition() + 5000);
            }
        } else if (id == R.id.view7) {
            if (player.getCurrentPosition() > 5000) {
                player.seekTo(player.getCurrentPosition() - 5000);
            }
        } else if (id == R.id.view6) {
            player.seekTo(player.getDuration() - 3000);
        }
    }

    /** Plays the audio of the current stage; its end opens the next choice. */
    public final void startPlayback() {
        if (stage == STATE_NONE) {
            stage = 1;
        }
        String base = audioPaths.get(0);
        if (base.endsWith(decodeString(decodeString(decodeString("")))) && audioPaths.size() > 1) {
            base = audioPaths.get(1);
        }
        String path = base + decodeString(decodeString(decodeString(""))) + stage + decodeString(decodeString(decodeString("")));
        isPlaying = true;
        AudioPlayer.instance.play(path, new CallbackDispatcher2(this, 9));
    }

    /** A stage has played to its end: the story can be played again or left. */
    public static void showStageDialog(PlotDetailActivity activity) {
        activity.isPlaying = false;
        activity.ivPlay.setImageResource(R.drawable.plot_pause);
        activity.dialog = DialogHelper.showInfoDialog(activity, activity.getString(R.string.detail_finish_tip),
                activity.getString(R.string.detail_finish_detail), activity.getString(R.string.detail_finish_again),
                new PlotDetailOptionListener(activity, 0), new PlotDetailClickListener(activity, 0));
    }

    public final void showBackDialog() {
        dialog = DialogHelper.showInfoDialog(this, getString(R.string.scene_exit_msg), getString(R.string.scene_exit_detail),
                getString(R.string.scene_exit_confirm), new PlotDetailConfirmListener(this, 0), new PlotDetailClickListener(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AudioPlayer.instance.isPlaying()) {
            isPlaying = false;
            AudioPlayer.instance.pause();
            ivPlay.setImageResource(R.drawable.plot_pause);
        }
    }
}
