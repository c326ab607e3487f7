package parttests.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.im.chat.ChatActivity;
import com.lantelor.lovespouse.common.im.chat.ChatLayout;
import com.lantelor.lovespouse.common.im.chat.ChatUserCallback;
import com.lantelor.lovespouse.common.im.chat.layout.input.InputLayout;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.im.photoview.PhotoViewActivity;
import com.lantelor.lovespouse.common.im.video.CameraActivity;
import com.lantelor.lovespouse.common.im.video.JCameraView;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import parttests.Clicks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.base.ChatTarget;
import app.base2.Constants;
import app.capture.ui.AudioPlayer;
import app.chat.FriendApplicationCallback;
import app.chat.SessionManager;
import app.chat.holder.AudioMessageHolder;
import app.chat.holder.MediaMessageHolder;
import app.chat.holder.MessageViewHolder;
import app.emoji.EmojiFragment;

/**
 * The chat of two local users: a text typed and sent reaches the peer; the peer's reply shows in the open chat; a
 * received image opens in the photo viewer; a received voice message shows its length and plays; a photo taken with the camera is sent; a sent text shows read once the peer has opened the chat; the input's buttons switch voice and more, and send; a message for the open chat is broadcast to this app only; a friend's profile answer keeps the chat's avatar; an image downloaded after its row was reused for another stays out of that row. (ChatActivity reads its extras under hidden keys that are blank here,
 * so the chat layout is hosted directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    /** The chat hosts of a test: closed after it, so that their windows leave no layout passes to later tests. */
    static final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    @After
    public void closeHosts() {
        for (ActivityController<AppCompatActivity> host : hosts) host.pause().stop().destroy();
        hosts.clear();
    }

    @Test
    public void textGoesBothWays() {
        ChatLayout chat = openChat("2001", "2002");
        chat.inputLayout.mentionEditText.setText("hello");
        chat.inputLayout.sendMessage();
        idle();
        assertEquals("hello", chat.messageAdapter.getMessageList().get(0).message.getTextElem().getText());

        V2TIMCloud.send("2002", "2001", V2TIMManager.getMessageManager().createTextMessage("hi"));
        idle();
        assertEquals(2, chat.messageAdapter.getMessageList().size());

        V2TIMManager.getInstance().login("2002", "", null);
        List<String> peerGot = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("2001", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) peerGot.add(m.getTextElem().getText());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        idle();
        assertTrue(peerGot.contains("hello"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void receivedImageOpensPhotoViewer() throws Exception {
        ChatLayout chat = openChat("2101", "2102");
        File image = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        V2TIMCloud.send("2102", "2101", V2TIMManager.getMessageManager().createImageMessage(image.getPath()));
        idle();
        RecyclerView list = chat.messageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        MediaMessageHolder holder = (MediaMessageHolder) list.findViewHolderForAdapterPosition(1);
        holder.contentImage.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, next).setup().get();
        Clicks.tap(viewer.progressView);
        assertEquals(4, viewer.photoView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void heldRecordButtonSendsVoiceClip() {
        ChatLayout chat = openChat("2301", "2302");
        // the record permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        View record = chat.inputLayout.sendButton;
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the device's recorder leaves a 3 s clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioPlayer.instance.filePath), new ShadowMediaPlayer.MediaInfo(3000, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        V2TIMMessage sent = chat.messageAdapter.getMessageList().get(0).message;
        assertEquals(3, sent.getSoundElem().getDuration());
        assertEquals("2302", sent.getUserID());
    }

    @Test
    public void recordButtonRecordsWhenNoSessionIsSet() {
        ChatLayout chat = openChat("2401", "2402");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        SessionManager.getInstance().session = null;
        View record = chat.inputLayout.sendButton;
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        boolean recording = AudioPlayer.instance.recorder != null;
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        SessionManager.getInstance().session = new FriendApplicationCallback();
        assertTrue(recording);
    }

    @Test
    public void receivedVoiceShowsItsLengthAndPlays() throws Exception {
        ChatLayout chat = openChat("2401", "2402");
        File clip = File.createTempFile("voice", ".aac");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        V2TIMCloud.send("2402", "2401", V2TIMManager.getMessageManager().createSoundMessage(clip.getPath(), 4));
        idle();
        RecyclerView list = chat.messageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        AudioMessageHolder holder = (AudioMessageHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("4\"", holder.durationText.getText().toString());
        holder.contentContainer.performClick();
        idle();
        assertTrue(AudioPlayer.instance.isPlaying());
        holder.contentContainer.performClick();
        assertTrue(!AudioPlayer.instance.isPlaying());
    }

    @Test
    public void photoTakenWithTheCameraIsSent() {
        ChatLayout chat = openChat("2501", "2502");
        // the camera permission's name is a hidden string that stays blank here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // so is the keyboard service's name, which the input asks for once the photo is sent
        AppCompatActivity host = (AppCompatActivity) chat.getContext();
        ((ShadowContextImpl) Shadow.extract(host.getBaseContext())).setSystemService("", host.getSystemService(Context.INPUT_METHOD_SERVICE));
        chat.inputLayout.showRecordingUi();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        JCameraView view = (JCameraView) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        view.captureLayout.captureButton.performClick();
        view.captureLayout.confirmButton.performClick();
        idle();
        assertTrue(camera.isFinishing());
        V2TIMMessage sent = chat.messageAdapter.getMessageList().get(0).message;
        assertEquals("2502", sent.getUserID());
        assertTrue(new File(sent.getImageElem().getPath()).length() > 0);
    }

    @Test
    public void sentTextShowsReadOnceThePeerOpensTheChat() {
        ChatLayout chat = openChat("2201", "2202");
        chat.inputLayout.mentionEditText.setText("are you there");
        chat.inputLayout.sendMessage();
        idle();
        assertEquals("Unread", readStatus(chat));

        openChat("2202", "2201");
        assertEquals("Read", readStatus(openChat("2201", "2202")));
    }

    @Test
    public void inputButtonsSwitchVoiceEmojiAndMoreAndSend() {
        ChatLayout chat = openChat("2401", "2402");
        InputLayout input = chat.inputLayout;
        // the input takes only its own height, not the whole chat
        assertTrue(input.getHeight() < chat.getHeight());
        assertTrue(chat.messageList.getHeight() > 0);
        // the keyboard service's name is a hidden string that stays blank here: the host hands its keyboard under it
        AppCompatActivity host = (AppCompatActivity) input.getContext();
        ShadowContextImpl context = Shadow.extract(host.getBaseContext());
        context.setSystemService("", host.getSystemService(Context.INPUT_METHOD_SERVICE));

        Clicks.tap(input.voiceIcon);
        assertEquals(View.VISIBLE, input.sendButton.getVisibility());
        assertEquals(View.GONE, input.mentionEditText.getVisibility());
        Clicks.tap(input.voiceIcon);
        assertEquals(View.GONE, input.sendButton.getVisibility());
        assertEquals(View.VISIBLE, input.mentionEditText.getVisibility());

        // the emoji panel inflates its pages through a system service whose name is the same blank hidden string,
        // here the keyboard: it stops there (EmojiSpansTest checks the registered emojis it would show)
        Clicks.tap(input.keyboardIcon);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.id_input_layout_3) instanceof EmojiFragment);

        input.mentionEditText.setText("by button");
        Clicks.tap(input.moreIcon);
        // the voice button, tapped twice, sent nothing: the sent text is the chat's only message
        assertEquals(1, chat.messageAdapter.getMessageList().size());
        assertEquals("by button", chat.messageAdapter.getMessageList().get(0).message.getTextElem().getText());
    }

    @Test
    public void messageForTheOpenChatIsBroadcastOnlyToThisApp() {
        PrefsHelper.putBoolean(Constants.KEY_CHAT_OPEN, true);
        openChat("2601", "2602");
        V2TIMCloud.send("2602", "2601", V2TIMManager.getMessageManager().createTextMessage("private"));
        idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = shadowOf(app).getBroadcastIntents().stream().filter(i -> i.getSerializableExtra("") instanceof V2TIMMessage).findFirst().get();
        assertEquals(app.getPackageName(), sent.getPackage());
    }

    @Test
    public void friendsProfileWithASexKeepsTheChatsAvatar() {
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).get();
        ReflectionHelpers.setField(screen, "mChatLayout", openChat("2701", "2702"));
        screen.userInfo = new ChatTarget();
        screen.userInfo.avatarUrl = "http://127.0.0.1/a.png";
        // the profile answer as the server sends it; its keys are hidden strings, blank here
        new ChatUserCallback(screen).onSuccess("{\"\":{\"result\":true,\"\":{\"sex\":\"1\"}}}");
        assertEquals("http://127.0.0.1/a.png", screen.userInfo.avatarUrl);
        assertEquals("1", screen.userInfo.userType);
    }

    @Test
    public void twoWayLoadWithNoMessageToLocateShowsTheLatestPage() {
        for (int i = 0; i < 25; i++) V2TIMCloud.send("2802", "2801", V2TIMManager.getMessageManager().createTextMessage("m" + i));
        ChatLayout chat = openChat("2801", "2802");
        chat.loadMessages(null, 2);
        idle();
        assertEquals(20, chat.messageAdapter.getMessageList().size());
        assertEquals("m24", chat.messageAdapter.getMessageList().get(19).message.getTextElem().getText());
    }

    @Test
    public void imageDownloadedAfterItsRowWasReusedStaysOutOfThatRow() throws Exception {
        V2TIMCloud.send("2902", "2901", V2TIMManager.getMessageManager().createImageMessage(png(4, 3).getPath()));
        V2TIMCloud.send("2902", "2901", V2TIMManager.getMessageManager().createImageMessage(png(5, 4).getPath()));
        V2TIMCloud.send("2902", "2901", V2TIMManager.getMessageManager().createImageMessage(png(6, 5).getPath()));
        ChatLayout chat = openChat("2901", "2902"); // the screen shows the newest image, downloaded
        RecyclerView list = chat.messageList;
        list.setItemViewCacheSize(0);
        // the user scrolls up through the older images and back down before the middle one's download ends:
        // its row is reused for the newest image
        layOut(list, 300, 2);
        layOut(list, 300, 1);
        layOut(list, 300, 3);
        idle();
        MediaMessageHolder newest = (MediaMessageHolder) list.findViewHolderForAdapterPosition(3);
        Object request = newest.contentImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals(chat.messageAdapter.getItem(3).filePath, ReflectionHelpers.getField(request, "model"));
    }

    private static File png(int width, int height) throws Exception {
        File image = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    private static void layOut(RecyclerView list, int height, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    private static String readStatus(ChatLayout chat) {
        RecyclerView list = chat.messageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return ((MessageViewHolder) list.findViewHolderForAdapterPosition(1)).readStatusView.getText().toString();
    }

    /** The user signs in as the app does it (its user id saved, IM started), then the chat with peerId opens. */
    static ChatLayout openChat(String self, String peerId) {
        PrefsHelper.putString(PrefsHelper.KEY_USER_ID, self);
        ((MyApplication) RuntimeEnvironment.getApplication()).initIm();
        V2TIMManager.getInstance().login(self, "", null);
        idle();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(controller);
        AppCompatActivity host = controller.get();
        ChatLayout chat = new ChatLayout(host, null);
        host.setContentView(chat);
        ChatTarget peer = new ChatTarget();
        peer.type = 1;
        peer.id = peerId;
        chat.initView();
        chat.setConversation(peer);
        idle();
        return chat;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
