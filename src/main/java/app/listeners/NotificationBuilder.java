package app.listeners;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * Builds a notification of a channel: title, text, large icon, flags, and the fields the callers
 * set (the small icon in notification.icon, content intent, group, number, badge, category,
 * priority, visibility).
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Bitmap largeIcon;
    public PendingIntent contentIntent;
    public String groupKey;
    public String category;
    public int number;
    public int badgeIconType;
    public int priority;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public void setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setGroup(groupKey)
                .setCategory(category)
                .setNumber(number)
                .setBadgeIconType(badgeIconType)
                .setPriority(priority)
                .setVisibility(visibility)
                .setWhen(notification.when);
        if (notification.icon != 0) {
            b.setSmallIcon(notification.icon);
        }
        if (largeIcon != null) {
            b.setLargeIcon(Icon.createWithBitmap(largeIcon));
        }
        Notification n = b.build();
        n.flags |= notification.flags;
        return n;
    }
}
