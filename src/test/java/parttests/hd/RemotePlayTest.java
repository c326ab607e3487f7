package parttests.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleDeviceSide;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.module.hd.InitiateInvitationActivity;
import com.lantelor.lovespouse.module.hd.MuseMode;
import com.lantelor.lovespouse.module.hd.VariousInteractiveActivity;
import com.lantelor.lovespouse.module.home.ControlActivity;
import com.tencent.imsdk.v2.V2TIMCloud;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.base2.ApiUrls;
import app.base2.BroadcastConstants;
import app.base2.Constants;
import app.base2.DeviceInfoHelper;
import devserver.LocalApiServer;

/**
 * Remote play: the partner's answers and commands come through IM signalling (the partner's app sends them as
 * JSON with the signalling mode) and reach the invitation screen, the remote-play screen and the toy; the muse
 * page sends its readings to the partner.
 */
@RunWith(RobolectricTestRunner.class)
public class RemotePlayTest {
    private static final String ME = "5001";
    private static final String PARTNER = "5002";

    @Rule
    public final NoServer noServer = new NoServer();

    private BleDevice toy;

    @Before
    public void connectTheToy() {
        // the remote-play permission names are hidden blank strings: granted as the user would
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        BleDeviceSide.reset();
        toy = BleDeviceSide.powerOn("LS toy", "AA:BB:CC:DD:EE:20");
        BleManager.getInstance().init(MyApplication.instance);
        MyApplication.connectBleDevice(MyApplication.instance, toy);
        MyApplication.bindInfo = new Gson().fromJson("{\"BarCode\":\"LS-0020\",\"which_device\":\"toy\","
                + "\"Func\":\"{'MODE_REAL_TIME_DYNAMIC':true,'MODE_MUSE':true}\"}", DeviceInfo.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unbind() {
        MyApplication.bindInfo = null;
    }

    /** Signed in, with IM: as the Application's start does for a signed-in user (its flag's key is a blank hidden string). */
    private static void signIn() {
        PrefsHelper.putString(PrefsHelper.KEY_USER_ID, ME);
        MyApplication.instance.initIm();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void partnerSends(String mode, String data) {
        V2TIMCloud.invite(PARTNER, ME, "{\"mode\":\"" + mode + "\",\"userid\":\"" + PARTNER + "\",\"recvuserid\":\"" + ME
                + "\",\"data\":\"" + data + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The remote-play screen, opened before signing in (as the next screens are): screens report the user's status
     * through HttpClient as they start, which stops on a hidden (blank) property name once a user is signed in.
     */
    private static void remotePlay() {
        Robolectric.buildActivity(VariousInteractiveActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partnerAcceptingTheInvitationOpensRemotePlay() {
        signIn();
        // as the chat's input bar opens it, with the partner under the (hidden, blank) extra key
        InitiateInvitationActivity invite = Robolectric.buildActivity(InitiateInvitationActivity.class,
                new Intent().putExtra("", PARTNER)).setup().get();
        int before = BleDeviceSide.writes().size();
        partnerSends(BroadcastConstants.MODE_ACCEPT, "");
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(VariousInteractiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(invite.isFinishing());
        assertArrayEquals(new byte[]{0, 0}, BleDeviceSide.writes().get(before).data);
    }

    @Test
    public void partnersCommandInRemotePlayWritesAnEmptyCommandToTheToy() {
        int before = BleDeviceSide.writes().size();
        remotePlay();
        // entering remote play stops the toy and keeps its link
        assertArrayEquals(new byte[]{0, 0}, BleDeviceSide.writes().get(before).data);
        assertTrue(BleDeviceSide.isConnected(toy));
        signIn();
        before = BleDeviceSide.writes().size();

        // the command's text (0305) rides under a hidden (blank) extra key, which the broadcast drops: its payload is
        // lost, and what reaches the toy is one write of an empty command (README: "Jobs that the hidden strings stop")
        partnerSends(BroadcastConstants.MODE_CONTROL, "0305");
        List<BleDeviceSide.Write> writes = BleDeviceSide.writes();
        assertEquals(before + 1, writes.size());
        assertEquals(toy, writes.get(before).device);
        assertEquals(DeviceInfoHelper.textString04, writes.get(before).characteristic);
        assertArrayEquals(new byte[0], writes.get(before).data);
    }

    @Test
    public void musePageInRemotePlaySendsItsReadingToThePartner() throws InterruptedException {
        remotePlay();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MuseMode muse = (MuseMode) control.fragments.get(1);
        control.selectMode(1);
        signIn();
        ShadowLog.clear();

        // the connection starts the value notifications after its own 2 s delay
        boolean heard = false;
        for (int i = 0; i < 400 && !heard; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            heard = BleDeviceSide.sendNotification(toy, Constants.VALUE_SERVICE_UUID, Constants.VALUE_NOTIFY_UUID, new byte[]{0, 40});
        }
        assertTrue(heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(muse.dataReceived);
        // the page polls its reading once a second; its animations keep the main loop busy, so it runs task by task
        boolean sent = false;
        for (int i = 0; i < 3000 && !sent; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                sent |= item.msg.startsWith("invite sent");
            }
        }
        assertTrue(sent);
    }

    @Test
    public void musePageAfterLeavingRemotePlaySendsNothingToThePartner() {
        Robolectric.buildActivity(VariousInteractiveActivity.class).setup().pause().stop().destroy();
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        control.selectMode(1);
        signIn();
        ShadowLog.clear();
        control.selectMode(0); // leaving the muse page tells a remote-play partner that it stopped
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.startsWith("invite sent"));
        }
    }

    @Test
    public void giftDialogShowsEachGiftsName() throws Exception {
        noServer.lift();
        LocalApiServer server = LocalApiServer.start();
        try {
            server.answer(ApiUrls.settingsListUrl, new JSONObject().put("gifts",
                    new JSONArray().put(new JSONObject().put("id", 1).put("name", "Rose").put("gold_qty", 10))));
            JsonCacheHelper.getInstance(MyApplication.instance).saveObject(new Gson().fromJson("{\"userId\":\"5001\"}", UserProfile3.class));
            VariousInteractiveActivity play = Robolectric.buildActivity(VariousInteractiveActivity.class).setup().get();
            View giftButton = play.findViewById(R.id.gift_icon);
            giftButton.performClick(); // the first tap asks for the gifts, the second opens their dialog
            for (int i = 0; i < 500 && play.giftList.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            giftButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = play.dialog.getDialog().getWindow().getDecorView();
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
            assertEquals("Rose", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
