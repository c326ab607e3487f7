/*
 * Screen whose llDel action becomes usable only after a ten-second countdown. initEvents creates
 * the presenter, reads the record from the launching intent and schedules the first tick. A
 * main-thread handler then counts down once per second in the tvCreateAi text. At zero it restores
 * the plain label and changes llDel's background. A tap after that stops audio and shows a
 * confirmation dialog, and onResponse shows any message from an UnlockResponse and finishes.
 * onDestroy drops pending ticks.
 */
package com.lantelor.lovespouse.module.companion;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.bean.VoiceRecord;
import com.lantelor.lovespouse.common.utils.DialogHelper;
import com.lantelor.lovespouse.common.utils.ToastUtils;

import app.presenter.ApiPresenter;
import app.capture.ui.AudioPlayer;
import app.base2.BaseActivity;
import contract.BaseView;
import app.ui.ClickHandler;

import java.util.Base64;

public class DelAiActivity extends BaseActivity implements BaseView {
   @BindView(2131297149)
   LinearLayout llDel;
   public ApiPresenter presenter;
   public Dialog dialog;
   public VoiceRecord aiBean;
   @BindView(2131297956)
   TextView tvCreateAi;
   /**
    * Seconds remaining; clickView accepts taps only once this is zero or below.
    */
   public int countdown = 10;
   /**
    * onDestroy sets this to null, and the tick checks for that before rescheduling.
    */
   public Handler countdownHandler;

   public DelAiActivity() {
      // Counts down once per second; deleting is enabled when it reaches zero
      this.countdownHandler = new Handler(Looper.getMainLooper()) {
         @Override
         public final void handleMessage(Message message) {
            // Only message id 0 is used, and it is the same id that onDestroy removes.
            if (message.what == 0) {
               DelAiActivity activity = DelAiActivity.this;
               // The count drops before it is shown. Starting from 10, the first tick after one
               // second shows 9. The tenth tick reaches 0, and the else branch then replaces the
               // text with the plain label.
               DelAiActivity.this.countdown = DelAiActivity.this.countdown - 1;
               String text = activity.getString(2131820797);
               StringBuilder builder = new StringBuilder(text);
               builder.append(decodeString(decodeString(decodeString(""))));
               builder.append(DelAiActivity.this.countdown);
               builder.append(decodeString(decodeString(decodeString(""))));
               text = builder.toString();
               DelAiActivity.this.tvCreateAi.setText(text);
               // If the handler field was cleared by onDestroy, this falls through to the else
               // branch, which sets the final label and background.
               if (DelAiActivity.this.countdownHandler != null && DelAiActivity.this.countdown > 0) {
                  DelAiActivity.this.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
               } else {
                  DelAiActivity.this.tvCreateAi.setText(DelAiActivity.this.getString(2131820797));
                  DelAiActivity.this.llDel.setBackgroundResource(2131231076);
               }
            }

         }
      };
   }

   // Base64-decodes the input and XORs every byte with 0x6f
   public static String decodeString(String s) {
      byte[] bytes = Base64.getDecoder().decode(s);

      for(int i = 0; i < bytes.length; ++i) {
         bytes[i] ^= 111;
      }

      return new String(bytes);
   }

   @Override
   public final void initOthers() {
   }

   @Override
   public final void initData() {
      ButterKnife.bind(this);
      ImmersionBar.with(this).statusBarDarkFont(false).init();
      this.reportStatus(2);
      this.setTitleText(this.getString(2131821269));
   }

   @Override
   public final void initEvents() {
      this.presenter = new ApiPresenter();
      this.presenter.view = this;
      this.aiBean = (VoiceRecord)this.getIntent().getSerializableExtra(decodeString(decodeString(decodeString(""))));
      // Schedules the first tick one second after the events are set up, guarded the same way as
      // the reschedule in handleMessage.
      if (this.countdownHandler != null && this.countdown > 0) {
         this.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
      }

   }

   @Override
   public final void initViewModel() {
   }

   @Override
   public final int getLayoutId() {
      return 2131492922;
   }

   @OnClick({2131297149})
   public void clickView(View view) {
      // Audio stops on every tap, even while the countdown is still running and the tap is
      // otherwise ignored.
      AudioPlayer.instance.stop();
      if (view.getId() == 2131297149 && this.countdown <= 0) {
         // The dialog's single button is handled by a ClickHandler built with this activity and
         // the code 12.
         this.dialog = DialogHelper.showSingleButtonDialog(this, this.getString(2131821270), new ClickHandler(this, 12));
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.countdownHandler != null) {
         // Removing queued ticks keeps them from touching views after destruction, and nulling the
         // field stops a tick already running from rescheduling.
         this.countdownHandler.removeMessages(0);
         this.countdownHandler = null;
      }

   }

   @Override
   public final void onResponse(Object result) {
      // Only UnlockResponse results are acted on; null or any other result type is ignored and the
      // screen stays open.
      if (result != null && result instanceof UnlockResponse) {
         BaseResponse response = (UnlockResponse)result;
         if (response.getResponse() != null && !TextUtils.isEmpty(response.getResponse().getMessage())) {
            ToastUtils.showLongToast(response.getResponse().getMessage());
         }

         // The screen finishes whether or not the response carried a message.
         this.finish();
      }
   }

   @Override
   public final void onMessageReceived(String message) {
   }
}
