package parttests.kegel;

import static parttests.Screens.next;
import static parttests.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.kgl.KegelExerciseActivity;
import com.lantelor.lovespouse.kgl.exercise.CurriculumActivity;
import com.lantelor.lovespouse.kgl.exercise.IntroductoryGuideActivity;
import com.lantelor.lovespouse.kgl.exercise.StartKegelActivity;
import com.lantelor.lovespouse.kgl.statistics.ScoreExplainActivity;
import com.lantelor.lovespouse.module.home.ControlActivity;

import app.exercise.ui.ExerciseIntroFragment;
import app.score.ScoreStatFragment;
import app.score.SegmentedTabFragment;

import android.content.Context;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import app.base2.Constants;
import app.base2.DeviceInfoHelper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The kegel exercise screens, reached as the app reaches them: from the control screen's exercise mode on. */
@RunWith(RobolectricTestRunner.class)
public class KegelScreensTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks past the screens' one-second double-click guard. */
    static void click(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        idle();
    }

    /** Lets the clock run in frames (the animations' time). */
    static void advance(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static KegelExerciseActivity openKegel() {
        return open(KegelExerciseActivity.class, new Intent().setClassName("com.lantelor.lovespouse", KegelExerciseActivity.class.getName()));
    }

    @Test
    public void controlScreenExerciseModeOpensKegelHome() throws Exception {
        MyApplication.bindInfo = new Gson().fromJson("{\"which_device\":\"k\",\"Func\":\"{\\\"MODE_EXERCISE\\\":true}\"}", DeviceInfo.class);
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        idle();
        click(control.findViewById(R.id.btn_start_exercise));
        KegelExerciseActivity kegel = open(KegelExerciseActivity.class, next(control));
        assertTrue(control.isFinishing());
        assertTrue(kegel.currentFragment instanceof ExerciseIntroFragment);
    }

    @Test
    public void exerciseTabLinksAndProgressTab() throws Exception {
        KegelExerciseActivity kegel = openKegel();
        idle();
        ExerciseIntroFragment intro = (ExerciseIntroFragment) kegel.currentFragment;

        click(intro.curriculumText);
        open(CurriculumActivity.class, next(kegel));
        click(intro.reminderLayout);
        open(IntroductoryGuideActivity.class, next(kegel));
        click(intro.startButton);
        assertEquals(StartKegelActivity.class.getName(), next(kegel).getComponent().getClassName());

        kegel.findViewById(R.id.bm_progress).performClick();
        idle();
        SegmentedTabFragment progress = (SegmentedTabFragment) kegel.currentFragment;
        assertTrue(progress.currentFragment instanceof ScoreStatFragment);

        kegel.findViewById(R.id.bm_exercises).performClick();
        idle();
        assertTrue(kegel.currentFragment == intro && !intro.isHidden());
    }

    @Test
    public void statsHeaderOpensScoreExplain() {
        KegelExerciseActivity kegel = openKegel();
        kegel.findViewById(R.id.bm_progress).performClick();
        idle();
        ScoreStatFragment stats = (ScoreStatFragment) ((SegmentedTabFragment) kegel.currentFragment).currentFragment;
        stats.headerView.performClick();
        ScoreExplainActivity explain = open(ScoreExplainActivity.class, next(kegel));
        assertTrue(!explain.isFinishing());
    }

    @Test
    public void curriculumLevelChosenIsKeptForNextOpening() throws Exception {
        CurriculumActivity first = openKegelChild(CurriculumActivity.class);
        assertEquals(1, first.level);
        first.advancedTap(first.advancedLayout);
        first.findViewById(R.id.btn_start_train).performClick();
        assertTrue(first.isFinishing());

        CurriculumActivity again = openKegelChild(CurriculumActivity.class);
        assertEquals(3, again.level);
        assertEquals(again.getString(R.string.curriculum_status_3), ((TextView) again.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void guidePagesForwardAndBack() throws Exception {
        IntroductoryGuideActivity guide = openKegelChild(IntroductoryGuideActivity.class);
        for (int i = 0; i < 5; i++) guide.nextButton.performClick();
        assertEquals(6, guide.page);
        assertEquals(View.GONE, guide.nextButton.getVisibility());
        assertEquals(guide.getString(R.string.onboarding_page6_title), guide.titleText2.getText().toString());
        guide.previousButton.performClick();
        assertEquals(View.VISIBLE, guide.nextButton.getVisibility());
        assertEquals(guide.getString(R.string.onboarding_page5_content), guide.descriptionText.getText().toString());
    }

    @Test
    public void sessionCountsDownPulsesWritesToDeviceAndStopsOnLeaving() throws Exception {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the pulse takes its time
        BleDeviceSide.reset();
        BleDevice device = BleDeviceSide.powerOn("kegel", "AA:BB:CC:DD:EE:09");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        MyApplication.connectBleDevice(app, device);
        idle();

        KegelExerciseActivity kegel = openKegel();
        click(((ExerciseIntroFragment) kegel.currentFragment).startButton);
        ActivityController<StartKegelActivity> controller = Robolectric.buildActivity(StartKegelActivity.class, next(kegel)).setup();
        StartKegelActivity session = controller.get();
        // The sound player's service name is a hidden string left blank here: the audio service stands under it.
        ((ShadowContextImpl) Shadow.extract(session.getBaseContext())).setSystemService("", session.getSystemService(Context.AUDIO_SERVICE));
        assertTrue(!session.startButton.isEnabled());
        for (int i = 0; i < 600 && !session.active; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(session.active && session.startButton.isEnabled());

        int before = BleDeviceSide.writes().size();
        advance(session.intensity * 1000L + 100);
        assertTrue(!session.active);
        assertEquals(before + 1, BleDeviceSide.writes().size());
        BleDeviceSide.Write relax = BleDeviceSide.writes().get(before);
        assertArrayEquals(new byte[]{0, 0}, relax.data);
        assertEquals(DeviceInfoHelper.textString04, relax.characteristic);
        advance(5100);
        assertEquals(1, session.counter);
        assertTrue(session.active);

        click(session.leftButton);
        assertTrue(session.isFinishing());
        controller.pause().stop().destroy();
        idle();
        BleDeviceSide.Write stop = BleDeviceSide.writes().get(BleDeviceSide.writes().size() - 1);
        assertArrayEquals(new byte[]{0, 0}, stop.data);
        assertEquals(DeviceInfoHelper.writeUuid, stop.characteristic);
    }

    @Test
    public void fullSetIsScoredInTheStatisticsAndTheNextRoundStarts() throws Exception {
        ShadowChoreographer.setPaused(true);
        BleDeviceSide.reset();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        MyApplication.connectBleDevice(app, BleDeviceSide.powerOn("kegel", "AA:BB:CC:DD:EE:10"));
        idle();
        KegelExerciseActivity kegel = openKegel();
        click(((ExerciseIntroFragment) kegel.currentFragment).startButton);
        StartKegelActivity session = Robolectric.buildActivity(StartKegelActivity.class, next(kegel)).setup().get();
        ((ShadowContextImpl) Shadow.extract(session.getBaseContext())).setSystemService("", session.getSystemService(Context.AUDIO_SERVICE));
        for (int i = 0; i < 600 && !session.active; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        for (int i = 0; i < 4000 && session.counter < 15; i++) {
            advance(50);
        }
        idle();
        assertEquals(15, session.counter);
        assertTrue(session.confirmDialog.isShowing());
        // the next round starts by itself after a rest of 3 s
        for (int i = 0; i < 500 && session.confirmDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(!session.confirmDialog.isShowing());
        assertEquals(0, session.counter);
        assertTrue(!session.startButton.isEnabled());

        kegel.findViewById(R.id.bm_progress).performClick();
        idle();
        ScoreStatFragment stats = (ScoreStatFragment) ((SegmentedTabFragment) kegel.currentFragment).currentFragment;
        assertEquals("1", stats.countText.getText().toString());
        assertEquals("120", stats.durationText.getText().toString());
        // drawn, the set's row is titled with its day
        View screen = kegel.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()),
                ((TextView) stats.listView.getChildAt(1).findViewById(R.id.tv_title_2)).getText().toString());
    }

    @Test
    public void deviceValuesReachTheGuideAndTheSession() throws Exception {
        BleDeviceSide.reset();
        BleDevice device = BleDeviceSide.powerOn("kegel", "AA:BB:CC:DD:EE:11");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BleManager.getInstance().init(app);
        MyApplication.bindInfo = null;
        MyApplication.connectBleDevice(app, device);
        IntroductoryGuideActivity guide = openKegelChild(IntroductoryGuideActivity.class);
        // the connection starts the value notifications after its own 2 s delay; a value goes on without its
        // number (its extra key is a hidden string, blank here: README), so the screens show 0
        boolean heard = false;
        for (int i = 0; i < 400 && !heard; i++) {
            Thread.sleep(10);
            idle();
            heard = BleDeviceSide.sendNotification(device, Constants.VALUE_SERVICE_UUID, Constants.VALUE_NOTIFY_UUID, new byte[]{0, 100});
        }
        idle();
        assertEquals("0", guide.progressText.getText().toString());

        KegelExerciseActivity kegel = openKegel();
        click(((ExerciseIntroFragment) kegel.currentFragment).startButton);
        ActivityController<StartKegelActivity> controller = Robolectric.buildActivity(StartKegelActivity.class, next(kegel)).setup();
        StartKegelActivity session = controller.get();
        ((ShadowContextImpl) Shadow.extract(session.getBaseContext())).setSystemService("", session.getSystemService(Context.AUDIO_SERVICE));
        BleDeviceSide.sendNotification(device, Constants.VALUE_SERVICE_UUID, Constants.VALUE_NOTIFY_UUID, new byte[]{0, 100});
        idle();
        assertEquals("0", session.progressText.getText().toString());
        controller.pause().stop().destroy();
        idle();
    }

    @Test
    public void guideTakesDeviceValuesOnlyFromThisApp() throws Exception {
        IntroductoryGuideActivity guide = openKegelChild(IntroductoryGuideActivity.class);
        int flags = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == guide.receiver).findFirst().get().flags;
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags);
    }

    static <T extends Activity> T openKegelChild(Class<T> type) throws InterruptedException {
        KegelExerciseActivity kegel = openKegel();
        idle();
        ExerciseIntroFragment intro = (ExerciseIntroFragment) kegel.currentFragment;
        View link = type == CurriculumActivity.class ? intro.curriculumText : intro.reminderLayout;
        click(link);
        return open(type, next(kegel));
    }
}
