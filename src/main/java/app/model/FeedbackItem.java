package app.model;

/**
 * One feedback entry of a business; replied is "1" once it has a reply.
 */
public final class FeedbackItem {
    public final String id;
    public final String name;
    public final String email;
    public final String date;
    public final String mobile;
    public final String replied;
    public final String message;

    public FeedbackItem(String id, String name, String email, String date, String mobile,
                        String replied, String message) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.date = date;
        this.mobile = mobile;
        this.replied = replied;
        this.message = message;
    }
}
