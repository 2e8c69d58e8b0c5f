package app.model;

/**
 * A notification: title, date and time, how long ago it was, and its picture's address.
 */
public final class NotificationItem {
    public final String title;
    public final String time;
    public final String distance;
    public final String imageUrl;

    public NotificationItem(String title, String time, String distance, String imageUrl) {
        this.title = title;
        this.time = time;
        this.distance = distance;
        this.imageUrl = imageUrl;
    }
}
