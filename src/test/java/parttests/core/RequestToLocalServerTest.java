package parttests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.base2.ApiUrls;
import com.lantelor.lovespouse.common.bean.BaseResponse;
import com.lantelor.lovespouse.common.bean.FrequencyResponse;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.AddressResponseParser;
import com.lantelor.lovespouse.http.model.DynamicDeleteRequestCallback;

import devserver.LocalApiServer;
import presenter.DynamicCallbacks;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * A request of the app goes to the server (here the local stand-in) and its answer comes back
 * through the app's handler and parser as a bean, on the main thread; without a server the
 * handler's error path reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestToLocalServerTest {

    static final class Result implements DynamicCallbacks.DeleteCallback {
        Object data;
        String failure;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postReachesServerAndAnswerIsParsed() throws Exception {
        LocalApiServer server = LocalApiServer.start();
        try {
            server.put(ApiUrls.DYNAMIC_MSG_LIST, new JSONObject()); // the server accepts the deletion
            Result result = new Result();
            RequestHelper.postJsonRequest("delete", ApiUrls.DYNAMIC_MSG_LIST, true,
                    new JSONObject().put("dynamicId", 7),
                    new DynamicDeleteRequestCallback(new AddressResponseParser(), result));
            await(() -> result.data != null || result.failure != null);

            assertEquals(null, result.failure);
            assertTrue(result.data instanceof FrequencyResponse);
            BaseResponse response = (BaseResponse) result.data;
            assertTrue(response.getResponse().isResult());
            assertNotNull(response.getTag());
            assertTrue(server.requests.contains("POST " + ApiUrls.DYNAMIC_MSG_LIST));
            assertEquals(7, new JSONObject(server.lastBody).getInt("dynamicId"));
            // the body goes encrypted with the app's key, as HttpClient sends it
            assertEquals(server.lastBody, com.lantelor.lovespouse.common.utils.AesCipher.decrypt(server.lastWireBody));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutServerTheFailureIsReported() throws Exception {
        Result result = new Result();
        RequestHelper.postJsonRequest("delete", ApiUrls.DYNAMIC_MSG_LIST, true, null,
                new DynamicDeleteRequestCallback(new AddressResponseParser(), result));
        await(() -> result.data != null || result.failure != null);

        assertEquals(null, result.data);
        assertNotNull(result.failure);
    }
}
