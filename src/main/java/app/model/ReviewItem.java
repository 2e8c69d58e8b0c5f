package app.model;

/**
 * A review site of the dashboard: its name, logo address, id (bl_id) and the business's link.
 */
public final class ReviewItem {
    public final String name;
    public final String iconUrl;
    public final String id;
    public final String link;

    public ReviewItem(String name, String iconUrl, String id, String link) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.id = id;
        this.link = link;
    }
}
