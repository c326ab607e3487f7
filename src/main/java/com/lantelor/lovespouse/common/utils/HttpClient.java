/*
 * Sends the app's HTTP calls in three forms: a request whose URL tail is encrypted, a JSON request
 * with an encrypted body, and a multipart file upload. Each builds its URL from saved prefs, the
 * version name and MyApplication.language. Each attaches device details (brand and model, device
 * UUID, bound bar code, a sanitised system property) and registers a ByteBodyConverter whose two
 * overrides report back through ResultCallback. A reply carrying a certain nested value clears
 * MyApplication.bindInfo, resets a saved preference and opens LoginActivity. decodeString turns
 * the keys, markers and values into text, and the wrapper methods near the end route to
 * RequestHelper instead.
 */
package com.lantelor.lovespouse.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.DeviceInfo;
import com.lantelor.lovespouse.module.login.LoginActivity;

import app.base2.DeviceInfoHelper;
import util.Logger2;
import util.WindowUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {

    /**
     * Builds the URL, encrypts everything after the split marker, passes nine name/value pairs to
     * getRequest.a, folds the collected map into the query string and sends the call. The outcome
     * arrives later on callback, never as a return value.
     */
    public static void postRequest(final String tag, String url, boolean isPostHead, final ResultCallback callback) {
        // The call only goes out when the network type reported for the application differs from
        // this decoded value. Otherwise onFailure gets a string resource at once and no request is
        // built.
        if (!AppNetworkUtils.getNetworkType(MyApplication.instance).equals(decodeString(decodeString(decodeString(""))))) {
            if (isPostHead) {
                // With isPostHead, four values are appended, each after its decoded separator: the
                // saved id (with a decoded fallback), the saved text, the app version name and the
                // language. Without it, only the language is added.
                url = ((WindowUtils.builderOf(url).append(decodeString(decodeString(decodeString(""))))
                        .append(PrefsHelper.getSavedIdOr(decodeString(decodeString(decodeString("")))))
                        .append(decodeString(decodeString(decodeString("")))).append(PrefsHelper.getSavedText())
                        .append(decodeString(decodeString(decodeString("")))).append(AppNetworkUtils.getVersionName())
                        .append(decodeString(decodeString(decodeString(""))))).append(MyApplication.language)).toString();
            } else {
                url = (new StringBuilder().append(url)
                        .append(decodeString(decodeString(decodeString("")))).append(MyApplication.language)).toString();
            }
            // URLs not starting with this decoded prefix get the base from
            // DeviceInfoHelper.getLabelByFlag() put in front; the others are left as they are.
            if (!url.startsWith(decodeString(decodeString(decodeString(""))))) {
                url = DeviceInfoHelper.getLabelByFlag() + url;
            }

            // Brand and model are joined by a decoded separator, and the same form is sent by all
            // three request methods.
            String systemBrand = Build.BRAND + decodeString(decodeString(decodeString(""))) + Build.MODEL;
            // The new instance is not kept; the static deviceUuid is read afterwards, and while it
            // is null systemKey keeps its decoded default.
            new DeviceIdHelper(MyApplication.instance);
            String systemKey = decodeString(decodeString(decodeString("")));
            UUID uuid = DeviceIdHelper.deviceUuid;
            if(null != uuid){
                systemKey = uuid.toString();
            }

            // Everything after the split marker is encrypted, the part up to it stays readable
            int splitIndex = url.indexOf(decodeString(decodeString(decodeString("")))) + 1;
            // splitIndex is one past the marker, so head keeps the URL up to and including the
            // marker's first character. With the marker at index 20, head is characters 0 to 20
            // and the rest goes to AesCipher. If the marker is missing, indexOf gives -1, head is
            // empty and the whole URL is encrypted.
            String head = url.substring(0, splitIndex);
            String tail = url.substring(url.indexOf(decodeString(decodeString(decodeString("")))) + 1, url.length());
            String encryptedUrl = head + AesCipher.encrypt(tail);
            // The log line carries both the plain URL and its encrypted form.
            Logger2.log(decodeString(decodeString(decodeString(""))) + tag + decodeString(decodeString(decodeString("")))
                    + url + decodeString(decodeString(decodeString(""))) + encryptedUrl);

            // Nothing is sent, and callback is never called, unless the encrypted URL is non-empty
            // and starts with this decoded prefix.
            if (!TextUtils.isEmpty(encryptedUrl) && encryptedUrl.startsWith(decodeString(decodeString(decodeString(""))))) {
                String barCode = decodeString(decodeString(decodeString("")));
                // The bar code comes from the bound device when there is one; otherwise the
                // decoded default is sent.
                DeviceInfo bindInfo = MyApplication.bindInfo;
                if(bindInfo != null){
                    barCode = bindInfo.getBarCode();
                }
                // The encrypted URL is stored in getRequest.a, which the parameter step below
                // reads back and overwrites.
                w5.b_2 getRequest = new w5.a_2();
                getRequest.a = encryptedUrl;
                getRequest.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                getRequest.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                getRequest.a(decodeString(decodeString(decodeString(""))), systemKey);
                getRequest.a(decodeString(decodeString(decodeString(""))), MyApplication.language);
                getRequest.a(decodeString(decodeString(decodeString(""))), getSystemInfo());
                getRequest.a(decodeString(decodeString(decodeString(""))), systemBrand);
                getRequest.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                getRequest.a(decodeString(decodeString(decodeString(""))), barCode);
                getRequest.a(decodeString(decodeString(decodeString(""))), AppNetworkUtils.getVersionName());
                // Append the collected parameters to the url as query parameters
                Map params = getRequest.c;
                // If the map is null, getRequest.a is left untouched. If the map is empty or the
                // URL is null, the URL is written back unchanged. Otherwise each entry becomes one
                // appendQueryParameter call, which URL-encodes the value.
                if (params != null) {
                    String requestUrl = getRequest.a;
                    if (requestUrl != null && !params.isEmpty()) {
                        Uri.Builder uriBuilder = Uri.parse(requestUrl).buildUpon();
                        for (String name : (Set<String>) params.keySet()) {
                            uriBuilder.appendQueryParameter(name, (String) params.get(name));
                        }
                        requestUrl = uriBuilder.build().toString();
                    }
                    getRequest.a = requestUrl;
                }
                // The same map is passed to y5.b_2 again, alongside a URL that already holds its
                // entries.
                y5.b_2 requestSpec = new y5.b_2(getRequest.a, getRequest.c, getRequest.b);
                new y5.h_2(requestSpec).a(new ByteBodyConverter(1) {
                    @Override
                    public final void a(Exception exc) {
                        // Logs the tag with the message, then forwards that message, or a decoded
                        // default when the exception has none.
                        Logger2.log(decodeString(decodeString(decodeString(""))) + tag + exc.getMessage());
                        String message;
                        if (exc.getMessage() != null) {
                            new Exception();
                            message = exc.getMessage();
                        } else {
                            new Exception();
                            message = decodeString(decodeString(decodeString("")));
                        }
                        callback.onFailure(message);
                    }

                    @Override
                    public final void b(Object obj) {
                        String str = (String) obj;
                        ResultCallback resultCallback = callback;
                        String str2 = str;
                        try {
                            // A reply lacking this decoded marker is treated as encrypted and
                            // decrypted before any check; only decrypted replies are logged here.
                            if(!str2.contains(decodeString(decodeString(decodeString(""))))){
                                str2 = AesCipher.decrypt(str2);
                                Logger2.logResponse(decodeString(decodeString(decodeString(""))) + tag
                                        + decodeString(decodeString(decodeString(""))) + str2);
                            }
                            // An empty reply, or one still lacking the expected marker, is
                            // reported through onFailure and never parsed.
                            if (TextUtils.isEmpty(str2) || !str2.contains(decodeString(decodeString(decodeString(""))))) {
                                new Exception();
                                resultCallback.onFailure(decodeString(decodeString(decodeString(""))));
                                return;
                            }
                            JSONObject jSONObject2 = new JSONObject(str2);
                            // The logout check reads a string field, parses that string as its own
                            // JSON object and compares one of its fields with a decoded value. On
                            // a match it clears MyApplication.bindInfo, overwrites a saved
                            // preference and opens LoginActivity, and the caller gets neither
                            // onSuccess nor onFailure.
                            if(new JSONObject(jSONObject2.optString(decodeString(decodeString(decodeString("")))))
                                    .optString(decodeString(decodeString(decodeString("")))).equals(decodeString(decodeString(decodeString(""))))){
                                MyApplication.bindInfo = null;
                                PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                                Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android
                                // requires when an activity is started from the application
                                // context rather than from an Activity.
                                intent.setFlags(268435456);
                                MyApplication.instance.startActivity(intent);
                                return;
                            }
                        } catch (JSONException e2) {
                            // JSON errors are only printed, and execution falls through to
                            // onSuccess. optString returns an empty string for a missing field,
                            // and new JSONObject rejects that, so replies without the nested
                            // object still reach onSuccess.
                            e2.printStackTrace();
                        }
                        // str2 is the decrypted text when decryption ran, otherwise the raw reply.
                        resultCallback.onSuccess(str2);
                    }
                });
            }
        } else {
            new Exception();
            // The message comes from the app's string resources; no URL or request is built on
            // this path.
            callback.onFailure(MyApplication.instance.getString(2131821831));
        }
    }

    /**
     * Sends body as encrypted JSON to url. Unlike postRequest, the URL itself stays readable, and
     * it is only extended when it does not start with this decoded prefix.
     */
    public static void postJsonRequest(final String tag, String url, boolean isPostHead, JSONObject body, final ResultCallback callback) {
        if (!AppNetworkUtils.getNetworkType(MyApplication.instance).equals(decodeString(decodeString(decodeString(""))))) {
            // A URL starting with this decoded prefix gets no saved values or language appended;
            // the base-prefix check below is a separate test.
            if(!url.startsWith(decodeString(decodeString(decodeString(""))))) {
                if (isPostHead) {
                    url = ((WindowUtils.builderOf(url).append(decodeString(decodeString(decodeString("")))).append(PrefsHelper.getSavedId())
                            .append(decodeString(decodeString(decodeString("")))).append(PrefsHelper.getSavedText())
                            .append(decodeString(decodeString(decodeString("")))).append(AppNetworkUtils.getVersionName())
                            .append(decodeString(decodeString(decodeString(""))))).append(MyApplication.language)).toString();
                } else {
                    url = (new StringBuilder().append(url)
                            .append(decodeString(decodeString(decodeString("")))).append(MyApplication.language)).toString();
                }
            }


            if (!url.startsWith(decodeString(decodeString(decodeString(""))))) {
                url = DeviceInfoHelper.getLabelByFlag() + url;
            }

            // A null body is sent as an empty JSON object, "{}", encrypted like any other body.
            String string = "{}";
            if (body != null) {
                string = body.toString();
            }
            new DeviceIdHelper(MyApplication.instance);
            String systemKey = decodeString(decodeString(decodeString("")));
            UUID uuid = DeviceIdHelper.deviceUuid;
            if(null != uuid){
                systemKey = uuid.toString();
            }

            String barCode = decodeString(decodeString(decodeString("")));
            DeviceInfo bindInfo = MyApplication.bindInfo;
            if(bindInfo != null){
                barCode = bindInfo.getBarCode();
            }
            String systemBrand = Build.BRAND + decodeString(decodeString(decodeString(""))) + Build.MODEL;
            // Logs the URL and the plain body before the body is encrypted.
            Logger2.log(decodeString(decodeString(decodeString(""))) + tag + decodeString(decodeString(decodeString("")))
                    + url + decodeString(decodeString(decodeString(""))) + string);
            w5.d_2 postRequest = new w5.d_2();
            postRequest.a = url;
            // Only the body is encrypted. Nine name/value pairs follow through postRequest.a,
            // carrying the same kinds of values as postRequest in a different order.
            postRequest.d = AesCipher.encrypt(string);
            postRequest.a(decodeString(decodeString(decodeString(""))), getSystemInfo());
            postRequest.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            postRequest.a(decodeString(decodeString(decodeString(""))), systemKey);
            postRequest.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            postRequest.a(decodeString(decodeString(decodeString(""))), MyApplication.language);
            postRequest.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            postRequest.a(decodeString(decodeString(decodeString(""))), barCode);
            postRequest.a(decodeString(decodeString(decodeString(""))), systemBrand);
            postRequest.a(decodeString(decodeString(decodeString(""))), AppNetworkUtils.getVersionName());

            // Results reach the caller only through the converter registered here.
            postRequest.b().a(new ByteBodyConverter(1) {
                @Override
                public final void a(Exception exc) {
                    // The exception is always logged. onFailure gets its message, or a decoded
                    // default when the message is null.
                    Logger2.logException(exc.toString());
                    if (exc.getMessage() != null) {
                        Logger2.logError(decodeString(decodeString(decodeString(""))) + tag
                                + decodeString(decodeString(decodeString(""))) + exc.getMessage());
                        new Exception();
                        callback.onFailure(exc.getMessage());
                        return;
                    }
                    Logger2.logError(decodeString(decodeString(decodeString(""))) + tag);
                    new Exception();
                    callback.onFailure(decodeString(decodeString(decodeString(""))));
                }

                @Override
                public final void b(Object obj) {
                    String str = (String) obj;
                    try {
                        // A reply equal to this decoded value goes to onSuccess as it is, with no
                        // decryption and no logout check.
                        if (str.equals(decodeString(decodeString(decodeString(""))))) {
                            callback.onSuccess(str);
                            return;
                        }
                        // Same rule as postRequest: a reply without this marker is treated as
                        // encrypted.
                        if (!str.contains(decodeString(decodeString(decodeString(""))))) {
                            str = AesCipher.decrypt(str);
                            Logger2.logResponse(decodeString(decodeString(decodeString(""))) + tag
                                    + decodeString(decodeString(decodeString(""))) + str);
                        }
                        if (!TextUtils.isEmpty(str)) {
                            JSONObject jSONObject3 = new JSONObject(str);
                            // Logout needs both a match on the nested value and a reply lacking
                            // another decoded marker. A reply containing that marker is returned
                            // to the caller even when the nested value matches.
                            if (new JSONObject(jSONObject3.optString(decodeString(decodeString(decodeString("")))))
                                    .optString(decodeString(decodeString(decodeString("")))).equals(decodeString(decodeString(decodeString(""))))
                                    && !str.contains(decodeString(decodeString(decodeString(""))))) {
                                MyApplication.bindInfo = null;
                                PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                                Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                                intent.setFlags(268435456);
                                MyApplication.instance.startActivity(intent);
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // After the checks, including after a JSON parse failure, a non-empty reply
                    // goes to onSuccess and an empty one goes to onFailure with a decoded message.
                    if (!TextUtils.isEmpty(str)) {
                        callback.onSuccess(str);
                        return;
                    }

                    new Exception();
                    callback.onFailure(decodeString(decodeString(decodeString(""))));
                }
            });

        } else {
            new Exception();
            callback.onFailure(MyApplication.instance.getString(2131821831));
        }
    }

    /**
     * Uploads every file in filelist as multipart parts, with hashMap as form fields. The whole
     * call is skipped, with no callback, when the saved boolean flag is true.
     */
    public static void uploadFiles(ArrayList<File> filelist, String suffixUrl, HashMap<String, String> hashMap, final ResultCallback callback) {
        // The flag defaults to false, so the upload proceeds when it was never stored.
        if (!PrefsHelper.getBoolean(decodeString(decodeString(decodeString(""))), false)) {
            g7.w_2.a_2 clientBuilder = new g7.w_2.a_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Builds a g7.w_2 from a builder whose x and y fields are both set from 60000 ms, and
            // passes it to v5.d_2.a before the request is assembled.
            clientBuilder.x = h7.c_2.b(60000L, timeUnit);
            clientBuilder.y = h7.c_2.b(60000L, timeUnit);
            v5.d_2.a(new g7.w_2(clientBuilder));
            // URLs not starting with this decoded prefix get the base, the saved id, the saved
            // text, the version name and the language. builder.a below adds a separator and the
            // language again in every case.
            if (!suffixUrl.startsWith(decodeString(decodeString(decodeString(""))))) {
                suffixUrl = DeviceInfoHelper.getLabelByFlag() + suffixUrl + decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedId()
                        + decodeString(decodeString(decodeString(""))) + PrefsHelper.getSavedText()
                        + decodeString(decodeString(decodeString(""))) + AppNetworkUtils.getVersionName()
                        + decodeString(decodeString(decodeString(""))) + MyApplication.language;
            }
            // A null map is replaced with a new one. A map passed in is changed in place by the
            // two puts that follow.
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            hashMap.put(decodeString(decodeString(decodeString(""))), PrefsHelper.getSavedId());
            hashMap.put(decodeString(decodeString(decodeString(""))), PrefsHelper.getSavedText());
            Logger2.log(decodeString(decodeString(decodeString(""))) + suffixUrl + decodeString(decodeString(decodeString("")))
                    + MyApplication.language + decodeString(decodeString(decodeString(""))) + filelist.toString() + hashMap);
            w5.c_2 builder = new w5.c_2();
            builder.a = WindowUtils.builderOf(suffixUrl).append(decodeString(decodeString(decodeString("")))).append(MyApplication.language).toString();
            for (int i = 0; i < filelist.size(); i++) {
                // Each file becomes one part under the same decoded field name, carrying the
                // file's own name; an empty list adds no parts.
                builder.d.add(new w5.c_2.a_2(decodeString(decodeString(decodeString(""))), filelist.get(i), filelist.get(i).getName()));
            }
            new DeviceIdHelper(MyApplication.instance);
            String systemKey = decodeString(decodeString(decodeString("")));
            UUID uuid = DeviceIdHelper.deviceUuid;
            if(null != uuid){
                systemKey = uuid.toString();
            }

            String systemBrand = Build.BRAND + decodeString(decodeString(decodeString(""))) + Build.MODEL;

            String barCode = decodeString(decodeString(decodeString("")));
            DeviceInfo bindInfo = MyApplication.bindInfo;
            if(bindInfo != null){
                barCode = bindInfo.getBarCode();
            }

            // The map, now holding the saved id and text, is attached before the seven name/value
            // pairs.
            builder.c = hashMap;
            builder.a(decodeString(decodeString(decodeString(""))), getSystemInfo());
            builder.a(decodeString(decodeString(decodeString(""))), systemKey);
            builder.a(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
            builder.a(decodeString(decodeString(decodeString(""))), MyApplication.language);
            builder.a(decodeString(decodeString(decodeString(""))), systemBrand);
            builder.a(decodeString(decodeString(decodeString(""))), barCode);
            builder.a(decodeString(decodeString(decodeString(""))), AppNetworkUtils.getVersionName());
            // y5.f_2 receives the URL, the map, builder.b and the file parts.
            y5.f_2 multipartSpec = new y5.f_2(builder.a, builder.c, builder.b, builder.d);
            new y5.h_2(multipartSpec).a(new ByteBodyConverter(1) {
                @Override
                public final void a(Exception exc) {
                    // The raw message is forwarded here, so onFailure can receive null, unlike in
                    // the other two methods.
                    Logger2.log(decodeString(decodeString(decodeString(""))) + exc.getMessage());
                    callback.onFailure(exc.getMessage());
                }

                @Override
                public final void b(Object obj) {
                    String str = (String) obj;
                    Logger2.log(decodeString(decodeString(decodeString(""))) + str);
                    // Upload replies are never decrypted. A non-empty reply goes to onSuccess
                    // first and only then through the logout check, so the caller may already have
                    // handled a reply that also opens LoginActivity.
                    if (!TextUtils.isEmpty(str)) {
                        callback.onSuccess(str);
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                JSONObject jSONObject2 = new JSONObject(str);
                                if (new JSONObject(jSONObject2.optString(decodeString(decodeString(decodeString("")))))
                                        .optString(decodeString(decodeString(decodeString("")))).equals(decodeString(decodeString(decodeString(""))))
                                        && !str.contains(decodeString(decodeString(decodeString(""))))) {
                                    MyApplication.bindInfo = null;
                                    PrefsHelper.saveString(decodeString(decodeString(decodeString(""))), decodeString(decodeString(decodeString(""))));
                                    Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                                    intent.setFlags(268435456);
                                    MyApplication.instance.startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        return;
                    }
                    // An empty reply is reported through onFailure with a decoded message.
                    new Exception();
                    callback.onFailure(decodeString(decodeString(decodeString(""))));
                }
            });
        }
    }

    /**
     * The three methods above report through it: onFailure with a message, or onSuccess with the
     * reply text. The logout branch of the first two methods calls neither.
     */
    public interface ResultCallback extends RequestHelper.ResultCallback {
        void onFailure(String errorMessage);

        void onSuccess(String result);
    }

    /** A callback of the conversation requests; the same results as ResultCallback. */
    public interface ConversationListener extends RequestHelper.ResultCallback {
    }

    // The request forms the screens call under this name; they go through RequestHelper.
    public static void post(String tag, String url, boolean isPostHead, Object body, RequestHelper.ResultCallback callback) {
        RequestHelper.postJsonRequest(tag, url, isPostHead, body, callback);
    }

    /**
     * Takes the same route as post: the body is typed as Object and handed to
     * RequestHelper.postJsonRequest.
     */
    public static void postJson(String tag, String url, boolean isPostHead, Object body, RequestHelper.ResultCallback callback) {
        RequestHelper.postJsonRequest(tag, url, isPostHead, body, callback);
    }

    /**
     * Which request overload runs depends only on whether a body is passed. The five-argument form
     * takes the JSON path, and the four-argument form below goes to RequestHelper.postRequest.
     */
    public static void request(String tag, String url, boolean isPostHead, Object body, RequestHelper.ResultCallback callback) {
        RequestHelper.postJsonRequest(tag, url, isPostHead, body, callback);
    }

    public static void request(String tag, String url, boolean isPostHead, RequestHelper.ResultCallback callback) {
        RequestHelper.postRequest(tag, url, isPostHead, callback);
    }

    /**
     * get shares RequestHelper.postRequest with the four-argument request.
     */
    public static void get(String tag, String url, boolean isPostHead, RequestHelper.ResultCallback callback) {
        RequestHelper.postRequest(tag, url, isPostHead, callback);
    }

    /**
     * Goes through RequestHelper.uploadFiles rather than the uploadFiles defined above.
     */
    public static void upload(ArrayList<File> files, String url, HashMap<String, String> fields, RequestHelper.ResultCallback callback) {
        RequestHelper.uploadFiles(files, url, fields, callback);
    }

    /**
     * Reads a system property named by a decoded string and copies it, passing every character
     * outside printable ASCII (codes 32 to 126) through a decoded format applied to its char code.
     * For example, a tab (code 9) is formatted, while a space (code 32) is kept as is.
     */
    public static String getSystemInfo() {
        decodeString(decodeString(decodeString("")));
        StringBuffer sb= new StringBuffer();
        String agent=System.getProperty(decodeString(decodeString(decodeString(""))));
        int l=agent.length();
        char c;
        for(int i=0;i<l;i++){
            c=agent.charAt(i);
            // Printable ASCII is kept, everything else is escaped
            if(c>31&&c<127){
                sb.append(c);
            }else{
                sb.append(String.format(decodeString(decodeString(decodeString(""))), (int)c));
            }
        }
        return sb.toString();
    }


    /**
     * Turns a Base64 literal into text: each decoded byte is XORed with 111, and the bytes are
     * read with the platform default charset. For example, a byte of 65 becomes 65 ^ 111 = 46.
     * Callers here nest it three times, so each literal goes through three rounds of decoding and
     * XOR. Input that is not valid Base64 makes the decoder throw IllegalArgumentException.
     */
    public static String decodeString(String param) {
        int key = 111;
        byte[] strBytes = Base64.getDecoder().decode(param);
        for (int index = 0; index < strBytes.length; ++index) {
            strBytes[index] = (byte)(strBytes[index] ^ key);
        }
        return new String(strBytes);
    }

}
