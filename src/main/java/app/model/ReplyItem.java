package app.model;

/**
 * A reply to a feedback entry and the date it was sent.
 */
public final class ReplyItem {
    public final String text;
    public final String date;

    public ReplyItem(String text, String date) {
        this.text = text;
        this.date = date;
    }
}
