/*
 * Drives an AI companion detail screen. requestAiDetail fetches companion data through
 * RequestHelper.postJsonRequest, while sendMessage builds and sends an encrypted chat POST itself.
 * Both wrap an anonymous ResultCallback that reports to the view field. Callers must set that
 * field before requesting, and it must be an AiDetailActivity, because every callback casts it.
 * sendMessage checks connectivity, builds the URL and headers from stored preferences and device
 * data, encrypts the JSON body and enqueues the call. Keys, markers and header strings are
 * produced at run time by decodeString-style helpers.
 */
package app.presenter;

import android.os.Build;

import androidx.activity.n_2;

import app.base2.ApiUrls;
import app.base2.DeviceInfoHelper;
import call.HttpCall;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.ResponseHeader;
import com.lantelor.lovespouse.common.bean.UnlockResponse;
import com.lantelor.lovespouse.common.utils.AesCipher;
import com.lantelor.lovespouse.common.utils.AppNetworkUtils;
import com.lantelor.lovespouse.common.utils.BytesResultCallback;
import com.lantelor.lovespouse.common.utils.DeviceIdHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.http.model.ObjectResultHandler;
import com.lantelor.lovespouse.http.model.PassThroughCallback;
import com.lantelor.lovespouse.http.model.TextDecoder;
import com.lantelor.lovespouse.module.companion.AiDetailActivity;
import contract.AiDetailView;
import callback.ResultCallback;
import request.PostRequest;
import util.Logger;
import util.WindowUtils;

import java.util.Base64;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

// AI 伴侣详情获取与聊天消息发送
public final class AiChatPresenter {
    /**
     * Only its static decodeText is used, to produce the string passed along with each request.
     */
    public final TextDecoder chatModel;
    /**
     * Not set by the constructor; it stays null until a caller assigns it, and isViewAttached
     * reports that state to the onError paths.
     */
    public AiDetailView view;

    public AiChatPresenter() {
        this.chatModel = new TextDecoder();
    }

    public final boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Sends content under businessId as one chat message. The result arrives later on the callback
     * built below, or at once as a failure when the network check fails.
     */
    public final void sendMessage(int businessId, String content) {
        JSONObject object = new JSONObject();
        try {
            // A JSONException here is only printed, so the request still goes out with whatever
            // fields were added before it.
            object.put(decodeString(decodeString(decodeString(""))), businessId);
            object.put(decodeString(decodeString(decodeString(""))), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                String text = (String) data;
                // A reply that contains the marker string is handed whole to handleAction. Any
                // other reply is treated as an error envelope, and only its message is shown.
                if (text.contains(decodeString(decodeString(decodeString(""))))) {
                    ((AiDetailActivity) view).handleAction(decodeString(decodeString(decodeString(""))), text);
                } else {
                    // The value returned by n_2.E is cast to ResponseHeader, so it must be one for
                    // getMessage to be reached.
                    ResponseHeader responseHeader = (ResponseHeader) n_2.E(ResponseHeader.class,
                            n_2.s(text, decodeString(decodeString(decodeString("")))));
                    ((AiDetailActivity) view).showError(responseHeader.getMessage());
                }
            }

            // Same transform as the outer decodeString: Base64 decoding, which throws
            // IllegalArgumentException on malformed input, then XOR with 111 on each byte, read
            // back with the platform default charset.
            public static String decodeString(String text) {
                byte[] bytes = Base64.getDecoder().decode(text);
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (((byte) (bytes[i] ^ 111)) & 255);
                }
                return new String(bytes);
            }

            @Override
            public final void onFailure(String errorMessage) {
                ((AiDetailActivity) view).showError(errorMessage);
            }

            @Override
            public final void onError(String errorMessage) {
                // Only this path checks isViewAttached; onSuccess and onFailure above dereference
                // view directly.
                if (isViewAttached()) {
                    ((AiDetailActivity) view).showError(errorMessage);
                }
            }
        };
        TextDecoder decoder = this.chatModel;
        decoder.getClass();
        String body = object.toString();
        // endpoint is not part of the URL; it is only logged and handed to BytesResultCallback.
        String endpoint = TextDecoder.decodeText(TextDecoder.decodeText(TextDecoder.decodeText("")));
        // The same wrapper receives the early network failure below and is given to
        // BytesResultCallback for the HTTP result, so both outcomes reach one set of handlers.
        PassThroughCallback passThroughCallback = new PassThroughCallback(callback);
        // When the network type equals the decoded value, the call fails at once with the
        // network_abnormal text, and no request is built or sent.
        if (AppNetworkUtils.getNetworkType(MyApplication.instance).equals(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))))) {
            new Exception();
            passThroughCallback.onFailure(MyApplication.instance.getString(R.string.network_abnormal));
            return;
        }
        String savedId = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        // savedId1 is a stored preference read with a decoded key and a decoded fallback. It
        // becomes the last URL segment and is also sent as a request header.
        String savedId1 = PrefsHelper.getString(savedId, RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))));
        // Unless chatSendUrl already starts with the decoded prefix, the saved id, saved text,
        // version name and savedId1 are appended, each after its own decoded separator. A second
        // prefix check then decides whether the DeviceInfoHelper label is put in front.
        String label = ApiUrls.chatSendUrl;
        if (!label.startsWith(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))))) {
            StringBuilder sb2 = WindowUtils.newBuilder(label);
            StringBuilder sb4 = sb2.append(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))));
            String savedId2 = PrefsHelper.getSavedId();
            StringBuilder sb6 = sb4.append(savedId2).append(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))));
            String savedText2 = PrefsHelper.getSavedText();
            StringBuilder sb8 = sb6.append(savedText2).append(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))));
            String versionName = AppNetworkUtils.getVersionName();
            StringBuilder sb3 = sb8.append(versionName).append(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))));
            label = sb3.append(savedId1).toString();
        }
        if (!label.startsWith(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))))) {
            String labelByFlag = DeviceInfoHelper.getLabelByFlag();
            label = labelByFlag + label;
        }
        // Only the encrypted body is sent; the plaintext body is still used for the log line
        // below.
        String encryptAes = AesCipher.encrypt(body);
        // A DeviceIdHelper is constructed with the application before the static deviceUuid is
        // read. If deviceUuid is null, the decoded fallback string is sent as the device id.
        new DeviceIdHelper(MyApplication.instance);
        String encodeString = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        UUID uuid = DeviceIdHelper.deviceUuid;
        String deviceId = uuid != null ? uuid.toString() : encodeString;
        String str = Build.BRAND;
        // Header value made of brand and model joined by a decoded separator.
        String deviceModel = str + RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))) + Build.MODEL;
        // Logs the endpoint, the final URL and the unencrypted JSON body.
        Logger.log(RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))) + endpoint + RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))) + label + RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString(""))) + body);
        // Nine headers are added in a fixed order: system info, device id, three constant pairs,
        // savedId1, one more constant pair, device model and version name.
        PostRequest postRequest = new PostRequest();
        postRequest.url = label;
        postRequest.body = encryptAes;
        String encodeString2 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        String systemInfo = RequestHelper.getSystemInfo();
        postRequest.addHeader(encodeString2, systemInfo);
        String encodeString3 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString3, deviceId);
        String encodeString4 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        String encodeString5 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString4, encodeString5);
        String encodeString6 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        String encodeString7 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString6, encodeString7);
        String encodeString8 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        String encodeString9 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString8, encodeString9);
        String encodeString12 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString12, savedId1);
        String encodeString13 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        String encodeString14 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString13, encodeString14);
        String encodeString15 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        postRequest.addHeader(encodeString15, deviceModel);
        String encodeString16 = RequestHelper.decodeString(RequestHelper.decodeString(RequestHelper.decodeString("")));
        String versionName2 = AppNetworkUtils.getVersionName();
        postRequest.addHeader(encodeString16, versionName2);
        HttpCall build = postRequest.build();
        // Each timeout is 60000 ms, that is 60 seconds, and is set on the built call before it is
        // enqueued.
        build.connectTimeout = 60000L;
        build.readTimeout = 60000L;
        build.writeTimeout = 60000L;
        // The method returns here; the result reaches the anonymous callback later through
        // BytesResultCallback and PassThroughCallback.
        build.enqueue(new BytesResultCallback(endpoint, passThroughCallback));
    }

    // Base64 解码后逐字节异或 0x6f
    public static String decodeString(String encoded) {
        // Applying the XOR twice restores a byte, e.g. 0x41 ^ 0x6f = 0x2e and 0x2e ^ 0x6f = 0x41.
        // The & 255 mask has no effect once the value is cast back to byte, and malformed Base64
        // throws IllegalArgumentException.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (((byte) (bytes[i] ^ 111)) & 255);
        }
        return new String(bytes);
    }

    /**
     * Fetches companion details. postJsonRequest gets the decoded string, aiDetailUrl, true and no
     * parameters, and ObjectResultHandler delivers the result, which is cast to UnlockResponse and
     * passed to setCompanionInfo.
     */
    public final void requestAiDetail() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object data) {
                UnlockResponse response = (UnlockResponse) data;
                ((AiDetailActivity) view).setCompanionInfo(response);
            }

            @Override
            public final void onFailure(String errorMessage) {
                ((AiDetailActivity) view).showError(errorMessage);
            }

            @Override
            public final void onError(String errorMessage) {
                // As in sendMessage, only the error path checks that a view is attached.
                if (isViewAttached()) {
                    ((AiDetailActivity) view).showError(errorMessage);
                }
            }
        };
        TextDecoder decoder = this.chatModel;
        decoder.getClass();
        RequestHelper.postJsonRequest(TextDecoder.decodeText(TextDecoder.decodeText(TextDecoder.decodeText(""))), ApiUrls.aiDetailUrl, true, null,
                new ObjectResultHandler(callback));
    }

    /** The hidden strings stay as they are. */
    public static String decode(String s) {
        return s;
    }
}
