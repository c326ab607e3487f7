package parttests.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.mine.DataCenterActivity;
import com.lantelor.lovespouse.module.mine.DrRzActivity;
import com.lantelor.lovespouse.module.mine.FeeSettingActivity;
import com.lantelor.lovespouse.module.mine.SettingActivity;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

import parttests.Clicks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A talent's pages: the data center asks the server for the chosen period and shows the answer;
 * the fee setting refuses while the server has not allowed setting a price; the talent form takes a birthday and a height. */
@RunWith(RobolectricTestRunner.class)
public class TalentTest {

    @Test
    public void dataCenterShowsThePeriodAskedFor() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.DATA_CENTER_URL, new org.json.JSONObject("{\"data\":{\"online_time\":\"12\"}}"));
            DataCenterActivity data = Robolectric.buildActivity(DataCenterActivity.class).setup().get();
            TextView online = data.findViewById(R.id.tv_online_time);
            Clicks.click(data.findViewById(R.id.tv_this_week));
            for (int i = 0; i < 500 && online.getText().length() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(server.requests.contains("POST " + ApiUrls.DATA_CENTER_URL));
            assertEquals(data.getString(R.string.string_data_center_activity_2) + "12", online.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void feeSettingRefusedWithoutServerConsent() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Clicks.click(settings.findViewById(R.id.rl_fee_settings));
        FeeSettingActivity fee = Nav.open(settings, FeeSettingActivity.class);
        Clicks.click(fee.findViewById(R.id.click_view));
        assertEquals(fee.getString(R.string.string_fee_setting_activity), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fee).getNextStartedActivity());
    }

    @Test
    public void talentFormShowsItsAddPhotoCell() {
        // opened from the talent web page by a hidden (blank) link, with the signed-in user's id under a hidden key
        PrefsHelper.saveString("", "7");
        DrRzActivity form = Robolectric.buildActivity(DrRzActivity.class).setup().get();
        ViewGroup grid = form.findViewById(R.id.myGridView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        View cell = grid.getChildAt(0);
        assertTrue(cell.findViewById(R.id.photo_2).getHeight() > 0);
        assertEquals(View.GONE, cell.findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void talentFormShowsThePickedBirthday() {
        PrefsHelper.saveString("", "7");
        DrRzActivity form = Robolectric.buildActivity(DrRzActivity.class).setup().get();
        Clicks.tap(form.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, Calendar.DECEMBER, 25);
        Clicks.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // the separators are hidden (blank) strings
        assertEquals("19901225", ((TextView) form.findViewById(R.id.tv_birthday)).getText().toString());
    }

    @Test
    public void talentFormTakesThePickedHeight() {
        PrefsHelper.saveString("", "7");
        DrRzActivity form = Robolectric.buildActivity(DrRzActivity.class).setup().get();
        Clicks.tap(form.findViewById(R.id.tv_height));
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> confirm = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(confirm, form.getString(R.string.string_start_kegel_activity), View.FIND_VIEWS_WITH_TEXT);
        Clicks.tap(confirm.get(0));
        // the wheel starts at the form's default height, 140 (its unit is a hidden, blank string)
        assertEquals("140", ((TextView) form.findViewById(R.id.tv_height)).getText().toString());
    }

    @Test
    public void talentVideosLengthIsReadAndItsPlayerLetGo() throws Exception {
        PrefsHelper.saveString("", "7");
        File clip = File.createTempFile("talent", ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DrRzActivity form = Robolectric.buildActivity(DrRzActivity.class).setup().get();
        Clicks.tap(form.findViewById(R.id.iv_gr_video));
        Clicks.tap(form.pickerDialog.findViewById(R.id.tile2));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // a 3 s video is short enough: it is kept, and the player that read its length is released
        assertEquals(clip.getPath(), form.grVideoPath);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
