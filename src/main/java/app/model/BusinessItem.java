package app.model;

/**
 * One of the user's businesses: its id, name and logo address.
 */
public final class BusinessItem {
    public final String id;
    public final String name;
    public final String logoUrl;

    public BusinessItem(String id, String name, String logoUrl) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
    }
}
