/*
 * Receives the friend-application unread count from the IM SDK and uses it to update
 * MainActivity's message badge, the app notification and the community profile request. onSuccess
 * stores the count as unreadSysCount and shows its sum with unreadImCount on tvMsgRed. It then
 * checks through reflection whether notifications are allowed and, if the permission check passes,
 * posts or clears the notification. Finally it either requests the profile, unless
 * CommonUtils.isDuplicateCall reports a repeat within 3000, or stores 0 under a key ending in
 * keySuffix. onError logs the code and description and hands the code to
 * MyApplication.handleLoginError.
 */
package com.lantelor.lovespouse.module.home;

import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.base.MyApplication;
import com.lantelor.lovespouse.common.bean.AppConfig;
import com.lantelor.lovespouse.common.utils.CommonUtils;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.NotificationHelper;
import com.lantelor.lovespouse.common.utils.PrefsHelper;
import com.lantelor.lovespouse.common.utils.RequestHelper;
import com.lantelor.lovespouse.common.utils.StringDecoder;
import com.lantelor.lovespouse.http.model.GsonBeanParser;
import com.lantelor.lovespouse.http.model.ProfileResultHandler;

import app.base2.ApiUrls;
import util.Logger2;
import app.presenter.WalletCallback;

import java.lang.reflect.Method;
import java.util.Base64;

// Handles the friend application unread count for MainActivity and updates the message badge.
public final class MainUnreadCountCallback implements V2TIMValueCallback {
    public final MainActivity activity;

    public MainUnreadCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    // Base64-decodes the text and XORs every byte with 0x6f
    public static String decode(String encoded) {
        // Decoding throws IllegalArgumentException on text that is not valid Base64, and the bytes
        // become a String in the platform default charset.
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    @Override
    public final void onError(int code, String desc) {
        Logger2.log(decode(decode(decode(""))) + code + decode(decode(decode(""))) + desc);
        MyApplication.handleLoginError(code);
    }

    @Override
    public final void onSuccess(Object data) {
        // The raw Object is cast to V2TIMFriendApplicationResult; a value of any other type would
        // throw ClassCastException here.
        activity.unreadSysCount = ((V2TIMFriendApplicationResult) data).getUnreadCount();
        // The badge shows the total of both counts, so 2 IM and 3 system messages show "5"; when
        // both are zero it is hidden.
        if (activity.unreadImCount > 0 || activity.unreadSysCount > 0) {
            activity.tvMsgRed.setVisibility(View.VISIBLE);
            activity.tvMsgRed.setText(String.valueOf(activity.unreadImCount + activity.unreadSysCount));
        } else {
            activity.tvMsgRed.setVisibility(View.GONE);
        }
        ApplicationInfo info = activity.getApplicationInfo();
        String pkgName = activity.getApplicationContext().getPackageName();
        int uid = info.uid;
        // allowed starts as true, so if the reflective query throws for any reason the code goes
        // on as if notifications were permitted.
        boolean allowed = true;
        try {
            // Queried through reflection on the notification service
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(StringDecoder.decode(StringDecoder.decode(""))));
            Method serviceGetter = notificationManager.getClass().getDeclaredMethod(StringDecoder.decode(StringDecoder.decode(StringDecoder.decode(""))));
            serviceGetter.setAccessible(true);
            Object service = serviceGetter.invoke(notificationManager);
            Method queryMethod = service.getClass().getDeclaredMethod(StringDecoder.decode(StringDecoder.decode(StringDecoder.decode(""))), String.class, int.class);
            queryMethod.setAccessible(true);
            // The query receives the package name and uid read above, and its boolean result
            // replaces the default.
            allowed = (boolean) queryMethod.invoke(service, pkgName, uid);
        } catch (Exception exception) {
        }
        if (allowed) {
            // Below API 33 no runtime check is made; from 33 on, checkPermissions with request
            // code 100032 must return true before the notification is touched.
            if (Build.VERSION.SDK_INT < 33 || activity.checkPermissions(activity.getString(R.string.string_144),
                    new String[]{MainActivity.decode(MainActivity.decode(MainActivity.decode("")))}, 100032)) {
                if (activity.unreadImCount > 0 || activity.unreadSysCount > 0) {
                    // With unread messages the notification is shown only while
                    // MyApplication.flagU is set; with none, showNotification is called with 0
                    // whatever the flag.
                    if (MyApplication.flagU) {
                        // The sum is held in a long and cast back to int for showNotification.
                        long unread = activity.unreadImCount + activity.unreadSysCount;
                        NotificationHelper.showNotification((int) unread, activity);
                    }
                } else {
                    NotificationHelper.showNotification(0, activity);
                }
            }
        }
        JsonCacheHelper jCache = JsonCacheHelper.getInstance(activity);
        AppConfig appConfig = (AppConfig) jCache.getObject(AppConfig.class);
        // A missing AppConfig counts as the community icon being visible.
        if (appConfig == null || appConfig.isCommunityIconVisible()) {
            // The profile request is considered only when no profile is loaded or its community
            // flag is not 1; otherwise control falls through to the final save.
            if (activity.userProfile == null || activity.userProfile.getEnableCommunity() != 1) {
                // Both outcomes return, so whenever this branch is reached the save below is
                // skipped, whether or not the request is sent.
                if (!CommonUtils.isDuplicateCall(3000, MainActivity.decode(MainActivity.decode(MainActivity.decode(""))))) {
                    // The response is routed through ProfileResultHandler to a WalletCallback
                    // bound to homePresenter.
                    WalletCallback callback = new WalletCallback(activity.homePresenter);
                    RequestHelper.request(GsonBeanParser.decode(GsonBeanParser.decode(GsonBeanParser.decode(""))), ApiUrls.apiHost, true, null,
                            new ProfileResultHandler(callback));
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached only when AppConfig hides the community icon or the loaded profile has community
        // set to 1.
        PrefsHelper.saveInt(0, MainActivity.decode(MainActivity.decode(MainActivity.decode(""))) + activity.keySuffix);
    }
}
