package parttests.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.lantelor.lovespouse.common.im.video.CameraActivity;
import com.lantelor.lovespouse.common.im.video.CaptureLayout;
import com.lantelor.lovespouse.common.im.video.JCameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @Test
    public void takePictureShowsItAndCloseFinishes() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        JCameraView view = (JCameraView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        CaptureLayout bar = view.captureLayout;
        bar.captureButton.performClick();
        assertNotNull(view.photoBitmap);
        assertEquals(View.VISIBLE, bar.confirmButton.getVisibility());
        bar.returnButton.performClick();
        assertEquals(View.VISIBLE, bar.captureButton.getVisibility());
        bar.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
