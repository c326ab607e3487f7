/*
 * Dispatches posted work by an integer selector: each instance pairs a target with a taskId, and
 * run() casts the target to the type that id expects and performs one action, so a mismatched pair
 * fails with ClassCastException. The actions include app-locale syncing, emoji font loading,
 * Lottie result delivery, media and RTC releases, chat scrolling, an exercise countdown tick and
 * call teardown. deliverLottieResult is the only helper, and only case 5 calls it. The class keeps
 * no shared state of its own; every change lands in the target.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.w_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c1_2;
import androidx.core.widget.NestedScrollView;

import app.base.ChatProfileLayout;
import app.base.ErrorToastCallback;
import app.base.InputListener;

import com.airbnb.lottie.u_2;
import com.airbnb.lottie.x_2;
import com.airbnb.lottie.y_2;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.netease.lava.nertc.impl.NERtcCore;
import com.netease.lava.webrtc.ForegroundMonitor;
import com.netease.lava.webrtc.SurfaceTextureHelper;
import com.netease.yunxin.lite.video.LiteNativeCapturerObserver;
import com.netease.yunxin.lite.video.render.LiteSurfaceView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.utils.UserUtils;
import com.lantelor.lovespouse.common.utils.ToastUtils;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.kgl.exercise.CountdownTickTask;
import com.lantelor.lovespouse.module.hd.FriendListCallback;
import com.lantelor.lovespouse.module.hd.HdFragment;
import com.lantelor.lovespouse.module.hd.VideoCallActivity;
import com.lantelor.lovespouse.module.hd.VoiceCallActivity;
import com.lantelor.lovespouse.module.hd.RtcEventHandler;
import com.lantelor.lovespouse.module.hd.UserOfflineTask;
import com.lantelor.lovespouse.module.hd.VideoCallActivity$TimeoutTask;
import com.lantelor.lovespouse.module.home.ResetBannerTask;
import com.lantelor.lovespouse.module.mine.RechargeGoldActivity;

import app.emoji.EmojiPagerAdapter;

import fontprovider.FontResult;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import logging.LogUtil;

import platform.FrameworkLocales;
import platform.Locales;
import platform.SdkVersion;
import platform.Tracing;

import typeface.FontFiles;
import typeface.TypefaceFactory;

/**
 * Runs one of several posted actions on {@link #target}, selected by {@link #taskId}.
 */
public final class TaskRunnable implements Runnable {
   /**
    * Selects the branch in run(): ids 0 to 21 have their own case and any other value falls to the
    * default branch.
    */
   public final int taskId;
   /**
    * Object the chosen branch acts on; its runtime type must match the cast that branch performs.
    */
   public final Object target;

   public TaskRunnable(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   /**
    * Delivers a finished Lottie result: a non-null value goes to the listeners in task.a,
    * otherwise the Throwable in result.b goes to the listeners in task.b.
    */
   private final void deliverLottieResult() {
      y_2 task = (y_2)this.target;
      x_2 result = task.d;
      // Nothing is delivered while no result has been set.
      if(result != null) {
         Object value = result.a;
         if(value != null) {
            synchronized(task) {
               // Listeners are called on a copy taken under the task's lock, so a listener that
               // edits the list from inside onResult does not break the iteration.
               Iterator iterator = new ArrayList(task.a).iterator();

               while(iterator.hasNext()) {
                  ((u_2)iterator.next()).onResult(value);
               }
            }
         } else {
            Throwable error = result.b;
            synchronized(task) {
               ArrayList listeners = new ArrayList(task.b);
               // With no failure listener registered, the error is only logged and never rethrown.
               if(listeners.isEmpty()) {
                  LogUtil.warning("Lottie encountered an error but no failure listener was added:", error);
               } else {
                  Iterator iterator = listeners.iterator();

                  while(iterator.hasNext()) {
                     ((u_2)iterator.next()).onResult(error);
                  }
               }
            }
         }

      }
   }

   @Override
   public final void run() {
      switch(this.taskId) {
      case 0:
         ((ComponentActivity)this.target).invalidateOptionsMenu();
         return;
      // Syncs app locales once on API 33+ by using an enabled marker component as a done flag.
      case 1: {
         Context context = (Context)this.target;
         if(Build.VERSION.SDK_INT >= 33) {
            w_2.a_2 holder = androidx.appcompat.app.k.a;
            ComponentName name = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is COMPONENT_ENABLED_STATE_ENABLED; after the component is enabled at the end of
            // this block, later runs skip the whole sync.
            if(context.getPackageManager().getComponentEnabledSetting(name) != 1) {
               Locales locales;
               if(SdkVersion.isAtLeastT()) {
                  androidx.collection.b_2<WeakReference<androidx.appcompat.app.k>> delegates = androidx.appcompat.app.k.h;
                  androidx.collection.c_2 iterator = delegates.new a_2();
                  Object localeManager = null;

                  // Walks the weakly held delegates, skipping cleared references, and stops at the
                  // first one whose d() returns a Context, taking that context's locale service.
                  while(iterator.hasNext()) {
                     androidx.appcompat.app.k delegate = (androidx.appcompat.app.k)((WeakReference)iterator.next()).get();
                     if(delegate == null) {
                        continue;
                     }
                     Context delegateContext = delegate.d();
                     if(delegateContext != null) {
                        localeManager = delegateContext.getSystemService("locale");
                        break;
                     }
                  }

                  if(localeManager != null) {
                     LocaleList list = androidx.appcompat.app.k.b_2.a(localeManager);
                     locales = new Locales(new FrameworkLocales(list));
                  } else {
                     locales = Locales.EMPTY;
                  }
               } else {
                  // Below T the static k.c_4 is used, falling back to Locales.EMPTY when it is
                  // null.
                  locales = androidx.appcompat.app.k.c_4;
                  if(locales == null) {
                     locales = Locales.EMPTY;
                  }
               }

               // Only when no locales were found are the tags from w_2.b(context) pushed to the
               // system locale service, so a list that already exists is not overwritten.
               if(locales.list.isEmpty()) {
                  String tags = w_2.b(context);
                  Object systemService = context.getSystemService("locale");
                  if(systemService != null) {
                     androidx.appcompat.app.k.b_2.b(systemService, androidx.appcompat.app.k.a_2.a(tags));
                  }
               }

               // New state 1 enables the component, and flag 1 is DONT_KILL_APP, so the process is
               // not restarted by the change.
               context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
            }
         }

         // Set on every SDK level, even when the sync block above was skipped.
         androidx.appcompat.app.k.g = true;
         return;
      }
      case 2:
         ((Toolbar)this.target).invalidate();
         return;
      case 3:
         ((c1_2)this.target).a();
         throw null;
      // Loads emoji font metadata and reports success or failure to the callback in loader.h.
      case 4: {
         androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2)this.target;
         // Returns before any font fetch when no callback is registered.
         synchronized(loader.d) {
            if(loader.h == null) {
               return;
            }
         }

         try {
            FontResult font = loader.d();
            int resultCode = font.resultCode;
            if(resultCode == 2) {
               synchronized(loader.d) {
               }
            }

            // Any non-zero result code aborts; the RuntimeException reaches the outer catch and is
            // passed to the callback's failure path.
            if(resultCode != 0) {
               throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            androidx.emoji2.text.n_2 metadata;
            // Two nested trace sections are opened, and every path closes each of them exactly
            // once.
            try {
               int traceFlag = Tracing.initFlag;
               Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
               androidx.emoji2.text.l_2.a_2 helper = loader.c;
               Context context = loader.a;
               helper.getClass();
               FontResult[] fonts = {font};
               Typeface typeface = TypefaceFactory.impl.createFromFonts(context, fonts, 0);
               MappedByteBuffer buffer = FontFiles.mmap(loader.a, font.uri);
               // Both the memory-mapped file and the typeface must exist before metadata can be
               // built.
               if(buffer == null || typeface == null) {
                  throw new RuntimeException("Unable to open file.");
               }

               try {
                  Tracing.Section.begin("EmojiCompat.MetadataRepo.create");
                  metadata = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
               } catch (Throwable createError) {
                  int flag = Tracing.initFlag;
                  Tracing.Section.end();
                  throw createError;
               }

               Tracing.Section.end();
            } catch (Throwable buildError) {
               int flag = Tracing.initFlag;
               Tracing.Section.end();
               throw buildError;
            }

            // Closes the outer buildTypeface section on success; the inner section was closed just
            // above.
            Tracing.Section.end();
            // The callback is read under the same lock as the early check; if it is null by now,
            // no one is told about the result.
            synchronized(loader.d) {
               androidx.emoji2.text.f_2.h_2 callback = loader.h;
               if(callback != null) {
                  callback.b(metadata);
               }
            }

            // loader.b() runs after both the success path and the failure path.
            loader.b();
         } catch (Throwable error) {
            synchronized(loader.d) {
               androidx.emoji2.text.f_2.h_2 callback = loader.h;
               if(callback != null) {
                  callback.a(error);
               }
            }

            // Failure also ends with loader.b(), matching the success path.
            loader.b();
         }

         return;
      }
      case 5:
         this.deliverLottieResult();
         return;
      case 6:
         DownloadHelper.b((DownloadHelper)this.target);
         return;
      case 7:
         SphericalGLSurfaceView.b((SphericalGLSurfaceView)this.target);
         return;
      case 8:
         NERtcCore.a((NERtcCore)this.target);
         return;
      case 9:
         ForegroundMonitor.a((ForegroundMonitor)this.target);
         return;
      case 10:
         SurfaceTextureHelper.g((SurfaceTextureHelper)this.target);
         return;
      case 11:
         LiteNativeCapturerObserver.b((LiteNativeCapturerObserver)this.target);
         return;
      case 12:
         ((LiteSurfaceView)this.target).release();
         return;
      case 13:
         ((CountDownLatch)this.target).countDown();
         return;
      case 14: {
         // Scrolls the chat list to its end, then the enclosing scroll view to its bottom when one
         // exists.
         ChatProfileLayout layout = ((ErrorToastCallback)this.target).owner;
         layout.messageList.scrollToEnd();
         NestedScrollView scrollView = layout.scrollView;
         if(scrollView != null) {
            // 130 is View.FOCUS_DOWN, so the outer view scrolls to its bottom edge.
            scrollView.fullScroll(130);
         }

         return;
      }
      case 15:
         ((InputListener)((InputLayout)this.target).lineCountListener).scrollToBottom();
         return;
      case 16: {
         View pager = ((EmojiPagerAdapter)this.target).pager;
         ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
         // A height of 0 collapses the pager; setLayoutParams is needed for the change to take
         // effect.
         layoutParams.height = 0;
         pager.setLayoutParams(layoutParams);
         return;
      }
      case 17: {
         // One countdown tick: first the countdown field counts down to 1, then each tick works on
         // targetSeconds.
         CountdownTickTask task = (CountdownTickTask)this.target;
         StartKegelActivity activity = task.activity;
         int countdown = activity.countdown;
         if(countdown == 1) {
            // Holds only while targetSeconds still equals intensity*15+75 (120 for intensity 3),
            // so the start-up work runs before the first decrement.
            if(activity.targetSeconds == activity.intensity * 15 + 75) {
               activity.repeatText.setText(2131821582);
               // The sound plays unless the stored flag is false; the flag reads as true when it
               // was never set.
               if(UserUtils.getBoolean(CountdownTickTask.decodeString(CountdownTickTask.decodeString(CountdownTickTask.decodeString("PxZbGisGW0QnKQwAKCkcISMuBzw6CFJS"))), true)) {
                  activity.playSound(1);
               }

               StartKegelActivity outer = task.activity;
               // The last argument is intensity*1000, e.g. 3000 for intensity 3.
               StartKegelActivity.animatePulse(outer, 1.0F, 0.5F, outer.intensity * 1000, true);
               activity.active = true;
               activity.startButton.setEnabled(true);
            }

            // Counts down only while sendEnabled is set. A value below zero is stored but not
            // shown: 0 is displayed, -1 is not.
            if(activity.sendEnabled) {
               int remaining = activity.targetSeconds - 1;
               activity.targetSeconds = remaining;
               if(remaining >= 0) {
                  activity.timeText.setText(StartKegelActivity.formatTime(remaining));
               }
            }
         } else {
            // Before reaching 1, a tick only lowers countdown and shows it, e.g. 3 becomes 2.
            countdown--;
            activity.countdown = countdown;
            activity.repeatText.setText(activity.countdown + CountdownTickTask.decodeString(CountdownTickTask.decodeString(CountdownTickTask.decodeString(""))));
         }

         return;
      }
      case 18: {
         HdFragment fragment = (HdFragment)this.target;
         int flags = HdFragment.DEFAULT_FLAGS;
         fragment.getClass();
         // The friend list arrives asynchronously in FriendListCallback, which holds the fragment.
         V2TIMManager.getFriendshipManager().getFriendList(new FriendListCallback(fragment));
         return;
      }
      case 19: {
         VideoCallActivity$TimeoutTask task = (VideoCallActivity$TimeoutTask)this.target;
         int taskFlag = VideoCallActivity.initFlag;
         task.getClass();
         int activityFlag = VideoCallActivity.initFlag;
         // The timeout ends the video call unconditionally.
         task.activity.endCall();
         return;
      }
      case 20: {
         RtcEventHandler handler = ((UserOfflineTask)this.target).eventHandler;
         // Skips teardown when the activity is finishing or the call has already ended, so an
         // ended call is not ended again here.
         if(!handler.activity.isFinishing()) {
            VoiceCallActivity activity = handler.activity;
            if(!activity.hasEnded) {
               ToastUtils.showLongToast(activity.getString(2131821213));
               activity.endCall();
            }
         }

         return;
      }
      case 21:
         // Returns the banner to its first page.
         ResetBannerTask.resetToFirstPage((ResetBannerTask)this.target);
         return;
      default:
         // Every id above 21 lands here and expects a RechargeGoldActivity.PurchaseCallback
         // target, whose owner shows a long toast.
         ToastUtils.showLongToast(((RechargeGoldActivity.PurchaseCallback)this.target).owner.getString(2131821839));
      }

   }
}
