package com.lantelor.lovespouse.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lantelor.lovespouse.module.hd.CallInvitationActivity;
import com.lantelor.lovespouse.module.home.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import util.Logger2;
import app.listeners.NotificationBuilder;
import app.permission.PermissionRequest;

public final class NotificationHelper {
    public static String decode20(String encoded) {
        byte[] bytes = Base64.getDecoder().decode(encoded);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x6f;
        }
        return new String(bytes);
    }

    public static String getLauncherClassName(MainActivity activity) {
        PackageManager pm = activity.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(activity.getPackageName());
        ComponentName component = launchIntent != null ? launchIntent.getComponent() : null;
        if (component == null) {
            return NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")));
        }
        return component.getClassName();
    }

    public static boolean updateBadge(int badge, MainActivity activity) {
        if (badge < 0) return false;

        String tag = NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")));
        String brand = Build.BRAND;
        Log.d(tag, brand);
        String lowerBrand = brand.toLowerCase();

        // Maps the device brand to the badge mechanism used for it
        int brandIndex;
        switch (lowerBrand.hashCode()) {
            case -1206476313:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 2 : -1;
                break;
            case -1106355917:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 7 : -1;
                break;
            case -759499589:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 1 : -1;
                break;
            case 103639:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 8 : -1;
                break;
            case 3418016:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 5 : -1;
                break;
            case 3536167:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 9 : -1;
                break;
            case 3620012:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 6 : -1;
                break;
            case 99462250:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 3 : -1;
                break;
            case 108389869:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 0 : -1;
                break;
            case 1864941562:
                brandIndex = lowerBrand.equals(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))) ? 4 : -1;
                break;
            default:
                brandIndex = -1;
                break;
        }

        switch (brandIndex) {
            case 0:
            case 1:
            {
                return true;
            }
            case 2:
            case 3: {
                try {
                    if (!TextUtils.isEmpty(NotificationHelper.getLauncherClassName(activity))) {
                        Bundle localBundle = new Bundle();
                        localBundle.putString(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        localBundle.putString(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        localBundle.putInt(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        activity.getContentResolver().call(Uri.parse(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), null, localBundle);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                    return false;
                }
            } return false;
            case 4: {
                try {
                    String launcherClassName = NotificationHelper.getLauncherClassName(activity);
                    if (!TextUtils.isEmpty(launcherClassName)) {
                        Intent localIntent = new Intent(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), activity.getPackageName());
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), launcherClassName);
                        activity.sendBroadcast(localIntent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } return false;
            case 5: {
                boolean called;
                try {
                    Bundle localBundle = new Bundle();
                    localBundle.putInt(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                    activity.getContentResolver().call(Uri.parse(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), String.valueOf(badge), localBundle);
                    called = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    called = false;
                }
                if (!called) {
                    // Fall back to a broadcast, or to the provider when no receiver is registered
                    try {
                        Intent localIntent = new Intent(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), activity.getPackageName());
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(localIntent, 0);
                        if (receivers != null && receivers.size() > 0) {
                            activity.sendBroadcast(localIntent);
                        } else {
                            Bundle fallbackBundle = new Bundle();
                            fallbackBundle.putInt(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                            activity.getContentResolver().call(Uri.parse(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), null, fallbackBundle);
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
                return true;
            }
            case 6: {
                try {
                    String launcherClassName = NotificationHelper.getLauncherClassName(activity);
                    if (!TextUtils.isEmpty(launcherClassName)) {
                        Intent localIntent = new Intent(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), activity.getPackageName());
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), launcherClassName);
                        localIntent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        activity.sendBroadcast(localIntent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } return false;
            case 7: {
                try {
                    Bundle bundle = new Bundle();
                    ArrayList<String> list = new ArrayList<>();
                    bundle.putStringArrayList(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), list);
                    bundle.putInt(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                    Uri parse = Uri.parse(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                    if (activity.getContentResolver().call(parse, NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), null, bundle) != null) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } return false;
            case 8: {
                ComponentName mSelfComponentName = null;
                try {
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    if (launchIntent != null) {
                        mSelfComponentName = launchIntent.getComponent();
                    }

                    if (mSelfComponentName != null) {
                        Intent intent = new Intent(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        intent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), mSelfComponentName.flattenToShortString());
                        intent.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        activity.sendBroadcast(intent);

                        Intent intent1 = new Intent(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
                        intent1.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), mSelfComponentName.getPackageName());
                        intent1.putExtra(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), badge);
                        activity.sendBroadcast(intent1);

                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } return false;
            case 9: {
                return !TextUtils.isEmpty(NotificationHelper.getLauncherClassName(activity));
            }
            default:
                break;
        }
        return false;
    }

    public static void showNotification(int msgNum, MainActivity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
        if (manager == null) return;

        if (msgNum > 0 && !NotificationHelper.updateBadge(msgNum, activity)) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] requiredPermissions = {NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))};
            if (!new PermissionRequest().hasPermissions(requiredPermissions)) {
                PermissionRequest permissionRequest = new PermissionRequest();
                permissionRequest.permissions = requiredPermissions;
                permissionRequest.request();
                return;
            }
        }

        try {
            NotificationChannel notificationChannel = new NotificationChannel(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(true);
            manager.createNotificationChannel(notificationChannel);

            Intent notificationIntent = new Intent(activity, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

            String contentText = String.format(activity.getResources().getString(2131822330), msgNum + NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
            NotificationBuilder builder = new NotificationBuilder(activity, NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
            builder.setContentTitle(activity.getString(2131821833));
            builder.setContentText(contentText);
            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), 2131623950));
            builder.notification.icon = 2131623950;
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.contentIntent = pendingIntent;
            builder.groupKey = NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")));
            builder.number = msgNum;
            builder.badgeIconType = 1;
            Notification messageNotification = builder.build();

            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))))
                    && !brand.equalsIgnoreCase(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))))) {
                NotificationHelper.updateBadge(msgNum, activity);
            } else if (msgNum > 0) {
                NotificationHelper.setNotificationBadge(msgNum, messageNotification);
            }

            if (msgNum > 0) {
                manager.notify(0, messageNotification);
            }
            else
            {
                manager.cancel(0);
            }

        } catch (Exception e) {
            // failures while posting the notification are ignored
        }
    }

    public static void showCallInvitation(Context context, int rejectCountDown, String contactName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
        if (manager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] requiredPermissions = {NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))};
            if (!new PermissionRequest().hasPermissions(requiredPermissions)) {
                PermissionRequest permissionRequest = new PermissionRequest();
                permissionRequest.permissions = requiredPermissions;
                permissionRequest.request();
                return;
            }
        }

        NotificationChannel notificationChannel = new NotificationChannel(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(true);
        manager.createNotificationChannel(notificationChannel);

        Intent notificationIntent = new Intent(context, CallInvitationActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        String contentText = String.format(context.getResources().getString(2131822333), contactName);
        NotificationBuilder builder = new NotificationBuilder(context, NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))));
        builder.setContentTitle(context.getString(2131822272));
        builder.setContentText(contentText);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), 2131623950));
        builder.notification.icon = 2131623950;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.contentIntent = pendingIntent;
        builder.groupKey = NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")));
        builder.number = rejectCountDown;
        builder.badgeIconType = 1;
        Notification messageNotification = builder.build();

        if (rejectCountDown > 0) {
            manager.notify(1, messageNotification);
        }
        else
        {
            manager.cancel(1);
        }
    }

    public static void setNotificationBadge(int msgNum, Notification notification) {
        try {
            Object obj = notification.getClass().getDeclaredField(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20("")))).get(notification);
            Method method = obj.getClass().getDeclaredMethod(NotificationHelper.decode20(NotificationHelper.decode20(NotificationHelper.decode20(""))), int.class);
            if (msgNum > 0) {
                method.invoke(obj, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The hidden strings stay as they are. */
    public static String decodeText(String s) {
        return s;
    }
}
