package parttests.companion;

import static parttests.Screens.next;
import static parttests.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.content.ClipData;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantelor.lovespouse.R;

import app.base2.ApiUrls;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.module.companion.AiCreatePhotoActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import com.lantelor.lovespouse.module.companion.AiCreateSysVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiFreeCreateActivity;
import com.lantelor.lovespouse.module.companion.AiCreateLzVoiceActivity;
import com.lantelor.lovespouse.module.companion.AiCreateZdyVoiceActivity;
import com.lantelor.lovespouse.module.companion.DelAiActivity;
import com.lantelor.lovespouse.common.bean.Sound;
import com.lantelor.lovespouse.module.companion.AiCreateZdyVoicePreviewActivity;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import androidx.recyclerview.widget.RecyclerView;
import parttests.Clicks;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.lantelor.lovespouse.common.bean.VoiceRecord;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import com.lantelor.lovespouse.module.companion.AiMainActivity;

import java.io.File;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.lantelor.lovespouse.module.home.MainActivity;

import devserver.LocalApiServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The companion screens, reached from the home page as the app reaches them, with the local server answering. */
@RunWith(RobolectricTestRunner.class)
public class CompanionScreensTest {
    LocalApiServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The companion list as the home page opens it, with the server answering the given companions (or nothing). */
    AiMainActivity openCompanionList(JSONObject companions) throws Exception {
        // The home page asks for permissions whose names are hidden (blank) strings here: they stand granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Thread.sleep(1100);
        main.currentFragment.getView().findViewById(2131297468).performClick();
        Intent intent = next(main);
        // The home page's own requests read their answers under hidden (blank) names: they run without a server.
        Thread.sleep(300);
        idle();
        server = LocalApiServer.start();
        server.answer(ApiUrls.userInfoUrl, new JSONObject().put("data", new JSONObject().put("userId", "7").put("goldCoin", 42)));
        if (companions != null) server.put(ApiUrls.aiListUrl, companions);
        return open(AiMainActivity.class, intent);
    }

    @Test
    public void homeOpensCompanionListWhichAsksTheServer() throws Exception {
        AiMainActivity list = openCompanionList(new JSONObject("{\"friendBeans\":[{\"id\":3,\"nickname\":\"Mia\",\"status\":1}]}"));
        await(() -> server.requests.contains("POST " + ApiUrls.aiListUrl));
        assertTrue(server.requests.contains("POST " + ApiUrls.aiListUrl));
        // the list's answer comes back under the request's tag, a blank hidden string, which the screen matches
        // with its price branch first: its rows can't be shown here (README)
        await(() -> list.currentUser != null);
        assertEquals(42, list.currentUser.getGoldCoin()); // the user's answer is kept for the coin checks

        click(list.findViewById(2131298000));
        AiFreeCreateActivity free = open(AiFreeCreateActivity.class, next(list));
        // submitting asks first for the agreement, then for a chosen voice
        click(free.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast(free.getString(R.string.sy_ai_submit_hint)));
        click(free.findViewById(R.id.iv_check));
        click(free.findViewById(R.id.btn_submit));
        // a server answer's own toast may come in between
        assertTrue(ShadowToast.showedToast(free.getString(R.string.sy_ai_select_ai)));
    }

    @Test
    public void createFromPhotoNeedsCoinsThenUploadsAndGoesOnToVoice() throws Exception {
        AiMainActivity list = openCompanionList(null);
        await(() -> server.requests.contains("POST " + ApiUrls.userInfoUrl) && list.currentUser != null);
        // The price comes with an answer whose tag is a hidden (blank) string here: it is shown as that answer would.
        ((TextView) list.findViewById(2131298144)).setText("10");
        JsonCacheHelper.getInstance(list).saveObject(new Gson().fromJson("{\"goldCoin\":5}", UserProfile3.class));
        click(list.findViewById(2131297147));
        assertTrue(list.dialog.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());

        JsonCacheHelper.getInstance(list).saveObject(new Gson().fromJson("{\"goldCoin\":10}", UserProfile3.class));
        click(list.findViewById(2131297147));
        AiCreatePhotoActivity create = open(AiCreatePhotoActivity.class, next(list));

        click(create.findViewById(R.id.ivPhoto));
        ListView sheet = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        sheet.performItemClick(null, 1, 1);
        Intent pick = next(create);
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("photo", Uri.fromFile(photo)));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, picked);
        ((TextView) create.findViewById(R.id.etAiName)).setText("Mia");
        assertTrue(create.findViewById(R.id.btnSubmit).isEnabled());

        click(create.findViewById(R.id.btnSubmit));
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent voice = next(create);
        assertEquals(AiCreateSysVoiceActivity.class.getName(), voice.getComponent().getClassName());
        assertTrue(voice.getExtras().toString().contains("Mia"));
    }

    @Test
    public void companionDetailListsTheServersSounds() throws Exception {
        // The list hands the companion on under a key that is a hidden (blank) string here.
        Intent intent = new Intent().putExtra("", new Gson().fromJson("{\"id\":7}", VoiceRecord.class));
        ActivityController<AiDetailActivity> controller = Robolectric.buildActivity(AiDetailActivity.class,
                intent.setClassName("com.lantelor.lovespouse", AiDetailActivity.class.getName())).setup();
        // The companion's own details are read under hidden (blank) names: the server comes after them, and the
        // screen asks for its sounds again when it comes back to the front.
        idle();
        server = LocalApiServer.start();
        server.answer(ApiUrls.REPORT_PROGRESS_URL, new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", 1).put("name", "Rain").put("audio_text", "hello"))));
        AiDetailActivity detail = controller.pause().resume().get();
        await(() -> !detail.modelList.isEmpty());
        assertEquals("Rain", ((Sound) detail.modelList.get(0)).getName());
        assertEquals(1, detail.modelAdapter.getItemCount());
    }

    @Test
    public void ownVoiceIsRecordedOnItsOwnScreen() throws Exception {
        AiCreateSysVoiceActivity system = Robolectric.buildActivity(AiCreateSysVoiceActivity.class).setup().get();
        click(system.findViewById(R.id.tv_create_zdy));
        AiCreateZdyVoiceActivity own = open(AiCreateZdyVoiceActivity.class, next(system));
        assertEquals(own, AiCreateZdyVoiceActivity.instance);

        Thread.sleep(1100); // past the screen's double-click guard
        click(own.findViewById(R.id.ll_re_recording));
        ShadowActivity.IntentForResult record = shadowOf(own).getNextStartedActivityForResult();
        assertEquals(10003, record.requestCode);
        open(AiCreateLzVoiceActivity.class, record.intent);
    }

    @Test
    public void clearedVoiceIsRecordedAgainNotReplayed() throws Exception {
        AiCreateSysVoiceActivity system = Robolectric.buildActivity(AiCreateSysVoiceActivity.class).setup().get();
        click(system.findViewById(R.id.tv_create_zdy));
        AiCreateZdyVoiceActivity own = open(AiCreateZdyVoiceActivity.class, next(system));
        CommonUtils.lastCallTime = 0;
        click(own.findViewById(R.id.ll_re_recording));
        // the recorder hands back a 12 s recording (its path and length share one hidden, blank key: the length is left)
        Intent record = shadowOf(own).getNextStartedActivityForResult().intent;
        shadowOf(own).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("", "12"));

        CommonUtils.lastCallTime = 0;
        click(own.findViewById(R.id.iv_clear_voice));
        CommonUtils.lastCallTime = 0;
        click(own.findViewById(R.id.ll_re_recording));
        // the cleared recording is gone: the record button opens the recorder again
        assertEquals(record.getComponent(), shadowOf(own).getNextStartedActivityForResult().intent.getComponent());
    }

    @Test
    public void deletingACompanionWaitsTenSecondsThenAsksAndPostsItsId() throws Exception {
        server = LocalApiServer.start();
        Intent intent = new Intent().putExtra("", new Gson().fromJson("{\"id\":7}", VoiceRecord.class));
        DelAiActivity delete = Robolectric.buildActivity(DelAiActivity.class, intent.setClassName("com.lantelor.lovespouse", DelAiActivity.class.getName())).setup().get();
        click(delete.findViewById(2131297149));
        assertNull(delete.dialog);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        click(delete.findViewById(2131297149));
        assertTrue(delete.dialog.isShowing());
        click(delete.dialog.findViewById(R.id.tv_btn_cancel));
        await(() -> server.requests.contains("POST " + ApiUrls.DEL_AI_URL));
        assertEquals(7, new JSONObject(server.lastBody).getInt(""));
    }

    @Test
    public void companionDetailButtonsSendShowTheFreeCountTheNameAndTheGuide() throws Exception {
        AiMainActivity list = openCompanionList(null);
        // the list's answer is matched against blank hidden tags: the companion is listed as that answer would list it
        VoiceRecord companion = new Gson().fromJson("{\"id\":3,\"status\":1,\"nickname\":\"Mia\"}", VoiceRecord.class);
        list.aiItems.add(companion);
        list.aiAdapter.replaceAll(list.aiItems);
        RecyclerView rows = list.findViewById(R.id.ai_list_2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        Clicks.click(rows.getChildAt(0).findViewById(R.id.rlRecord));
        // the detail reads its answers under hidden (blank) names, which break on a real answer: no server from here
        server.stop();
        server = null;
        // the extras share one hidden (blank) key: only the companion (the first one read) can be handed on
        AiDetailActivity detail = open(AiDetailActivity.class, next(list).putExtra("", companion));
        // the free characters come with an answer read under hidden names: given as that answer would give them
        detail.setCompanionInfo(new Gson().fromJson("{\"total_byte_len\":100,\"buy_byte_len\":500,\"gold_coin\":20}", UnlockResponse.class));

        Clicks.tap(detail.findViewById(R.id.tv_free_count));
        assertTrue(detail.dialog.isShowing());
        assertNotNull(detail.dialog.findViewById(R.id.tv_ydhs));

        detail.dialog.dismiss();
        Clicks.tap(detail.findViewById(R.id.ivRight));
        assertEquals(detail.prompt, ((TextView) detail.dialog.findViewById(R.id.tv_times)).getText().toString());

        detail.dialog.dismiss();
        Clicks.tap(detail.findViewById(R.id.gif_yd));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_yd2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_yd).getVisibility());

        ((TextView) detail.findViewById(R.id.et_content)).setText("hi");
        Clicks.tap(detail.findViewById(R.id.iv_public));
        // no voice settings were saved on this device: the send stops with the screen's own message
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.configuration_error)));
    }

    @Test
    public void companionRowsShownAgainKeepNoUploadIconOrTimeLeftOfTheFormerRows() throws Exception {
        AiMainActivity list = openCompanionList(null);
        // the list's answer is matched against blank hidden tags: the companions are listed as that answer would list them
        Gson gson = new Gson();
        list.aiItems.add(gson.fromJson("{\"id\":3,\"status\":1,\"nickname\":\"Mia\"}", VoiceRecord.class));
        list.aiItems.add(gson.fromJson("{\"id\":4,\"origin\":1,\"ttl\":90,\"nickname\":\"Ann\"}", VoiceRecord.class));
        list.aiAdapter.replaceAll(list.aiItems);
        RecyclerView rows = list.findViewById(R.id.ai_list_2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // the list comes again with one companion under review and one refused: the rows are bound anew
        list.aiItems.clear();
        list.aiItems.add(gson.fromJson("{\"id\":5,\"status\":0,\"nickname\":\"Eve\"}", VoiceRecord.class));
        list.aiItems.add(gson.fromJson("{\"id\":6,\"status\":2,\"nickname\":\"Zoe\"}", VoiceRecord.class));
        list.aiAdapter.replaceAll(list.aiItems);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.ivUploadHistory).getVisibility());
            assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.tvLengthTime).getVisibility());
        }
    }

    @Test
    public void voicePreviewNeedsTheAgreementPausesAndUploads() throws Exception {
        server = LocalApiServer.start();
        File clip = File.createTempFile("voice", ".wav");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The recorder hands back the clip and its length under one hidden (blank) key, so the record screen stops
        // before it moves on: the preview is started with the clip under that key, as the preview reads it.
        Intent intent = new Intent().setClassName("com.lantelor.lovespouse", AiCreateZdyVoicePreviewActivity.class.getName());
        AiCreateZdyVoicePreviewActivity preview = open(AiCreateZdyVoicePreviewActivity.class, intent.putExtra("", clip.getPath()));

        CommonUtils.lastCallTime = 0;
        click(preview.findViewById(R.id.btn_submit));
        assertTrue(ShadowToast.showedToast(preview.getString(2131821256)));
        CommonUtils.lastCallTime = 0;
        click(preview.findViewById(R.id.iv_check));
        assertTrue(preview.findViewById(R.id.iv_check).isSelected());
        CommonUtils.lastCallTime = 0;
        click(preview.findViewById(R.id.iv_bf));
        assertEquals(3, preview.playState);
        CommonUtils.lastCallTime = 0;
        preview.findViewById(R.id.btn_submit).performClick();
        // the upload's answer reads the companion under the clip's hidden key, where it stops: the check ends at the upload
        for (int i = 0; i < 500 && !server.requests.contains("POST " + ApiUrls.UPLOAD_FILES); i++) Thread.sleep(10);
        assertTrue(server.requests.toString(), server.requests.contains("POST " + ApiUrls.UPLOAD_FILES));
    }

    @Test
    public void leavingTheVoicePreviewStopsItsStatusPolling() throws Exception {
        File clip = File.createTempFile("voice", ".wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent().setClassName("com.lantelor.lovespouse", AiCreateZdyVoicePreviewActivity.class.getName());
        ActivityController<AiCreateZdyVoicePreviewActivity> controller =
                Robolectric.buildActivity(AiCreateZdyVoicePreviewActivity.class, intent.putExtra("", clip.getPath())).setup();
        AiCreateZdyVoicePreviewActivity preview = controller.get();
        // the voice is still being made: its status answer (read under hidden, blank tags here) asks again in 3 s
        preview.handler.sendEmptyMessageDelayed(AiCreateZdyVoicePreviewActivity.tickWhat, 3000L);
        controller.pause().stop().destroy();
        assertFalse(preview.handler.hasMessages(AiCreateZdyVoicePreviewActivity.tickWhat));
    }

    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
