package parttests.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parttests.community.Community.click;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.DeviceReview;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.view.RatingBar;
import com.lantelor.lovespouse.module.cp.EvaluationFragment;
import com.lantelor.lovespouse.module.cp.ShareEvaluationActivity;
import com.lantelor.lovespouse.module.sj.WorldHomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.base2.ApiUrls;
import devserver.LocalApiServer;

/**
 * The evaluations page lists the server's reviews (a page that failed to load is asked for again) and opens the sharing
 * of an evaluation: its photos come from the album, publish is enabled once all is filled in, and the evaluation goes
 * to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareEvaluationTest {
    private LocalApiServer server;
    private WorldHomeFragment world;
    private EvaluationFragment evaluations;

    @Before
    public void startServer() throws Exception {
        world = Community.worldTab(); // with no server yet: the main page's own answers read blank keys
        server = LocalApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openEvaluations() {
        CommonUtils.lastCallTime = 0;
        click(world.getView().findViewById(R.id.tv_evaluation_title));
        evaluations = (EvaluationFragment) world.currentFragment;
    }

    @Test
    public void evaluationsTakeTheServersReviews() throws Exception {
        openEvaluations();
        Community.await(() -> server.requests.contains("POST "));
        // A row reads the user's id under a key the login saves under a blank hidden string (Integer.parseInt("")
        // in FeedAdapter), so no row can be drawn: the page is left for the community, then pulled to refresh.
        CommonUtils.lastCallTime = 0;
        click(world.getView().findViewById(R.id.tv_community_title));
        // The list request posts to the base address (its path is ""); the list comes beside "response".
        server.answer("", new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("id", 3).put("device_name", "Toy").put("user_info", new JSONObject().put("userId", 8)))));
        ((SmartRefreshLayout) evaluations.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        until(() -> !evaluations.evaluationList.isEmpty());
        assertEquals("Toy", ((DeviceReview) evaluations.evaluationList.get(0)).getDeviceName());
        assertEquals(View.GONE, evaluations.getView().findViewById(R.id.tv_tip_msg).getVisibility());
    }

    @Test
    public void aReviewWithNoUserIsDrawnWithTheDefaultHeadAndNoName() throws Exception {
        openEvaluations();
        Community.await(() -> server.requests.contains("POST "));
        server.answer("", new JSONObject().put("list", new JSONArray().put(new JSONObject().put("id", 4).put("device_name", "Toy"))));
        ((SmartRefreshLayout) evaluations.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        until(() -> !evaluations.evaluationList.isEmpty());
        View row = Community.firstRow(evaluations.getView().findViewById(R.id.recycler_view));
        assertEquals("Toy", ((TextView) row.findViewById(R.id.tv_feed_product_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_feed_user_name)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNextOne() throws Exception {
        openEvaluations();
        Community.await(() -> server.requests.contains("POST "));
        server.answer("", new JSONObject().put("list", new JSONArray().put(new JSONObject().put("id", 4).put("device_name", "Toy"))));
        SmartRefreshLayout refresh = evaluations.getView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        until(() -> !evaluations.evaluationList.isEmpty());

        server.answer("", new JSONObject().put("response", new JSONObject().put("result", false).put("msg", "busy")));
        refresh.autoLoadMore();
        until(refresh::autoLoadMore); // the failed load-more has ended and the next one is taken
        Community.idle();
        assertEquals(2, evaluations.page);
    }

    @Test
    public void albumPhotosEnablePublishWhichUploadsTheDevicePhoto() throws Exception {
        ShareEvaluationActivity share = openShare();
        File device = photo("device.jpg", new byte[] {1, 2, 3});

        CommonUtils.lastCallTime = 0;
        click(share.findViewById(R.id.iv_device_photo));
        pickAlbum(share, new Intent().setData(Uri.fromFile(device)));
        assertEquals(device.getPath(), share.photoPath);

        CommonUtils.lastCallTime = 0;
        click(((ViewGroup) ((ViewGroup) share.findViewById(R.id.myGridView)).getChildAt(0)).findViewById(R.id.radius_image_view));
        Intent grid = new Intent();
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(photo("a.jpg", new byte[] {4})));
        clip.addItem(new ClipData.Item(Uri.fromFile(photo("b.jpg", new byte[] {5}))));
        grid.setClipData(clip);
        pickAlbum(share, grid);
        assertEquals(3, share.selectedImages.size()); // two photos and the add cell

        assertFalse(share.findViewById(R.id.tb_publish).isEnabled());
        ((EditText) share.findViewById(R.id.et_text)).setText("works well");
        ((EditText) share.findViewById(R.id.et_device_name)).setText("Toy");
        ((RatingBar) share.findViewById(R.id.rb_start)).starHoverListener.onStarHover(4f);
        assertTrue(share.findViewById(R.id.tb_publish).isEnabled());

        CommonUtils.lastCallTime = 0;
        click(share.findViewById(R.id.tb_publish));
        Community.await(() -> server.requests.contains("POST " + ApiUrls.UPLOAD_FILES));
        Thread.sleep(300);
        Community.idle(); // the upload's answer lands
        assertTrue(server.requests.contains("POST " + ApiUrls.UPLOAD_FILES));
        assertTrue(server.lastBody.contains("filename=\"device.jpg\""));
        // The upload's answer is matched against blank hidden tags, so the grid photos and the evaluation are not sent on.
        assertTrue(share.uploadedPhotoUrl == null || share.uploadedPhotoUrl.isEmpty());
    }

    @Test
    public void textOnlyEvaluationIsRefusedEmptyThenSentAndTheScreenCloses() throws Exception {
        ShareEvaluationActivity share = openShare();
        CommonUtils.lastCallTime = 0;
        click(share.findViewById(R.id.tb_publish));
        assertEquals(share.getString(R.string.hint_evaluation_content), ShadowToast.getTextOfLatestToast());

        ((EditText) share.findViewById(R.id.et_text)).setText("works well");
        server.put("", new JSONObject()); // the server takes the evaluation (its path is a blank hidden string)
        int before = server.requests.size();
        CommonUtils.lastCallTime = 0;
        click(share.findViewById(R.id.tb_publish));
        until(share::isFinishing);
        assertEquals("POST ", server.requests.get(before));
        assertTrue(share.isFinishing());
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main loop take the server's answers until done. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        Community.await(() -> {
            Community.idle();
            return done.getAsBoolean();
        });
    }

    private ShareEvaluationActivity openShare() {
        openEvaluations();
        CommonUtils.lastCallTime = 0;
        click(evaluations.getView().findViewById(R.id.tb_share));
        return Community.next(world.getActivity(), ShareEvaluationActivity.class);
    }

    /** Picks the sheet's album line, and gives the album's answer to the request it started. */
    private static void pickAlbum(ShareEvaluationActivity share, Intent answer) {
        ListView lines = find(share.actionSheetDialog.getWindow().getDecorView());
        lines.performItemClick(lines.getChildAt(0), 0, 0);
        Community.idle();
        ShadowActivity.IntentForResult request = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(10003, request.requestCode);
        shadowOf(share).receiveResult(request.intent, Activity.RESULT_OK, answer);
        Community.idle();
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static File photo(String name, byte[] content) throws Exception {
        File file = new File(Files.createTempDirectory("photos").toFile(), name);
        Files.write(file.toPath(), content);
        return file;
    }
}
