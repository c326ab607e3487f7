/*
 * Drives press-to-record voice messages from touches, logging each event and requiring
 * hasPermissions(2) first. Down starts a MediaRecorder through the shared AudioPlayer and arms a
 * time-limit stop, move toggles between recording and cancel by vertical distance, and up or
 * cancel stops and resets. layout.scaleFactor holds the down Y as the reference. The line-count
 * listener receives 1 for recording, 2 for finished and 3 for cancel. Every path returns false, so
 * the view's own touch handling also runs.
 */
package app.chat.listeners;

import android.media.MediaRecorder;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.k;

import app.capture.ui.AudioPlayer;
import app.base.InputListener;
import util.Logger2;
import app.chat.FriendApplicationCallback;
import app.chat.SessionManager;
import text.EditTextUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CallbackDispatcher2;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;

public final class VoiceRecordTouchListener implements View.OnTouchListener {

    public final InputLayout inputLayout;

    public VoiceRecordTouchListener(InputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = InputLayout.STATE_DEFAULT;
        InputLayout layout = inputLayout;

        Logger2.log(InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString(""))), InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString(""))) + event.getAction());
        if (!layout.hasPermissions(2)) {
            String tag = EditTextUtils.decodeString("");
            Logger2.log(tag, InputLayout.decodeString(InputLayout.decodeString(InputLayout.decodeString(""))));
        } else {
            // Actions follow MotionEvent: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL.
            switch (event.getAction()) {
                case 0:
                    layout.enabled = true;
                    // The down Y is the reference for the 100 px cancel threshold used on move and
                    // up.
                    layout.scaleFactor = event.getY();
                    InputLayout.LineCountListener listener = layout.lineCountListener;
                    if (listener != null) {
                        ((InputListener) listener).onLineCountChanged(1);
                    }
                    layout.sendButton.setText(MyApplication.instance.getString(R.string.cancel_record));
                    AudioPlayer player = AudioPlayer.instance;
                    CallbackDispatcher2 callback = new CallbackDispatcher2(layout, 4);
                    // The callback is installed before recording starts and is cleared again on up
                    // or cancel.
                    player.listener = callback;
                    try {
                        // With a session, the file goes under recordDir; without one, it goes
                        // under the app files path. Without the application, the player is stopped
                        // and reset and nothing is recorded.
                        if (SessionManager.getInstance() == null || SessionManager.getInstance().session == null || MyApplication.instance == null) {
                            if (MyApplication.instance == null) {
                                player.stopRecording();
                                player.resetState(false);
                                return false;
                            }
                            player.filePath = MyApplication.instance.getFilesDir().getPath() + System.currentTimeMillis() + AudioPlayer.decodeString(AudioPlayer.decodeString(AudioPlayer.decodeString("")));
                        } else {
                            player.filePath = AudioPlayer.recordDir + System.currentTimeMillis() + AudioPlayer.decodeString(AudioPlayer.decodeString(AudioPlayer.decodeString("")));
                        }
                        MediaRecorder mediaRecorder = new MediaRecorder();
                        player.recorder = mediaRecorder;
                        // MediaRecorder constants: source 1 is MIC, format 2 is MPEG_4, encoder 3
                        // is AAC. Its state machine needs this order of source, format, file,
                        // encoder, prepare, start, or it throws IllegalStateException.
                        mediaRecorder.setAudioSource(1);
                        player.recorder.setOutputFormat(2);
                        player.recorder.setOutputFile(player.filePath);
                        player.recorder.setAudioEncoder(3);
                        player.recorder.prepare();
                        player.recorder.start();
                        Handler handler = player.handler;
                        try {
                            // Clearing pending callbacks keeps a stop timer from an earlier
                            // recording from cutting this one short.
                            handler.removeCallbacksAndMessages((Object) null);
                            // Stops the recording once the session's time limit (in seconds), or the default one without a session, is reached
                            FriendApplicationCallback session = SessionManager.getInstance().session;
                            // For example, maxSeconds of 60 gives a delay of 60000 ms.
                            handler.postDelayed(new k(player, 13), (session != null ? session : new FriendApplicationCallback()).maxSeconds * 1000);
                            return false;
                        } catch (Exception e) {
                            // If arming the timer throws, the recording already started is stopped
                            // and reset.
                            Logger2.logError("", AudioPlayer.decodeString(AudioPlayer.decodeString(AudioPlayer.decodeString(""))));
                            player.stopRecording();
                            player.resetState(false);
                            return false;
                        }
                    } catch (Exception e) {
                        // Failures while creating, preparing or starting the recorder are logged,
                        // and the player is stopped and reset with false.
                        Logger2.logError("", AudioPlayer.decodeString(AudioPlayer.decodeString(AudioPlayer.decodeString(""))));
                        player.stopRecording();
                        player.resetState(false);
                        return false;
                    }
                case 1:
                case 3:
                    // enabled records whether the release was more than 100 px above the press: a
                    // down at Y=500 and an up at 350 gives -150 and true, an up at 450 gives -50
                    // and false.
                    layout.enabled = event.getY() - layout.scaleFactor < -100.0f;
                    InputLayout.LineCountListener endListener = layout.lineCountListener;
                    if (endListener != null) {
                        ((InputListener) endListener).onLineCountChanged(2);
                    }
                    AudioPlayer instance = AudioPlayer.instance;
                    instance.stopRecording();
                    // Reset uses true here, unlike the false passed on the failure paths above.
                    instance.resetState(true);
                    instance.listener = null;
                    layout.sendButton.setText(MyApplication.instance.getString(R.string.record_voice));
                    break;
                case 2:
                    // Moving the finger more than 100px up switches to the cancel state
                    if (event.getY() - layout.scaleFactor < -100.0f) {
                        layout.enabled = true;
                        InputLayout.LineCountListener cancelListener = layout.lineCountListener;
                        if (cancelListener != null) {
                            ((InputListener) cancelListener).onLineCountChanged(3);
                        }
                    } else {
                        // Dropping back below the threshold notifies 1 only when enabled was true,
                        // so repeated moves under the threshold send nothing after the first.
                        if (layout.enabled) {
                            InputLayout.LineCountListener recordingListener = layout.lineCountListener;
                            if (recordingListener != null) {
                                ((InputListener) recordingListener).onLineCountChanged(1);
                            }
                        }
                        layout.enabled = false;
                    }
                    // The cancel-record label is reapplied on every move and restored to the
                    // record label only on up or cancel.
                    layout.sendButton.setText(MyApplication.instance.getString(R.string.cancel_record));
                    break;
                default:
                    // Other actions, such as extra-pointer events, are ignored.
                    return false;
            }
        }
        return false;
    }
}
