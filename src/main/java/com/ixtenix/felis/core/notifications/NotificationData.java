package com.ixtenix.felis.core.notifications;

/**
 * A local notification as it is stored: its id, the text it shows and when it fires (epoch ms).
 * A plain class, so that Moshi reads and writes it field by field.
 */
public final class NotificationData {
    public int id;
    public String title;
    public String text;
    public long fireTime;

    public NotificationData() {
    }

    public NotificationData(int id, String title, String text, long fireTime) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.fireTime = fireTime;
    }
}
